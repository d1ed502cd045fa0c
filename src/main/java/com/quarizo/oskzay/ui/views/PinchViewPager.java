package com.quarizo.oskzay.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.quarizo.oskzay.ui.customview.TouchImageView;

/**
 * A ViewPager for zoomable pages: a zoomed TouchImageView keeps horizontal drags until its edge is
 * reached, and the multi-touch pointer errors ViewPager raises during a pinch are dropped instead
 * of crashing the gallery.
 */
public class PinchViewPager extends ViewPager {

    public PinchViewPager(Context context) {
        super(context);
    }

    public PinchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException pointerIndexOutOfRange) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException pointerIndexOutOfRange) {
            return false;
        }
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof TouchImageView) {
            return v.canScrollHorizontally(-dx);
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
