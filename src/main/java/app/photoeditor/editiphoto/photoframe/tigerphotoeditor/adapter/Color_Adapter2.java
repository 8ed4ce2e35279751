package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of colour swatches as high as the list; a tap hands the colour string on.
 */
public class Color_Adapter2 extends RecyclerView.Adapter<Color_Adapter2.ViewHolder> {

    private final String[] colors;
    private final Context context;
    private final int height;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public Color_Adapter2(String[] colors, Context context, int height) {
        this.colors = colors;
        this.context = context;
        this.height = height;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new View(context);
        int margin = height / 8;
        int side = height - 2 * margin;
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(side, side);
        params.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String color = colors[position];
        holder.itemView.setBackgroundColor(Color.parseColor(color));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, color);
                }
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
