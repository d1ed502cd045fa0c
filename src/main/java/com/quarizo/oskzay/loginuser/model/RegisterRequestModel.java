package com.quarizo.oskzay.loginuser.model;

public class RegisterRequestModel {
}
