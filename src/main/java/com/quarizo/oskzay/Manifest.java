/*
 * Exposes the app's custom permission name as a string constant for use in code.
 */
package com.quarizo.oskzay;

public final class Manifest {
    public static final class permission {

        public static final String OneStopCustomerProvider = "com.quarizo.oskzay.contacts.OneStopCustomerProvider";
    }
}
