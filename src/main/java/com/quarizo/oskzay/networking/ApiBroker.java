package com.quarizo.oskzay.networking;

import androidx.annotation.NonNull;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.application.MyApplication;
import com.quarizo.oskzay.base64imge.ImageUrlRequestModel;
import com.quarizo.oskzay.baseview.ResponseHandler;
import com.quarizo.oskzay.loginuser.loginnewmodel.LoginOrRegistrationModel;
import com.quarizo.oskzay.loginuser.model.RegisterRequestModel;
import com.quarizo.oskzay.loginuser.modelnew.requestmodel.login.LoginRequestModel;
import com.quarizo.oskzay.model.AutoRegisterokDollar;
import com.quarizo.oskzay.model.CustomerRegistrationInfo;
import com.quarizo.oskzay.model.LoginData;
import com.quarizo.oskzay.model.cashin.cashinrequestmodel.CashInRequestModel;
import com.quarizo.oskzay.model.cashin.cashinrequestmodel.filter.FilterRequestModel;
import com.quarizo.oskzay.ui.fragment.addaddres.KeyValuePairNew;
import com.quarizo.oskzay.utils.AppConstants;
import com.quarizo.oskzay.utils.AppUtils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class issues API calls and forwards
 * their responses to a {@link ResponseHandler}
 */
public class ApiBroker implements Callback
{
    /**
     * Requests use this shared api unless they need another base URL. Those build their own client
     * through RetroClient.
     */
    private Api api;
    private ResponseHandler handler;

    // Mark current api call
    private int whichApi = 0;

    /**
     * A broker holds a single whichApi, so each response is tagged with the id of the most recent
     * request. Keep at most one request in flight per broker, or the handler sees the last id for
     * all of them.
     */
    public ApiBroker(ResponseHandler handler)
    {
        this.api = MyApplication.getApi();
        this.handler = handler;
    }

