/*
 * Records a scrollable ancestor and how many views lie between.
 */
package com.quarizo.oskzay.expandableLayout;

import android.view.ViewGroup;

public class ScrolledParent {
	ViewGroup scrolledView;
	int childBetweenParentCount;
}
