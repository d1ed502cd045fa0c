/*
 * Adds nothing to CartProductListResponse; only gives this reply its own type.
 */
package com.quarizo.oskzay.model;

import com.quarizo.oskzay.networking.response.CartProductListResponse;

public class WishistUpdateResponse extends CartProductListResponse {
}
