/*
 * Integer codes for an expandable layout's states: before initialisation, closed, expanded, and
 * the two transitions between them.
 */
package com.quarizo.oskzay.orderListExpandableLayout;

class ExpandState {
    static final int PRE_INIT = -1;
    static final int CLOSED = 0;
    static final int EXPANDED = 1;
    static final int EXPANDING = 2;
    static final int CLOSING = 3;

}
