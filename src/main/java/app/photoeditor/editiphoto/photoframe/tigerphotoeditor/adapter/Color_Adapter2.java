package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.adapter;

import android.content.Context;

/**
 * A row of colour swatches as high as the list; a tap hands the colour string on.
 */
public class Color_Adapter2 extends Color_Adapter {

    public Color_Adapter2(String[] colors, Context context, int height) {
        // Swatches take 4/5 of the height (100 gives 80).
        super(colors, context, height * 4 / 5);
    }
}
