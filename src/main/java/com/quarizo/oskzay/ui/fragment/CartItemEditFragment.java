package com.quarizo.oskzay.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.CartProduct;
import com.quarizo.oskzay.model.KeyValuePair;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.networking.response.CartProductListResponse;
import com.quarizo.oskzay.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits one cart line: quantity between 1 and the available stock, saved with
 * "itemquantity<cart item id>", or removal with "removefromcart". The line comes in through the
 * static cartProduct, set before the screen opens; the server's new cart closes the screen.
 */
public class CartItemEditFragment extends BaseFragment {

    public static CartProduct cartProduct;

    private TextView quantityTextView;
    private int quantity;

    public CartItemEditFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cart_item_edit, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (cartProduct == null) {
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStack();
            }
            return;
        }
        requireActivity().setTitle(cartProduct.getProductName());
        TextView name = view.findViewById(R.id.tv_productName);
        TextView price = view.findViewById(R.id.tv_productPrice);
        TextView attributes = view.findViewById(R.id.tvAttributes);
        ImageView image = view.findViewById(R.id.img_productImage);
        quantityTextView = view.findViewById(R.id.et_quantity);

        name.setText(cartProduct.getProductName());
        price.setText(AppUtils.getMMKString(price.getTextSize(), cartProduct.getUnitPrice(), 0));
        String attributeText = AppUtils.cutNull(cartProduct.getAttributeInfo()).replace("&quot;", " ").replace("<br />", "\n").trim();
        attributes.setVisibility(attributeText.isEmpty() ? View.GONE : View.VISIBLE);
        attributes.setText(attributeText);
        if (cartProduct.getPicture() != null) {
            Glide.with(this).load(cartProduct.getPicture().getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder).into(image);
        }

        quantity = Math.max(1, cartProduct.getQuantity());
        showQuantity();
        view.findViewById(R.id.iv_up).setOnClickListener(v -> {
            if (quantity < cartProduct.getAvailableQuantity()) {
                quantity++;
                showQuantity();
            }
        });
        view.findViewById(R.id.iv_down).setOnClickListener(v -> {
            if (quantity > 1) {
                quantity--;
                showQuantity();
            }
        });
        Button update = view.findViewById(R.id.btn_update_item);
        update.setOnClickListener(v -> sendCartChange("itemquantity" + cartProduct.getId(), String.valueOf(quantity)));
        Button remove = view.findViewById(R.id.btn_remove_item);
        remove.setOnClickListener(v -> sendCartChange("removefromcart", String.valueOf(cartProduct.getId())));
    }

    private void showQuantity() {
        quantityTextView.setText(String.valueOf(quantity));
    }

    private void sendCartChange(String key, String value) {
        if (!AppUtils.isReallyConnectedToInternet()) {
            showToast(getString(R.string.no_internet));
            return;
        }
        List<KeyValuePair> formData = new ArrayList<>();
        formData.add(new KeyValuePair(key, value));
        RetroClient.getApi().updateCartProductList(formData).enqueue(new CustomCB<>(getView()));
    }

    public void onEvent(CartProductListResponse response) {
        Utility.setCartCounter(response.getCount());
        cartProduct = null;
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }
}
