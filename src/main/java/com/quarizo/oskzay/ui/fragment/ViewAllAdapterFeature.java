/*
 * Shows a list of manufacturer entries as product-style rows. Each row has an image loaded through
 * Glide, a name and a favourite checkbox. onBindViewHolder hands each row's model to its holder. A
 * tap on the row's root layout then reports that model to the OnViewClickFeature callback given to
 * the constructor. The adapter reads the list it was given directly, so the caller must notify the
 * adapter after changing that list.
 */
package com.quarizo.oskzay.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.BaseProductModel;
import com.quarizo.oskzay.model.ManuFacturer;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.List;

public class ViewAllAdapterFeature extends RecyclerView.Adapter<ViewAllAdapterFeature.ViewHolder> {

    /**
     * Held by reference, not copied, so changes by the caller show up on the next bind or count.
     */
    private List<ManuFacturer> homePageProductResponses;
    private Context mContext;
    private OnViewClickFeature onViewClick;

    public ViewAllAdapterFeature(OnViewClickFeature onViewClick, Context context, List<ManuFacturer> pageProductResponses) {
        this.homePageProductResponses = pageProductResponses;
        this.mContext = context;
        this.onViewClick = onViewClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_product_feature, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A ManuFacturer is read as a BaseProductModel, which compiles only because ManuFacturer
        // is a subtype of it.
        BaseProductModel productModel = homePageProductResponses.get(position);
        // Holders are recycled, so the stored model must be replaced on every bind. Otherwise a
        // tap would report the row's previous item.
        holder.onItemBind(productModel);
        // DiskCacheStrategy.ALL keeps both the downloaded image and its resized form on disk, so a
        // scrolled-back row can reload without a new network fetch.
        Glide.with(mContext).load(productModel.getDefaultPictureModel().getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imgProductImage);
        holder.tvProductName.setText(productModel.getName());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return homePageProductResponses != null ? homePageProductResponses.size() : 0;
    }

  /**
   * Declared as an inner class, not static, so a click can reach the adapter's onViewClick.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_productImage) ImageView imgProductImage;
        @BindView(R.id.tv_productName) CustomTextView tvProductName;
        @BindView(R.id.fav) CheckBox fav;
        @BindView(R.id.lin_root) LinearLayout linRoot;

        private BaseProductModel productModel;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reports the model from the most recent onItemBind for this holder.
         */
        @OnClick(R.id.lin_root)
        public void onViewClicked() {
            onViewClick.OnViewClickedFeature(productModel);
        }

        public void onItemBind(BaseProductModel productModel) {
            this.productModel = productModel;
        }
    }

    public interface OnViewClickFeature {
        void OnViewClickedFeature(BaseProductModel productModel);
    }
}
