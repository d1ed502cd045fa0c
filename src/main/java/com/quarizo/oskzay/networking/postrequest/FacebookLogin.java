package com.quarizo.oskzay.networking.postrequest;

public class FacebookLogin {
}
