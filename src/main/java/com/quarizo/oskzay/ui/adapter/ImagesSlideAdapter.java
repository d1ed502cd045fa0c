package com.quarizo.oskzay.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.PictureModel;

import java.util.List;

/**
 * Thumbnail strip under the product slider. At most four thumbnails are shown; when there are
 * more pictures the fourth is covered by a "+n" count and opens the full gallery instead. The
 * thumbnail at row_index is highlighted.
 */
public class ImagesSlideAdapter extends RecyclerView.Adapter<ImagesSlideAdapter.ThumbHolder> {

    private static final int MAX_THUMBNAILS = 4;

    /**
     * Static so the owner's pager can move the highlight; the owner resets it for each product.
     */
    public static int row_index = 0;

    private final Context context;
    private final List<PictureModel> pictureModels;
    private final OnImageSelectListener listener;

    public interface OnImageSelectListener {
        void onItemSelect(int position, PictureModel pictureModel);

        void OnItemMaxFour(int position, List<PictureModel> pictureModelList);
    }

    public ImagesSlideAdapter(Context context, List<PictureModel> pictureModels, OnImageSelectListener listener) {
        this.context = context;
        this.pictureModels = pictureModels;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ThumbHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.item_images_slide, parent, false);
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

        boolean opensGallery = isGalleryTile(position);
        if (opensGallery) {
            holder.tvMore.setVisibility(View.VISIBLE);
            holder.tvMore.setText("+" + (pictureModels.size() - (MAX_THUMBNAILS - 1)));
        } else {
            holder.tvMore.setVisibility(View.GONE);
        }
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context,
                position == row_index ? R.color.primary : R.color.transparent));

        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            if (isGalleryTile(pos)) {
                listener.OnItemMaxFour(pos, pictureModels);
            } else {
                row_index = pos;
                notifyDataSetChanged();
                listener.onItemSelect(pos, pictureModels.get(pos));
            }
        });
    }

    private boolean isGalleryTile(int position) {
        return position == MAX_THUMBNAILS - 1 && pictureModels.size() > MAX_THUMBNAILS;
    }

    @Override
    public int getItemCount() {
        return pictureModels == null ? 0 : Math.min(pictureModels.size(), MAX_THUMBNAILS);
    }

    /**
     * Selects the picture with the given picture id (as a colour value links to its picture) and
     * tells the listener, which moves the slider to it. An unknown id changes nothing.
     */
    public void changeSlide(int pictureId) {
        for (int i = 0; i < pictureModels.size(); i++) {
            Integer id = pictureModels.get(i).getId();
            if (id != null && id == pictureId) {
                row_index = i;
                notifyDataSetChanged();
                listener.onItemSelect(i, pictureModels.get(i));
                return;
            }
        }
    }

    static class ThumbHolder extends RecyclerView.ViewHolder {
        ImageView imgThumb;
        ImageView imgPlay;
        TextView tvMore;

        ThumbHolder(View itemView) {
            super(itemView);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            imgPlay = itemView.findViewById(R.id.img_play);
            tvMore = itemView.findViewById(R.id.tv_more);
        }
    }
}
