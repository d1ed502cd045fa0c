package com.quarizo.oskzay.model.recentview;

public class RecentProductsResponseModel {
}
