package com.quarizo.oskzay.model.googleplalce;

public class GooglePlacdeResponseModel {
}
