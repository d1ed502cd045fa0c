/*
 * Adds nothing to BaseResponse; only gives the registration reply its own type.
 */
package com.quarizo.oskzay.model;

import com.quarizo.oskzay.networking.BaseResponse;

public class RegistrationResponse extends BaseResponse {
}
