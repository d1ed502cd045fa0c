package com.quarizo.oskzay.constants;

import androidx.annotation.StringRes;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.application.MyApplication;
import com.quarizo.oskzay.model.AvailableSortOption;

import java.util.ArrayList;
import java.util.List;

/**
 * The sorts the product lists offer, in the order of their sort sheet: the list screens sort by
 * the picked position (0 server order, 1 name A-Z, 2 name Z-A, 3 price low-high, 4 price
 * high-low, 5 newest). code is the shop server's "orderby" value for the same sort.
 */
public enum ProductSort {
    POSITION(0, R.string.sort_position),
    NAME_ASC(5, R.string.sort_name_asc),
    NAME_DESC(6, R.string.sort_name_desc),
    PRICE_ASC(10, R.string.sort_price_asc),
    PRICE_DESC(11, R.string.sort_price_desc),
    CREATED_ON(15, R.string.sort_created_on);

    private final int code;
    @StringRes
    private final int label;

    ProductSort(int code, @StringRes int label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    /**
     * One label per sort, in sheet order. A sort the server lists among its options (matched by
     * its "orderby" value) takes the server's text, so it reads in the shop's language; the others
     * take the app's own label.
     */
    public static List<String> getSortOptionTextList(List<AvailableSortOption> availableSortOptions) {
        List<String> texts = new ArrayList<>(values().length);
        for (ProductSort sort : values()) {
            String text = null;
            if (availableSortOptions != null) {
                for (AvailableSortOption option : availableSortOptions) {
                    if (option != null && String.valueOf(sort.code).equals(option.getValue())
                            && option.getText() != null && !option.getText().trim().isEmpty()) {
                        text = option.getText();
                        break;
                    }
                }
            }
            texts.add(text != null ? text : MyApplication.getAppContext().getString(sort.label));
        }
        return texts;
    }
}
