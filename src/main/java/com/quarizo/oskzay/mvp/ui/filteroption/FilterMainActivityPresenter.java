/*
 * Sends the category filter request through ApiBroker, with itself as the handler for the reply,
 * and reports errors to the FilterMainActivityListener. apiCall acts only on tag 1 and passes the
 * listener's category id. A null reply shows the generic error string, and a failure message is
 * passed on unchanged. The context is taken from the listener once, in the constructor, so the
 * listener must already supply it at that point.
 */
package com.quarizo.oskzay.mvp.ui.filteroption;

import android.content.Context;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.baseview.ResponseHandler;
import com.quarizo.oskzay.networking.ApiBroker;
import com.quarizo.oskzay.networking.response.ProductsResponse;

public class FilterMainActivityPresenter implements ResponseHandler {
    private FilterMainActivityListener listener;
    private ApiBroker apiBroker;
    private Context mContext;

    public FilterMainActivityPresenter(FilterMainActivityListener listener) {
        this.mContext = listener.getActivityContext();
        this.listener = listener;
        this.apiBroker = new ApiBroker(this);
    }


    public void apiCall(int tag) {

        // Any tag other than 1 sends nothing.
        if (tag == 1) {
            apiBroker.categoryFilter(tag, listener.getCategoryId());
        }
    }

    @Override
    public void onSuccess(Object response, int tag) {
        if (response != null) {
            // Non-null replies with other tags are ignored.
            if (tag == 1) {
                getFilterOption(response);
            }
        } else {
            listener.showError(mContext.getString(R.string.some_thing_went));
        }
    }

    private void getFilterOption(Object response) {
        if (response instanceof ProductsResponse) {
            ProductsResponse productsResponse = (ProductsResponse) response;
        }
    }

    @Override
    public void onFailure(String error) {
        listener.showError(error);
    }

    @Override
    public void onErrorBody(Object errorBody, int tag) {

    }

}
