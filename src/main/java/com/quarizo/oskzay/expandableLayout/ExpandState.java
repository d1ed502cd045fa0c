/*
 * Integer states of an expandable layout, including both animating transitions.
 */
package com.quarizo.oskzay.expandableLayout;

class ExpandState {
	static final int PRE_INIT = -1;
	static final int CLOSED = 0;
	static final int EXPANDED = 1;
	static final int EXPANDING = 2;
	static final int CLOSING = 3;
}
