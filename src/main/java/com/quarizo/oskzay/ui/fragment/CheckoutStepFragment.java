/*
 * Checkout step fragment that adds nothing to BaseCheckoutStepFragment.
 */
package com.quarizo.oskzay.ui.fragment;

public class CheckoutStepFragment  extends BaseCheckoutStepFragment
{

}
