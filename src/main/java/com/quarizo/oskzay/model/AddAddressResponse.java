/*
 * Adds no members, so it carries only what BaseResponse defines, under its own type name.
 */
package com.quarizo.oskzay.model;

import com.quarizo.oskzay.networking.BaseResponse;

public class AddAddressResponse extends BaseResponse {
}
