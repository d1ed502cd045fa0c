package com.quarizo.oskzay.loginuser.loginnew;

import com.quarizo.oskzay.baseview.LoadView;
import com.quarizo.oskzay.loginuser.loginnewmodel.response.LoginResponseModel;
import com.quarizo.oskzay.loginuser.modelnew.error.CommonError;
import com.quarizo.oskzay.model.otpreceived.OtpResponseModel;
import com.quarizo.oskzay.networking.response.BillingAddressResponse;

public interface VerifyUserListenerNew extends LoadView {
    public String getUserName();

    public String getUserDob();

    public String getUserGender();

    public String getUserMobileNumber();

    public boolean getDisplayAvatar();

    public String getProfilePicture();

    public String getUserCountryCode();

    public String getUserMailId();

    public String getLong();

    public String getLat();

    public boolean getVisibility();

    void resetLocale(boolean value);

    void userLoginIn(LoginResponseModel loginResponseModel);

    void errorFromServer(CommonError commonError, int resquestCode);

    void otpSuccessFromServer(OtpResponseModel response);

    void noAccountFromVmartAndSeltaTra();

    void addressSucess(BillingAddressResponse loginResponseModel);
}
