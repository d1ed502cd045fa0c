package com.seltatra.paymentgateway.authenticate.model;

import org.simpleframework.xml.Root;

/**
 * The authentication response XML as Parse.validateResponse reads it. No caller reads a value
 * from it; non-strict, so any well-formed response parses and a malformed one gives null.
 */
@Root(strict = false)
public class AuthDto {

    public AuthDto() {
    }
}
