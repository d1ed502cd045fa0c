package com.quarizo.oskzay.loginuser.modelnew.responsemodel;

public class LoginResponseModelNew {
}
