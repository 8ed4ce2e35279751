/*
 * Backs a grid of colour strings, one square swatch each. Recycled views keep their size and only
 * get a new background.
 */
package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * The text screen's colour grid (and the base of its shadow colour list): one swatch per colour.
 */
public class Grid_color extends BaseAdapter {

    private final Context context;
    private final ArrayList<String> colors;

    public Grid_color(Context context, ArrayList<String> colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public int getCount() {
        return colors.size();
    }

    @Override
    public Object getItem(int position) {
        return colors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 48dp squares; the size is computed on every call but used for layout only when a view is
        // created.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        View view = convertView;
        if (view == null) {
            view = new View(context);
            view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        }
        // The inset is a tenth of the size on each side, so a 96 px view shows a 78 px swatch with
        // a gap. Colours must parse with Color.parseColor.
        view.setBackground(new InsetDrawable(new ColorDrawable(Color.parseColor(colors.get(position))), size / 10));
        return view;
    }
}
