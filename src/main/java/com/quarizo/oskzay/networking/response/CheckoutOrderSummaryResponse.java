package com.quarizo.oskzay.networking.response;

public class CheckoutOrderSummaryResponse {
}
