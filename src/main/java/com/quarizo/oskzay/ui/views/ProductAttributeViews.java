package com.quarizo.oskzay.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical container for a product's attribute rows, the common type of the colour and size rows
 * built by ColorAttributeViews and SizeAttributeViews.
 */
public class ProductAttributeViews extends LinearLayout {

    public ProductAttributeViews(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ProductAttributeViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
