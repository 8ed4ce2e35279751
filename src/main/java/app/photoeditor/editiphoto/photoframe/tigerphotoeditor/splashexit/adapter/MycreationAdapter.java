/*
 * Shows each saved image path as a row with a thumbnail, a share control and a delete control, and
 * reports clicks as positions to the OnrvgalleyItemClick given at construction. Listeners are
 * attached once per holder in onCreateViewHolder and read the holder's position at click time, so
 * recycled rows report the item they currently show.
 */
package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.splashexit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.R;
import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.bitmap.BitmapLoader;

import java.util.ArrayList;

/**
 * My creations: one row per saved image, with share and delete buttons.
 */
public class MycreationAdapter extends RecyclerView.Adapter<MycreationAdapter.ViewHolder> {

    private final Context context;
    private final OnrvgalleyItemClick onrvgalleyItemClick;
    /**
     * The caller's list is held as passed. Any change the caller makes to it shows here only after
     * the matching RecyclerView notify call.
     */
    private final ArrayList<String> paths;

    public MycreationAdapter(Context context, OnrvgalleyItemClick onrvgalleyItemClick, ArrayList<String> paths) {
        this.context = context;
        this.onrvgalleyItemClick = onrvgalleyItemClick;
        this.paths = paths;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.editi_row_mycreation, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.ivMycreation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getBindingAdapterPosition gives RecyclerView.NO_POSITION (-1) while the holder
                // is unbound or its item is being removed, so listeners can receive -1.
                onrvgalleyItemClick.OnGalleyImageItemClick(holder.getBindingAdapterPosition());
            }
        });
        holder.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onrvgalleyItemClick.OnGalleyShareItemClick(holder.getBindingAdapterPosition());
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onrvgalleyItemClick.OnGalleyDeleteItemClick(holder.getBindingAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Loads the bitmap synchronously inside onBindViewHolder, on the main thread, passing
        // {720, 720} and the row's path.
        holder.ivMycreation.setImageBitmap(BitmapLoader.load(context, new int[]{720, 720}, paths.get(position)));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public interface OnrvgalleyItemClick {
        void OnGalleyDeleteItemClick(int position);

        void OnGalleyImageItemClick(int position);

        void OnGalleyShareItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivMycreation;
        final TextView tvShare;
        final TextView tvDelete;

        ViewHolder(View view) {
            super(view);
            ivMycreation = view.findViewById(R.id.iv_mycreation);
            tvShare = view.findViewById(R.id.tv_share);
            tvDelete = view.findViewById(R.id.tv_delete);
        }
    }
}
