/*
 * Package-visible options for expansion: two scroll flags and a duration that starts at
 * EXPAND_DURATION, which is 300.
 */
package com.quarizo.oskzay.orderListExpandableLayout;

public class Settings {
    static final int EXPAND_DURATION = 300;
    boolean expandWithParentScroll;
    boolean expandScrollTogether;

    int  expandDuration = EXPAND_DURATION;

}
