package com.quarizo.oskzay.model;

import com.quarizo.oskzay.networking.BaseResponse;

/**
 * Adds nothing to BaseResponse. It only gives the edit-address call a distinct response type.
 */
public class EditAddressResponse extends BaseResponse {
}
