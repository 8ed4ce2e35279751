/*
 * Backs a list of Font models, showing each font's name in that font. Rows are TextViews that are
 * reused when the list offers one.
 */
package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.model.Font;

import java.util.ArrayList;

/**
 * The text screen's font list: one row per font, its name drawn in its typeface.
 */
public class Font_adapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<Font> fonts;

    public Font_adapter(Context context, ArrayList<Font> fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    @Override
    public int getCount() {
        return fonts.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the Font model itself; the item id is simply its position.
        return fonts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is the TextView made below, so the cast holds for views this adapter
        // created.
        TextView textView = (TextView) convertView;
        // Padding and size are set only when a row is created, since a recycled row keeps them.
        if (textView == null) {
            textView = new TextView(context);
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        }
        Font font = fonts.get(position);
        textView.setText(font.getName());
        // Font.getTypeface is an asset path here, loaded into a Typeface on each bind.
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), font.getTypeface()));
        return textView;
    }
}
