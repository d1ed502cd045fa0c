package com.quarizo.oskzay.model;

public class CheckOutRequestModel {
}
