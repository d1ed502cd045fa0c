package com.quarizo.oskzay.ui;

import com.quarizo.oskzay.R;

/**
 * Constants of the country picker.
 */
public class AppConstant {

    /**
     * Flag drawables in the row order of assets/county_list.json: row i shows listOfFlags[i].
     */
    public static int[] listOfFlags = {
            R.drawable.myanmar_flag,
            R.drawable.flag_thailand,
            R.drawable.flag_india,
            R.drawable.flag_china,
            R.drawable.flag_bangladesh,
            R.drawable.flag_laos,
            R.drawable.flag_singapore,
            R.drawable.flag_malaysia
    };

    private AppConstant() {
    }
}
