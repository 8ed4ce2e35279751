/*
 * Shows colour strings as square swatches in a RecyclerView and reports the tapped string to a
 * listener. The swatch size comes from the public constructor or from subclasses through the
 * package-private one.
 */
package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of colour swatches, one per "#rrggbb"; a tap hands the colour string on.
 */
public class Color_Adapter extends RecyclerView.Adapter<Color_Adapter.ViewHolder> {

    private final String[] colors;
    private final Context context;
    /**
     * Edge length of each square swatch, in pixels.
     */
    private final int size;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public Color_Adapter(String[] colors, Context context) {
        // The default is 40dp. The cast truncates, so at density 2.625 the size is 105 px.
        this(colors, context, (int) (40 * context.getResources().getDisplayMetrics().density));
    }

    Color_Adapter(String[] colors, Context context, int size) {
        this.colors = colors;
        this.context = context;
        this.size = size;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new View(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        // One eighth of the size on each side; a 105 px swatch gets 13 px margins.
        int margin = size / 8;
        params.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String color = colors[position];
        // Each colour must be a form Color.parseColor accepts, or binding throws.
        holder.itemView.setBackgroundColor(Color.parseColor(color));
        // The listener is set again on each bind, so a recycled view reports the colour of its
        // current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(view, color);
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View view) {
            super(view);
        }
    }
}
