package com.quarizo.oskzay.utils;

import com.quarizo.oskzay.networking.response.CartProductListResponse;

/**
 * Keeps the last cart the server sent (AppConstants.mCartMgmt), set by the cart screen on each
 * cart response.
 */
public class CartMgmt {

    private CartProductListResponse mCartProduct;

    public void setmCartProduct(CartProductListResponse mCartProduct) {
        this.mCartProduct = mCartProduct;
    }
}
