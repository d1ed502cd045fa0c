/*
 * Callback through which a brand chosen on another screen is handed back.
 */
package com.quarizo.oskzay.ui.fragment.shareyourinfo;

import com.quarizo.oskzay.ui.fragment.shareyourinfo.selectfilter.demomodel.BrandsItem;

public interface FragmentActivityResult {
    void listSelection(BrandsItem brandsItem);
}
