/*
 * Builds nearby-agent requests from the listener's coordinates and amount, sends them through
 * ApiBroker, and routes the broker's callbacks back to the listener. apiCall(1) sends the plain
 * list request. filterApi sends a filter request under the same request type 1, so both responses
 * pass through cashList to successFromServer. Failures and error bodies become showError with a
 * message, while a body that is null gets a generic text. A response whose status code is not 200
 * only dismisses the loading dialog, and exceptions while handling a response are printed and go
 * no further.
 */
package com.quarizo.oskzay.mvp.ui.cashin;

import android.content.Context;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.baseview.ResponseHandler;
import com.quarizo.oskzay.model.cashin.cashinrequestmodel.CashInRequestModel;
import com.quarizo.oskzay.model.cashin.cashinrequestmodel.Location;
import com.quarizo.oskzay.model.cashin.cashinrequestmodel.filter.Filter;
import com.quarizo.oskzay.model.cashin.cashinrequestmodel.filter.FilterRequestModel;
import com.quarizo.oskzay.model.cashin.cashinresponsemodel.NearbyResponseModel;
import com.quarizo.oskzay.networking.ApiBroker;

import java.util.ArrayList;
import java.util.List;

public class NearByPresenter implements ResponseHandler {

    private Context mContext;
    private NearByListener inListener;

    private ApiBroker apiBroker;

    NearByPresenter(NearByListener inListener) {

        this.inListener = inListener;
        // The context is read once here, so the listener must already be able to supply it when
        // the presenter is built.
        mContext = this.inListener.getActivityContext();
        apiBroker =  new ApiBroker(this);
    }


    public void apiCall(int requestType) {


        // Only request type 1 is sent; any other value does nothing.
        if (requestType == 1) {

            apiBroker.nearByCashInList(requestType, getPostData());
        }
    }

    private CashInRequestModel getPostData() {

        CashInRequestModel requestModel = new CashInRequestModel();

        requestModel.setAmount(inListener.amount());

        List<Double> coordinates = new ArrayList<>();
        // The coordinates list holds longitude first, then latitude, besides the separate fields.
        // For example, latitude 12.5 and longitude 77.6 give [77.6, 12.5].
        coordinates.add(inListener.longitude());
        coordinates.add(inListener.latitude());
        Location location = new Location();
        location.setCoordinates(coordinates);
        location.setLatitude(inListener.latitude());
        location.setLongitude(inListener.longitude());
        location.setCashType(0);
        requestModel.setLocation(location);

        return requestModel;
    }


    @Override
    public void onFailure(String message) {
        inListener.showError(message);
    }


    @Override
    public void onSuccess(Object body, int requestType) {

        try {

            // Loading is hidden before the body is examined, so the dialog closes even when no
            // list is delivered.
            inListener.hideLoading();

            if (body != null) {

                if (requestType == 1) {

                    cashList(body);
                }


            } else {
                inListener.showError(mContext.getString(R.string.some_thing_went));


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void cashList(Object body) {


        try {

            // A body of another type fails the cast; the exception is caught and printed, and the
            // listener hears nothing more.
            NearbyResponseModel data = (NearbyResponseModel) body;
            if (data != null) {
                // Only status 200 delivers content. Other codes produce no further callback.
                if (data.getStatusCode() == 200) {

                    inListener.successFromServer(data.getContent());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onErrorBody(Object erroBody, int requestType) {
        inListener.showError(mContext.getString(R.string.some_thing_went));
    }

    void filterApi(boolean fullDayWorking, boolean opened, boolean recentlyClosing, boolean clearFilter) {

        FilterRequestModel request = new FilterRequestModel();

        request.setAmount(inListener.amount());

        List<Double> coordinates = new ArrayList<>();
        coordinates.add(inListener.longitude());
        coordinates.add(inListener.latitude());
        Location location = new Location();
        location.setCoordinates(coordinates);
        location.setLatitude(inListener.latitude());
        location.setLongitude(inListener.longitude());

        request.setLocation(location);
        Filter filter = new Filter();


        // Clearing sends a null filter. Otherwise both agent-kind flags are sent as false, along
        // with the three given choices.
        if(!clearFilter) {
            filter.setIncludeMobileAgent(false);
            filter.setIncludeStationaryAgent(false);
            filter.setFullDayWorking(fullDayWorking);
            filter.setOpened(opened);
            filter.setRecentlyClosing(recentlyClosing);

        }else
        {
            filter = null;
        }
        request.setFilter(filter);
        // Request type 1 sends this response through cashList like the unfiltered list.
        apiBroker.nearByCashFilter(1,request);
    }

}
