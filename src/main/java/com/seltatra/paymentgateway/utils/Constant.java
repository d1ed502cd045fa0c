package com.seltatra.paymentgateway.utils;

import com.quarizo.oskzay.R;

/**
 * Constants of the payment-gateway helpers.
 */
public interface Constant {

    /**
     * Flag drawables in the row order of assets/mcc_mnc.txt: row i shows listOfFlags[i]
     * (NetworkOperatorModel.getListOfNetworkOperatorModel).
     */
    int[] listOfFlags = {
            R.drawable.myanmar_flag,
            R.drawable.flag_thailand,
            R.drawable.flag_india,
            R.drawable.flag_china,
            R.drawable.flag_bangladesh,
            R.drawable.flag_laos,
            R.drawable.flag_singapore,
            R.drawable.flag_malaysia
    };
}
