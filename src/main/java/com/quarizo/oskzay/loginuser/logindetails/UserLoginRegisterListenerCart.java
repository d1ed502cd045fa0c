package com.quarizo.oskzay.loginuser.logindetails;

import com.quarizo.oskzay.baseview.LoadView;
import com.quarizo.oskzay.loginuser.loginnewmodel.response.LoginResponseModel;

/**
 * A screen that sent the customer to log in (the cart) and continues once the login is done.
 */
public interface UserLoginRegisterListenerCart extends LoadView {

    void loginSuccessFromServer(LoginResponseModel loginResponseModel);

    void loginFailedFromServer(String errorMsg);
}
