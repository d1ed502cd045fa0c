package com.quarizo.oskzay.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.oskzay.model.CartProduct;
import com.quarizo.oskzay.service.PreferenceService;

import java.util.ArrayList;
import java.util.List;

/**
 * Common base of the cart line lists: the list, context and fragment, and the OnItemClickListener
 * a row tap goes to with the row position. Subclasses (wishlist, checkout) bring their own rows.
 */
public abstract class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnSaveItemClickListener {
        void onItemClick(CartProduct product);
    }

    public List<CartProduct> products;
    protected Context context;
    Fragment fragment;
    CartProduct productModel = null;
    OnItemClickListener mItemClickListener;

    /**
     * The list is kept by reference; null gives an empty list.
     */
    public CartAdapter(Context context, List<CartProduct> products, Fragment fragment, PreferenceService preferenceService) {
        this.context = context;
        this.products = products != null ? products : new ArrayList<>();
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
