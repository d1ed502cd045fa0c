package com.quarizo.oskzay.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.PictureModel;

import java.util.List;

/**
 * Thumbnail strip of the full-screen gallery: every picture, the one at row_index highlighted. A
 * tap highlights it, scrolls the strip to it and tells the listener. The listener is asked to show
 * the page dots when there is more than one picture.
 */
public class FullImagesAdapter extends RecyclerView.Adapter<FullImagesAdapter.ThumbHolder> {

    /**
     * Static so the gallery's pager can move the highlight.
     */
    public static int row_index = 0;

    private final RecyclerView recyclerView;
    private final Context context;
    private final List<PictureModel> pictureModels;
    private final OnImageSelectListener listener;

    public interface OnImageSelectListener {
        void onItemSelect(int position, PictureModel pictureModel);

        void showCirclePageIndicator(boolean progressdrawable);
    }

    public FullImagesAdapter(RecyclerView recyclerView, Context context, List<PictureModel> pictureModels, int selected, OnImageSelectListener listener) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.pictureModels = pictureModels;
        this.listener = listener;
        row_index = selected;
        listener.showCirclePageIndicator(pictureModels != null && pictureModels.size() > 1);
    }

    @NonNull
    @Override
    public ThumbHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.item_full_image_thumb, parent, false);
        return new ThumbHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbHolder holder, int position) {
        PictureModel pictureModel = pictureModels.get(position);
        Glide.with(context)
                .load(pictureModel.getPictureUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(holder.imgThumb);
        holder.imgPlay.setVisibility(pictureModel.getFileType() != null ? View.VISIBLE : View.GONE);
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context,
                position == row_index ? R.color.primary : R.color.transparent));
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            row_index = pos;
            notifyDataSetChanged();
            recyclerView.smoothScrollToPosition(pos);
            listener.onItemSelect(pos, pictureModels.get(pos));
        });
    }

    @Override
    public int getItemCount() {
        return pictureModels == null ? 0 : pictureModels.size();
    }

    static class ThumbHolder extends RecyclerView.ViewHolder {
        ImageView imgThumb;
        ImageView imgPlay;

        ThumbHolder(View itemView) {
            super(itemView);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            imgPlay = itemView.findViewById(R.id.img_play);
        }
    }
}
