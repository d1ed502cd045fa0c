package com.quarizo.oskzay.loginuser.loginnew;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.SmsSendAndReadWithoutPermission.AutoReadIncomingSmsReceiver;
import com.quarizo.oskzay.base64imge.ImageUrlRequestModel;
import com.quarizo.oskzay.base64imge.ImageUrlResponseModel;
import com.quarizo.oskzay.baseview.ResponseHandler;
import com.quarizo.oskzay.loginuser.DeviceInformation;
import com.quarizo.oskzay.loginuser.loginnewmodel.DeviceInfo;
import com.quarizo.oskzay.loginuser.loginnewmodel.LoginOrRegistrationModel;
import com.quarizo.oskzay.loginuser.loginnewmodel.response.LoginResponseModel;
import com.quarizo.oskzay.loginuser.modelnew.error.CommonError;
import com.quarizo.oskzay.model.otpreceived.OtpResponseModel;
import com.quarizo.oskzay.model.simUtils.SimModels;
import com.quarizo.oskzay.networking.ApiBroker;
import com.quarizo.oskzay.networking.NetworkUtil;
import com.quarizo.oskzay.networking.response.BillingAddressResponse;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.fragment.LoginFragment;
import com.quarizo.oskzay.utils.AppUtils;
import com.seltatra.paymentgateway.utils.simUtils.SimUtils;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class VerifyUserPresenterNew implements ResponseHandler {
    private PreferenceService preferenceService;
    public boolean isImageApiCalled;
    private VerifyUserListenerNew listener;
    private Context mContext;
    private ApiBroker apiBroker;
    private String imageUrl = "";
    private LoginFragment loginFragment;

    public VerifyUserPresenterNew(VerifyUserListenerNew listener, LoginFragment loginFragment) {
        this.listener = listener;
        mContext = listener.getActivityContext();
        apiBroker = new ApiBroker(this);
        this.loginFragment = loginFragment;
        preferenceService = PreferenceService.getInstance();
    }

    public void apiCall(int resquestCode) {
        if (!isImageApiCalled) loadingDialog(true);
        switch (resquestCode) {
            case 1:
                //get OTP
                apiBroker.getOtp(resquestCode, getOtpData());
                break;
            case 2:
                //login or register
                apiBroker.userLoginOrRegister(resquestCode, getLoginData());
                break;
            case 3:
                //image url
                if (!cutNull(imageUrl).isEmpty()) {
                    loadingDialog(false);
                    apiCall(2);
                } else {
                    apiBroker.getImageUrl(resquestCode, getBase64Image());
                }
                break;
            case 4:
                //user address
                apiBroker.getUserAddress(resquestCode);
                break;
        }
    }

    private ImageUrlRequestModel getBase64Image() {
        ImageUrlRequestModel requestModel = new ImageUrlRequestModel();
        String phoneNumber = listener.getUserMobileNumber();
        if (listener.getUserCountryCode().startsWith("+95")) {
            String firstPhoneNumber = "00959";
            firstPhoneNumber = firstPhoneNumber + phoneNumber.substring(2);

            phoneNumber = firstPhoneNumber;
        }

        List<String> productList = new ArrayList<>(0);
        productList.add(listener.getProfilePicture());
        requestModel.setMobileNumber(phoneNumber);
        requestModel.setBase64String(productList);
        return requestModel;
    }

    private LoginOrRegistrationModel getLoginData() {
        LoginOrRegistrationModel registrationModel = new LoginOrRegistrationModel();

        if (!TextUtils.isEmpty(preferenceService.GetPreferenceValue(PreferenceService.OPERATOR_MOBILE_NUMBER))) {
            String operators = preferenceService.GetPreferenceValue(PreferenceService.OPERATOR_MOBILE_NUMBER);
            System.out.println("OPR::" + operators);
            validateSimIdAndMsId(operators);
        }
        if (listener.getVisibility()) {
            try {

                registrationModel.setFirstname(listener.getUserName());
                registrationModel.setLastname(listener.getUserName());
                registrationModel.setPassword(cutNull(getPassword()));
                registrationModel.setSimid(cutNull(getSimIds()));
                String phoneNumber = listener.getUserMobileNumber();
                String country = listener.getUserCountryCode();
                if (country.startsWith("+95")) {
                    String firstPhoneNumber = "00959";
                    firstPhoneNumber = firstPhoneNumber + phoneNumber.substring(2);

                    phoneNumber = firstPhoneNumber;
                } else {
                    country = country.replace("+", "00");
                    String mobile = country + phoneNumber.substring(1);
                    phoneNumber = mobile;
                }
                registrationModel.setCountry(listener.getUserCountryCode());
                registrationModel.setCountryCode(listener.getUserCountryCode());
                registrationModel.setUsername(cutNull(phoneNumber));

                registrationModel.setEmail(listener.getUserMailId());
                registrationModel.setMode("register");
                registrationModel.setGender(listener.getUserGender());
                registrationModel.setUserLanguage(PreferenceService.getInstance().GetPreferenceValue(PreferenceService.CURRENT_LANGUAGE));

                listener.resetLocale(true);
                // "01-August-2017"
                SimpleDateFormat targetSdf = new SimpleDateFormat("dd-MMM-yyyy");
                try {
                    Date date = targetSdf.parse(listener.getUserDob());
                    String formatedDate = (String) DateFormat.format("dd", date);
                    String formatedMonth = (String) DateFormat.format("MM", date);
                    String formatedYear = (String) DateFormat.format("yyyy", date);
                    registrationModel.setDateOfBirthYear(formatedYear);
                    registrationModel.setDateOfBirthDay(formatedDate);
                    registrationModel.setDateofBirthMonth(formatedMonth);
                    registrationModel.setVersionCode(5);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                listener.resetLocale(false);


                List<String> commaEmails = AppUtils.getDefaultEmails();
                if (commaEmails.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(commaEmails.toString().replace("[", "")
                            .replace("]", ""));
                    builder.append(AppUtils.getDefaultFacebook().isEmpty() ? "" : "," + AppUtils.getDefaultFacebook());
                    registrationModel.setOtherEmail(builder.toString());
                } else {
                    registrationModel.setOtherEmail(AppUtils.getDefaultFacebook());
                }
                registrationModel.setMobileNumber(phoneNumber);
                registrationModel.setDeviceID(AppUtils.getDeviceId(mContext));
                try {
                    String simID = getSimIds();
                    if (simID.length() > 5) {
                        simID = simID.substring(simID.length() - 6);
                        registrationModel.setPassword(simID);
                    } else {
                        registrationModel.setPassword("123456");
                    }
                } catch (Exception e) {
                    registrationModel.setPassword("123456");
                }
                registrationModel.setViberNumber(AppUtils.getViberNumber(mContext));
                registrationModel.setMaritalStatus(1);
                registrationModel.setDisplayAvatar(listener.getDisplayAvatar());
                registrationModel.setProfilePictureUrl(imageUrl);
                DeviceInformation deviceInformation = new DeviceInformation();
                DeviceInfo deviceInfo = deviceInformation.getDeviceInfo();
                deviceInfo.setLatitude(listener.getLat());
                deviceInfo.setLongitude(listener.getLong());

                registrationModel.setDeviceInfo(deviceInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                String phoneNumber = listener.getUserMobileNumber();
                String country = listener.getUserCountryCode();
                if (country.startsWith("+95")) {
                    String firstPhoneNumber = "00959";
                    firstPhoneNumber = firstPhoneNumber + phoneNumber.substring(2);

                    phoneNumber = firstPhoneNumber;
                } else {
                    country = country.replace("+", "00");
                    String mobile = country + phoneNumber.substring(1);
                    phoneNumber = mobile;
                }
                registrationModel.setUsername(phoneNumber);

                registrationModel.setPassword(cutNull(getPassword()));
                registrationModel.setSimid(cutNull(getSimIds()));
                registrationModel.setDisplayAvatar(false);
                registrationModel.setMaritalStatus(0);
                registrationModel.setMode("login");
                registrationModel.setDeviceID(AppUtils.getDeviceId(mContext));
                DeviceInformation deviceInformation = new DeviceInformation();
                DeviceInfo deviceInfo = deviceInformation.getDeviceInfo();
                deviceInfo.setLatitude(listener.getLat());
                deviceInfo.setLongitude(listener.getLong());

                registrationModel.setDeviceInfo(deviceInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return registrationModel;
    }

    private String getSimIds() {
        String SIMID = "123456789";
        try {
            String operators = "";
            if (!TextUtils.isEmpty(preferenceService.GetPreferenceValue(PreferenceService.OPERATOR_MOBILE_NUMBER))) {
                operators = preferenceService.GetPreferenceValue(PreferenceService.OPERATOR_MOBILE_NUMBER);
            }
            if (SimUtils.getAllSimInfo(mContext).size() > 1) {
                for (SimModels models : SimUtils.getAllSimInfo(mContext)) {
                    if (models != null && !TextUtils.isEmpty(models.getSimId()) && !TextUtils.isEmpty(models.getOperator().toLowerCase().trim()) && !TextUtils.isEmpty(operators) && models.getOperator().toLowerCase().trim().contains(operators.toLowerCase().trim())) {

                        SIMID = models.getSimId();
                        System.out.println(" getSimId v ::" + SIMID);
                        System.out.println("OPR NAme::" + operators);
                        break;
                    }

                }
            } else {
                for (SimModels models : SimUtils.getAllSimInfo(mContext)) {
                    if (models != null && !TextUtils.isEmpty(models.getSimId())) {

                        SIMID = models.getSimId();
                        break;
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return SIMID;
    }

    private String getPassword() {
        String simID = "123456";
        try {
            simID = "";
            System.out.println("SIM SIZE:::" + SimUtils.getAllSimInfo(mContext).size());
            for (SimModels models : SimUtils.getAllSimInfo(mContext)) {
                if (models != null && !TextUtils.isEmpty(models.getSimId())) {

                    simID += models.getSimId();
                    break;
                }

            }

            simID = simID.substring(simID.length() - 6);
        } catch (Exception e) {
            e.printStackTrace();
            simID = "123456";
        }
        return simID;
    }


    private String getUserName() {
        String phoneNumber = listener.getUserMobileNumber();
        if (listener.getUserCountryCode().startsWith("+95")) {
            String firstPhoneNumber = phoneNumber.substring(2);


            phoneNumber = firstPhoneNumber;
        }
        return phoneNumber;
    }

    @Override
    public void onSuccess(Object object, int resquestCode) {
        try {
            if (object != null) {
                switch (resquestCode) {
                    case 1:
                        loadingDialog(false);
                        otpReceived(object);
                        break;
                    case 2:
                        loadingDialog(false);
                        userLoginOrRegister(object);
                        break;
                    case 3:
                        imageUrl(object);
                        break;
                    case 4:
                        loadingDialog(false);
                        address(object);
                        break;
                }

            } else {
                loadingDialog(false);
                failureAction(mContext.getString(R.string.some_thing_went));
            }

        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog(false);
        }
    }

    private void address(Object object) {
        isImageApiCalled = false;

        BillingAddressResponse responseModel = (BillingAddressResponse) object;
        listener.addressSucess(responseModel);

    }

    private void imageUrl(Object object) {
        try {
            ImageUrlResponseModel responseModel = (ImageUrlResponseModel) object;
            if (responseModel.getCode() == 200 && !cutNull(responseModel.getData()).isEmpty()) {
                Type listType = new TypeToken<List<String>>() {
                }.getType();
                List<String> yourList = new Gson().fromJson(responseModel.getData(), listType);
                if (yourList != null && yourList.size() > 0) {

                    // keeps the last url of the list
                    for (String imgUrl : yourList) {
                        imageUrl = imgUrl;
                    }

                    if (!cutNull(imageUrl).isEmpty()) {
                        isImageApiCalled = true;
                        apiCall(2);
                        return;
                    } else {
                        failureAction(mContext.getString(R.string.some_thing_went));
                    }
                } else {
                    failureAction(mContext.getString(R.string.some_thing_went));
                }

            } else {
                failureAction(mContext.getString(R.string.some_thing_went));
            }
            loadingDialog(false);
            isImageApiCalled = false;
        } catch (Exception e) {
            e.printStackTrace();
            failureAction(mContext.getString(R.string.some_thing_went));
            loadingDialog(false);
        }

    }

    private void userLoginOrRegister(Object object) {
        try {
            LoginResponseModel loginResponseModel = (LoginResponseModel) object;
            if (loginResponseModel != null) {
                if (loginResponseModel.getStatusCode() == 200) {
                    if (loginResponseModel.getData() != null) {
                        preferenceService.SetPreferenceValue(PreferenceService.TOKEN_KEY, loginResponseModel.getData().getToken());
                        preferenceService.SetPreferenceValue(PreferenceService.LOGGED_PREFER_KEY, true);
                        EventBus.getDefault().post("1");
                        NetworkUtil.setToken(loginResponseModel.getData().getToken());
                        listener.userLoginIn(loginResponseModel);

                    } else {
                        failureAction(mContext.getString(R.string.some_thing_went));
                    }
                } else if (loginResponseModel.getStatusCode() == 400) {
                    listener.noAccountFromVmartAndSeltaTra();
                } else {
                    failureAction(mContext.getString(R.string.some_thing_went));
                }
            } else {
                failureAction(mContext.getString(R.string.some_thing_went));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void otpReceived(Object object) {

        try {
            loadingDialog(false);
            OtpResponseModel response = (OtpResponseModel) object;
            if (listener != null && response != null && response.getOTP() != null) {
                AutoReadIncomingSmsReceiver.bindData(loginFragment, response.getOTP());
                listener.otpSuccessFromServer(response);

            } else {
                failureAction(mContext.getResources().getString(R.string.please_try_again));
            }

        } catch (Exception e) {
            e.printStackTrace();
            failureAction(mContext.getResources().getString(R.string.please_try_again));
        }
    }

    @Override
    public void onErrorBody(Object object, int resquestCode) {

        try {
            loadingDialog(false);
            if (object != null) {
                switch (resquestCode) {
                    case 1:
                        otpFailure(object);
                        break;
                    case 3:
                        base64Failed(object);
                        break;
                    default:
                        failureAction(mContext.getString(R.string.some_thing_went));
                        break;
                }

            } else {
                failureAction(mContext.getString(R.string.some_thing_went));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void base64Failed(Object object) {
        failureAction(mContext.getString(R.string.please_try_again));
    }

    private void otpFailure(Object object) {

        try {
            // ApiBroker hands over the raw error body; it is read as the CommonError it carries.
            CommonError commonError = object instanceof ResponseBody ? new Gson().fromJson(((ResponseBody) object).charStream(), CommonError.class) : (CommonError) object;
            if (commonError != null) {
                listener.errorFromServer(commonError, 1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(String message) {
        loadingDialog(false);
        failureAction(message);
    }

    private void failureAction(String message) {
        if (listener != null) {
            listener.showError(message);
        }
    }

    private void loadingDialog(boolean isShow) {
        if (listener != null) {
            if (isShow) {
                listener.showLoading();
            } else {
                listener.hideLoading();
            }
        }
    }

    private HashMap<String, String> getOtpData() {
        String destinationNumber;
        Log.e("VerifyUser::## ", "---BuildConfig.BUILD_TYPE:: release");
        if (listener.getUserCountryCode().startsWith("+95")) {
            destinationNumber = "00959" + listener.getUserMobileNumber().substring(2);
        } else {
            destinationNumber = listener.getUserCountryCode().replace("+", "00") + listener.getUserMobileNumber().substring(1);
        }
        HashMap<String, String> otpMap = new HashMap<>();
        otpMap.put("Application", "OneStopKitchen");
        otpMap.put("DestinationNumber", destinationNumber);
        otpMap.put("Operator", preferenceService.GetPreferenceValue(PreferenceService.OPERATOR_MOBILE_NUMBER));
        otpMap.put("AppVersionName", "1.2");
        otpMap.put("DeviceTypeId", "10");
        otpMap.put("BuildType", "release");
        return otpMap;
    }

    private String cutNull(Object o) {
        return AppUtils.cutNull(o);
    }

    private void validateSimIdAndMsId(String Operator) {
        System.out.println("operators::" + Operator);
        List<SimModels> simModels = (SimUtils.removeNoServiceOperator(SimUtils.getAllSimInfo(mContext), Operator));
        if (simModels.size() > 1) {
            SimUtils.getSimID(mContext);
        }
    }
}
