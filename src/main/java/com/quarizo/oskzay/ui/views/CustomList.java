/*
 * An ExpandableListView that measures itself with its height spec forced to EXACTLY whatever size
 * the parent passed in.
 */
package com.quarizo.oskzay.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

public class CustomList extends ExpandableListView {

	public CustomList(Context context) {
		super(context);
	}

	public CustomList(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The mode is dropped and only the size is kept, so an AT_MOST 800 spec becomes EXACTLY
		// 800 and the list takes the full offered height.
		int expandSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(heightMeasureSpec), View.MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
