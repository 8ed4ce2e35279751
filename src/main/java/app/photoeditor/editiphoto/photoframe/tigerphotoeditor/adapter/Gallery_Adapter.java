/*
 * Shows asset images as square thumbnails in a RecyclerView and reports the tapped asset path to a
 * listener. The edge size comes from the public constructor or from subclasses through the
 * package-private one. Each bind decodes the asset through BitmapLoader, sampled down to that
 * size.
 */
package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.bitmap.BitmapLoader;

/**
 * A row of square thumbnails of asset images (frames, captions); a tap hands the asset path on.
 */
public class Gallery_Adapter extends RecyclerView.Adapter<Gallery_Adapter.ViewHolder> {

    private final String[] assetPaths;
    private final Context context;
    /**
     * Edge length of each square thumbnail in pixels, also the decode limit.
     */
    private final int size;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public Gallery_Adapter(String[] assetPaths, Context context) {
        // The default is 70dp, truncated to whole pixels.
        this(assetPaths, context, (int) (70 * context.getResources().getDisplayMetrics().density));
    }

    Gallery_Adapter(String[] assetPaths, Context context, int size) {
        this.assetPaths = assetPaths;
        this.context = context;
        this.size = size;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        // One fourteenth of the size on each side.
        int margin = size / 14;
        params.setMargins(margin, margin, margin, margin);
        imageView.setLayoutParams(params);
        // Fills the square and crops whatever overhangs, so non-square images keep their
        // proportions.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String path = assetPaths[position];
        // Decoded with the smallest power-of-two sample that fits size x size. Example: a 1000x800
        // asset at size 184 needs 8, giving 125x100. An undecodable asset yields null, leaving the
        // item empty.
        holder.imageView.setImageBitmap(BitmapLoader.loadFromAsset(context, new int[]{size, size}, path));
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(view, path);
            }
        });
    }

    @Override
    public int getItemCount() {
        return assetPaths.length;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
