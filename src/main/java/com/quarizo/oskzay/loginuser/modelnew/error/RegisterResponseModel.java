package com.quarizo.oskzay.loginuser.modelnew.error;

public class RegisterResponseModel {
}
