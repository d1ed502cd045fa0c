/*
 * Plain holder of a ViewGroup that scrolls and an integer count, with both fields open to the
 * package.
 */
package com.quarizo.oskzay.orderListExpandableLayout;

import android.view.ViewGroup;

public class ScrolledParent {
    int childBetweenParentCount;
    ViewGroup scrolledView;
}
