/*
 * Backs a grid of sticker drawable resource ids, one padded image per id, and reuses image views
 * the grid offers back.
 */
package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The sticker dialog's grid: one image per sticker drawable.
 */
public class Sticker_Adapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<Integer> drawableIds;

    public Sticker_Adapter(Context context, ArrayList<Integer> drawableIds) {
        this.context = context;
        this.drawableIds = drawableIds;
    }

    @Override
    public int getCount() {
        return drawableIds.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the resource id as an Integer; the item id is the position.
        return drawableIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // Rows fill the column width and are 80dp high.
            int size = (int) (80 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            // A tenth of the row height on every side.
            int padding = size / 10;
            imageView.setPadding(padding, padding, padding, padding);
            // Fits the whole sticker inside the padded area without changing its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // Set on every bind, so a recycled view shows its current position's sticker.
        imageView.setImageResource(drawableIds.get(position));
        return imageView;
    }
}
