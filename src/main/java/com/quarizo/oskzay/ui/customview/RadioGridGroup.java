package com.quarizo.oskzay.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.RadioButton;

/**
 * A GridLayout that keeps at most one RadioButton child checked, like RadioGroup but laid out in
 * rows and columns. Buttons are matched by view id; -1 means nothing is checked.
 */
public class RadioGridGroup extends GridLayout {

    private int mCheckedId = -1;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    /**
     * While true, the child tracker ignores checked-state callbacks, so the group can uncheck the
     * previous button without re-entering its own selection logic.
     */
    private boolean mProtectFromCheckedChange = false;
    private final CompoundButton.OnCheckedChangeListener mChildOnCheckedChangeListener = new CheckedStateTracker();

    public RadioGridGroup(Context context) {
        super(context);
        init();
    }

    public RadioGridGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RadioGridGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        super.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (parent == RadioGridGroup.this && child instanceof RadioButton) {
                    if (child.getId() == View.NO_ID) {
                        child.setId(View.generateViewId());
                    }
                    ((RadioButton) child).setOnCheckedChangeListener(mChildOnCheckedChangeListener);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                if (parent == RadioGridGroup.this && child instanceof RadioButton) {
                    ((RadioButton) child).setOnCheckedChangeListener(null);
                    // The checked button is gone, so a later check() of the same id must apply
                    // again.
                    if (child.getId() == mCheckedId) {
                        mCheckedId = -1;
                    }
                }
            }
        });
    }

    /**
     * A child added already checked becomes the selection, and the earlier one is unchecked.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof RadioButton && ((RadioButton) child).isChecked()) {
            if (child.getId() == View.NO_ID) {
                child.setId(View.generateViewId());
            }
            mProtectFromCheckedChange = true;
            if (mCheckedId != -1) {
                setCheckedStateForView(mCheckedId, false);
            }
            mProtectFromCheckedChange = false;
            setCheckedId(child.getId());
        }
        super.addView(child, index, params);
    }

    /**
     * Checking the id already checked does nothing; check(-1) clears the selection. The listener
     * hears of every other change once.
     */
    public void check(int id) {
        if (id != -1 && id == mCheckedId) {
            return;
        }
        mProtectFromCheckedChange = true;
        if (mCheckedId != -1) {
            setCheckedStateForView(mCheckedId, false);
        }
        if (id != -1) {
            setCheckedStateForView(id, true);
        }
        mProtectFromCheckedChange = false;
        setCheckedId(id);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    private void setCheckedId(int id) {
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        View checkedView = findViewById(viewId);
        if (checkedView instanceof RadioButton) {
            ((RadioButton) checkedView).setChecked(checked);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGridGroup group, int checkedId);
    }

    private class CheckedStateTracker implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only a tap that checks a button changes the selection; unchecking comes from the
            // group itself.
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            mProtectFromCheckedChange = true;
            if (mCheckedId != -1) {
                setCheckedStateForView(mCheckedId, false);
            }
            mProtectFromCheckedChange = false;
            setCheckedId(buttonView.getId());
        }
    }
}
