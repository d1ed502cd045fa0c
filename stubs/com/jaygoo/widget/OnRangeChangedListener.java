// Stand-in for Jay-Goo's RangeSeekBar listener (com.jaygoo:RangeSeekBar, not served by any
// registry), with the callbacks the filter screens implement.
package com.jaygoo.widget;

public interface OnRangeChangedListener {

    /** isFromUser is false when the change came from setValue or setRange. */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
