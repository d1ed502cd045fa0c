package com.quarizo.oskzay.loginuser.modelnew.requestmodel.login;

public class LoginRequestModel {
}
