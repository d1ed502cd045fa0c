package com.seltatra.paymentgateway.utils;

import com.quarizo.oskzay.ui.AppConstant;

/**
 * Constants of the payment-gateway helpers.
 */
public interface Constant {

    /**
     * Flag drawables in the row order of assets/mcc_mnc.txt: row i shows listOfFlags[i]
     * (NetworkOperatorModel.getListOfNetworkOperatorModel); the same order as the country picker's
     * AppConstant.listOfFlags, so it is that array.
     */
    int[] listOfFlags = AppConstant.listOfFlags;
}
