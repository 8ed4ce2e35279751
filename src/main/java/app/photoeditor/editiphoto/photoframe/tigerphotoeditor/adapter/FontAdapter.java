/*
 * Shows one sample text per font asset in a horizontal RecyclerView and reports the tapped font's
 * asset path to a listener. Items are built once with a fixed look. Each bind only sets the
 * typeface and the click target for that position.
 */
package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of sample texts, each drawn in one of the asset fonts; a tap hands the font path on.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.ViewHolder> {

    private final String[] fontPaths;
    private final Context context;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public FontAdapter(String[] fontPaths, Context context) {
        this.fontPaths = fontPaths;
        this.context = context;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // Items fill the list's height and are as wide as their text.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 12dp side padding, truncated to whole pixels.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        // The same text for every item, so items differ only by typeface.
        textView.setText("Abc");
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String path = fontPaths[position];
        // Builds a Typeface from the asset on each bind, including for recycled items.
        holder.textView.setTypeface(Typeface.createFromAsset(context.getAssets(), path));
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(view, path);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One item per font path.
        return fontPaths.length;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ViewHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
