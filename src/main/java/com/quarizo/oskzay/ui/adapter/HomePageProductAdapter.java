package com.quarizo.oskzay.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.BaseProductModel;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal home page strip of products or manufacturers: picture and name. The price views
 * stay hidden here; FeaturedProductAdapter fills them for products.
 */
public class HomePageProductAdapter extends RecyclerView.Adapter<HomePageProductAdapter.ProductSummaryHolder> {

    protected Context context;
    protected List<? extends BaseProductModel> productsList;
    private OnItemClickListener itemClickListener;

    public HomePageProductAdapter(Context context, List<? extends BaseProductModel> list) {
        this.context = context;
        this.productsList = list == null ? new ArrayList<BaseProductModel>() : list;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ProductSummaryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_featured_product, parent, false);
        return new ProductSummaryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductSummaryHolder holder, int position) {
        BaseProductModel model = productsList.get(position);
        holder.productName.setText(AppUtils.capitalizeWords(model.getName()));
        holder.productPrice.setVisibility(View.GONE);
        holder.productOldPrice.setVisibility(View.GONE);
        holder.productOfferPercentage.setVisibility(View.GONE);
        String imageUrl = model.getDefaultPictureModel() == null ? null : model.getDefaultPictureModel().getImageUrl();
        Glide.with(context).load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.placeholder2).error(R.drawable.placeholder2)
                .fitCenter().into(holder.productImage);
    }

    @Override
    public int getItemCount() {
        return productsList == null ? 0 : productsList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, BaseProductModel model);
    }

    public class ProductSummaryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView productImage;
        CustomTextView productName;
        CustomTextView productPrice;
        CustomTextView productOldPrice;
        CustomTextView productOfferPercentage;

        ProductSummaryHolder(View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.img_productImage);
            productName = itemView.findViewById(R.id.tv_productName);
            productPrice = itemView.findViewById(R.id.tv_productPrice);
            productOldPrice = itemView.findViewById(R.id.tv_productOldPrice);
            productOfferPercentage = itemView.findViewById(R.id.tv_offerPercentage);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(v, productsList.get(position));
            }
        }
    }
}
