/*
 * Integer constants 0 to 5 naming six steps in order: billing address, shipping address, shipping
 * method, payment method, order confirmation, payment information.
 */
package com.quarizo.oskzay.ui.adapter;

public class FragmentClass {
    public static final int BillingAddress=0;
    public static final int ShippingAddress=1;
    public static final int ShippingMethod=2;
    public static final int PaymentMethod=3;
    public static final int ConfirmOrder=4;
    public static final int PaymentInfromation=5;
}
