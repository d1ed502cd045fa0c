/*
 * Expansion options: animation length in milliseconds, default 300, plus two scroll flags.
 */
package com.quarizo.oskzay.expandableLayout;

public class Settings {
	static final int EXPAND_DURATION = 300;//ms

	int expandDuration = EXPAND_DURATION;
	boolean expandScrollTogether;
	boolean expandWithParentScroll;
}
