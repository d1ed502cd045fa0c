package com.quarizo.oskzay.barcode;

public class BarcodeResponse {
}
