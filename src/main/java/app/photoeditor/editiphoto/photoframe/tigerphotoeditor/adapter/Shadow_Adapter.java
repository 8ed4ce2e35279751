package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * The text screen's shadow colours: one swatch per colour, for a HorizontalListView.
 */
public class Shadow_Adapter extends Grid_color {

    public Shadow_Adapter(Context context, ArrayList<String> colors) {
        // Uses the same swatches and sizing as Grid_color.
        super(context, colors);
    }
}
