package com.quarizo.oskzay.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.ProductModel;
import com.quarizo.oskzay.model.WishistUpdateResponse;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.networking.response.CartProductListResponse;
import com.quarizo.oskzay.ui.adapter.WishListAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The wishlist: the lines of getWishList in a WishListAdapter, with remove (updateWishList) and add
 * to cart (addItemsToCartFromWishList) on each row; a row tap opens the product. Every answer is
 * the wishlist as it now stands and replaces the list. An answer that the screen did not ask for
 * itself and that is not a remove comes from add to cart, so the cart badge is refreshed then.
 */
public class WishListFragment extends BaseFragment implements WishListAdapter.OnProductSelectListener {

    private RecyclerView wishListRecyclerView;
    private TextView noRecordTextView;
    private boolean isWishListRequested = false;

    public WishListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wish_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(getString(R.string.wishlist_title));
        wishListRecyclerView = view.findViewById(R.id.rv_wish_list);
        noRecordTextView = view.findViewById(R.id.txt_no_record);
        wishListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        checkEventBusRegistration();
        callWishListApi();
    }

    private void callWishListApi() {
        isWishListRequested = true;
        Call<CartProductListResponse> call = RetroClient.getApi().getWishList();
        call.enqueue(new CustomCB<>(getView()));
    }

    public void onEvent(CartProductListResponse response) {
        boolean fromAddToCart = !isWishListRequested && !(response instanceof WishistUpdateResponse);
        isWishListRequested = false;
        if (response.getItems() == null || response.getItems().isEmpty()) {
            wishListRecyclerView.setVisibility(View.GONE);
            noRecordTextView.setVisibility(View.VISIBLE);
        } else {
            noRecordTextView.setVisibility(View.GONE);
            wishListRecyclerView.setVisibility(View.VISIBLE);
            wishListRecyclerView.setAdapter(new WishListAdapter(requireActivity(), response.getItems(), this, preferenceService, this));
        }
        if (fromAddToCart) {
            showToast(getString(R.string.product_added_to_cart));
            refreshCartCounter();
        }
    }

    /**
     * Reads the cart without the EventBus, so its answer is not taken for the wishlist.
     */
    private void refreshCartCounter() {
        RetroClient.getApi().getShoppingCart().enqueue(new Callback<CartProductListResponse>() {
            @Override
            public void onResponse(@NonNull Call<CartProductListResponse> call, @NonNull Response<CartProductListResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    Utility.setCartCounter(response.body().getCount());
                }
            }

            @Override
            public void onFailure(@NonNull Call<CartProductListResponse> call, @NonNull Throwable t) {
            }
        });
    }

    @Override
    public void onItemSelect(int pId, @NonNull String name) {
        ProductModel productModel = new ProductModel();
        productModel.setId(pId);
        productModel.setName(name);
        ProductDetailFragment.productModel = productModel;
        gotoNewFragment(new ProductDetailFragment());
    }
}