    /*
            Generic method for success and failure handling
     */

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response)
    {
        // isSuccessful covers any 2xx code. For 204 or 205 Retrofit gives a null body, which is
        // passed on as is.
        if (response.isSuccessful())
            handler.onSuccess(response.body(), whichApi);
        else
            handler.onErrorBody(response.errorBody(), whichApi);
    }

    /**
     * Every failure reaches the handler. When the device has no real connection the handler gets
     * the no-internet message; otherwise it gets the general error message.
     */
    @Override
    public void onFailure(@NonNull Call call, @NonNull Throwable t)
    {
        if (!AppUtils.isReallyConnectedToInternet())
            handler.onFailure(MyApplication.getAppContext().getResources().getString(R.string.no_internet));
        else
            handler.onFailure(MyApplication.getAppContext().getResources().getString(R.string.some_thing_went));
    }

    /*
            API call related methods
    */

    /**
     * Request the OTP status with the given {@link HashMap} params
     * @param whichApi identifies the current API call
     * @param otpRequestParams Request params
     */
    public void getOtp(int whichApi, HashMap otpRequestParams) {
        this.whichApi = whichApi;
        // getOtp, getProfile, getImageUrl and the near-by calls build a fresh client for their
        // base URL on every call instead of using api.
        RetroClient.getDynamicUrlApi(AppConstants.BASE_URL).getOtpStatus(otpRequestParams).enqueue(this);
    }

    /**
     * Call server registration API with the given parameters
     * @param whichApi identifies the current API call
     * @param requestModel Request params
     */
    public void registration(int whichApi, RegisterRequestModel requestModel) {
        this.whichApi = whichApi;
        api.registerUser(requestModel).enqueue(this);
    }

    /**
     * Retrieve the user profile with the given parameters
     * @param whichApi identifies the current API call
     * @param params Request params
     */

    public void getProfile(int whichApi, HashMap<String, String> params) {
        this.whichApi = whichApi;
        RetroClient.getDynamicUrlApi(AppConstants.OK_DOLLAR_PROFILE).retrieveProfile(params).enqueue(this);
    }

    /**
     * Only marks the current API call; no request is sent
     * @param whichApi identifies the current API call
     * @param requestModel Request params
     */

    public void checkUserAlreadyRegister(int whichApi, HashMap requestModel)
    {
        this.whichApi = whichApi;
    }

    public void checkSeltaTraUser(int whichApi, RegisterRequestModel requestModel)
    {
        this.whichApi = whichApi;
    }

    public void loginApi(int whichApi, HashMap<String, String> requestModel)
    {
        this.whichApi = whichApi;
        api.forgetPasswordNew(requestModel).enqueue(this);
    }

    public void getAvailableAddress(int whichApi) {
        this.whichApi = whichApi;
        api.getBillingAddress().enqueue(this);
    }

    public void addAddress(int whichApi, List<KeyValuePairNew> newAddressModel) {
        this.whichApi = whichApi;
        api.addAddressNew(newAddressModel).enqueue(this);
    }

    public void seltaTraAutoRegistration(int whichApi, AutoRegisterokDollar requestModel) {
        this.whichApi = whichApi;
        api.seltaTraRegistration(requestModel).enqueue(this);
    }

    public void normalRegistrationLocal(int whichApi, CustomerRegistrationInfo requestModel) {
        this.whichApi = whichApi;
        api.preformRegistration(requestModel).enqueue(this);
    }

    public void localServerLogin(int whichApi, LoginData request) {
        this.whichApi = whichApi;
        api.performLogin(request).enqueue(this);
    }

    /**
     * This sends the same request as localServerLogin. Only whichApi tells the two apart in the
     * handler.
     */
    public void checkLoginApi(int whichApi, LoginData request) {
        this.whichApi = whichApi;
        api.performLogin(request).enqueue(this);
    }

    /**
     * fetch list of filter price
     * @param whichApi specify which api is called
     * @param categoryId category id
     */
    public void categoryFilter(int whichApi,long categoryId)
    {
        this.whichApi = whichApi;
        api.getProductPriceList(categoryId).enqueue(this);
    }

    public void userLogin(int whichApi, LoginRequestModel loginRequestModel) {
        this.whichApi = whichApi;
        api.loginUser(loginRequestModel).enqueue(this);
    }

    public void userRegister(int whichApi, LoginRequestModel loginRequestModel) {
        this.whichApi = whichApi;
        api.loginRegister(loginRequestModel).enqueue(this);
    }

    public void userLoginOrRegister(int whichApi, LoginOrRegistrationModel loginOrRegistrationModel) {
        this.whichApi = whichApi;
        api.loginOrRegister(loginOrRegistrationModel).enqueue(this);
    }


    /**
     * fetching subcategory based on category id
     * @param whichApi specify which api is called
     * @param categoryId category id
     */
    public void getSubcategoryDetails(int whichApi,int categoryId)
    {
        this.whichApi = whichApi;
        api.getSubcategoryNew(categoryId).enqueue(this);
    }


    /*****sync image *****/
    public void getImageUrl(int whichApi, ImageUrlRequestModel imageUrlRequest)
    {
        this.whichApi = whichApi;
        RetroClient.getDynamicUrlApi(AppConstants.CONTACT_SYN).GetMultiImageUrlByBase64String(imageUrlRequest).enqueue(this);
    }

    /**
     * This is the same request as getAvailableAddress, distinguished only by whichApi.
     */
    public void getUserAddress(int whichApi) {
        this.whichApi = whichApi;
        api.getBillingAddress().enqueue(this);
    }

    public void nearByCashInList(int whichApi, CashInRequestModel cashInRequestModel)
    {
        this.whichApi = whichApi;
        RetroClient.getDynamicUrlApi(AppConstants.NEAR_BY_SERVICE).nearByList(cashInRequestModel).enqueue(this);
    }

    /**
     * This uses the same base URL and nearByList call as nearByCashInList, but with a filter body.
     * The handler separates the two by whichApi.
     */
    public void nearByCashFilter(int whichApi, FilterRequestModel filterRequestModel) {
        this.whichApi = whichApi;
        RetroClient.getDynamicUrlApi(AppConstants.NEAR_BY_SERVICE).nearByList(filterRequestModel).enqueue(this);
    }
}
