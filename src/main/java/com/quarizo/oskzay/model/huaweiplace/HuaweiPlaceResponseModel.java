package com.quarizo.oskzay.model.huaweiplace;

public class HuaweiPlaceResponseModel {
}
