/*
 * Keeps at most one RadioButton checked among the direct RadioButton children of a grid, in the
 * way a radio group does. A hierarchy listener installed at construction gives each added
 * RadioButton an id and the shared CheckedStateTracker. The tracker, addView, check and
 * onFinishInflate all update mCheckedId and notify the OnCheckedChangeListener through
 * setCheckedId. The mProtectFromCheckedChange flag is raised around some of the group's own
 * setChecked calls so that the tracker ignores the callbacks they trigger.
 */
package com.quarizo.oskzay.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

/**
 * A GridLayout that keeps at most one RadioButton child checked, in the manner of RadioGroup. An
 * id of -1 means nothing is checked.
 */
public class RadioGridViewGroup extends GridLayout {

    /**
     * Id of the checked RadioButton, or -1 when none is checked.
     */
    private int mCheckedId = -1;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private PassThroughHierarchyChangeListener mPassThroughListener;
    /**
     * While true, CheckedStateTracker returns at once, so an uncheck issued by the group is not
     * handled as a new selection.
     */
    private boolean mProtectFromCheckedChange = false;
    /**
     * One tracker instance is shared by every RadioButton child; it is attached when a child is
     * added and removed when the child leaves.
     */
    private CompoundButton.OnCheckedChangeListener mChildOnCheckedChangeListener;

    public RadioGridViewGroup(Context context) {
        super(context);
        init();
    }

    public RadioGridViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RadioGridViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        this.mChildOnCheckedChangeListener = new CheckedStateTracker();
        this.mPassThroughListener = new PassThroughHierarchyChangeListener();
        // Set through super so that the public override below cannot replace the pass-through
        // listener, which must stay installed for children to be tracked.
        super.setOnHierarchyChangeListener(this.mPassThroughListener);
    }

    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // Stores the caller's listener inside the pass-through one, which forwards each add and
        // remove event to it after doing its own work.
        this.mPassThroughListener.mOnHierarchyChangeListener = listener;
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        // During inflation, addView may record a checked child before all children exist; once
        // inflation ends, the id is applied to the view again and reported to the listener.
        int checkedId = this.mCheckedId;
        if (checkedId != -1) {
            this.mProtectFromCheckedChange = true;
            setCheckedStateForView(checkedId, true);
            this.mProtectFromCheckedChange = false;
            setCheckedId(this.mCheckedId);
        }
    }

    public void addView(@NonNull View child, int index, android.view.ViewGroup.LayoutParams params) {
        // A child added while already checked wins: the previous button is unchecked under
        // protection, and the new id is recorded before super.addView, so before the tracker is
        // attached.
        if (child instanceof RadioButton) {
            RadioButton button = ((RadioButton) child);
            if (button.isChecked()) {
                this.mProtectFromCheckedChange = true;
                if (this.mCheckedId != -1) {
                    setCheckedStateForView(this.mCheckedId, false);
                }
                this.mProtectFromCheckedChange = false;
                setCheckedId(button.getId());
            }
        }
        super.addView(child, index, params);
    }

    public void check(int id) {
        // Checking the id that is already checked does nothing, but -1 is never skipped, so
        // clearCheck notifies the listener even when nothing was checked.
        if (id != -1 && (id == this.mCheckedId)) {
            return;
        }

        // The old button is unchecked before the new one is checked; for example, check(B) with A
        // checked unchecks A, checks B, then stores B.
        if (this.mCheckedId != -1) {
            setCheckedStateForView(this.mCheckedId, false);
        }

        if (id != -1) {
            setCheckedStateForView(id, true);
        }
        setCheckedId(id);
    }

    private void setCheckedId(int id) {
        // Each path that changes the checked id ends here, so the listener sees every new value,
        // including -1.
        this.mCheckedId = id;
        if (this.mOnCheckedChangeListener != null) {
            this.mOnCheckedChangeListener.onCheckedChanged(this, this.mCheckedId);
        }
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        // findViewById also searches deeper descendants; a missing id or a view that is not a
        // RadioButton is ignored.
        View checkedView = findViewById(viewId);
        if ((checkedView != null) && ((checkedView instanceof RadioButton))) {
            ((RadioButton) checkedView).setChecked(checked);
        }
    }

    public int getCheckedAppCompatRadioButtonId() {
        return this.mCheckedId;
    }

    public void clearCheck() {
        check(-1);
    }

    public void setOnCheckedChangeListener(RadioGridViewGroup.OnCheckedChangeListener listener) {
        this.mOnCheckedChangeListener = listener;
    }

    public void onInitializeAccessibilityEvent(@NonNull AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(RadioGridViewGroup.class.getName());
    }

    public void onInitializeAccessibilityNodeInfo(@NonNull AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(RadioGridViewGroup.class.getName());
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGridViewGroup group, int checkedId);
    }

    private class PassThroughHierarchyChangeListener
            implements ViewGroup.OnHierarchyChangeListener {
        private ViewGroup.OnHierarchyChangeListener mOnHierarchyChangeListener;

        private PassThroughHierarchyChangeListener() {
        }

        public void onChildViewAdded(View parent, View child) {
            // Only direct RadioButton children get an id and the tracker; every event is still
            // forwarded to the caller's listener.
            if ((parent == RadioGridViewGroup.this) && ((child instanceof RadioButton))) {
                int id = child.getId();
                // the radio button has no ID
                if (id == -1) {
                    Log.d("need Id", "");
                    // A generated id lets the group find and uncheck this button later through
                    // findViewById.
                    child.setId(View.generateViewId());
                }
                ((RadioButton) child).setOnCheckedChangeListener(RadioGridViewGroup.this.mChildOnCheckedChangeListener);
            }
            if (this.mOnHierarchyChangeListener != null)
                this.mOnHierarchyChangeListener.onChildViewAdded(parent, child);
        }

        public void onChildViewRemoved(View parent, View child) {
            // Detaching the tracker stops a removed button from changing this group's checked id.
            if ((parent == RadioGridViewGroup.this) && ((child instanceof RadioButton))) {
                ((RadioButton) child).setOnCheckedChangeListener(null);
            }
            if (this.mOnHierarchyChangeListener != null)
                this.mOnHierarchyChangeListener.onChildViewRemoved(parent, child);
        }
    }

    private class CheckedStateTracker
            implements CompoundButton.OnCheckedChangeListener {
        private CheckedStateTracker() {
        }

        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (RadioGridViewGroup.this.mProtectFromCheckedChange) {
                return;
            }

            RadioGridViewGroup.this.mProtectFromCheckedChange = true;
            // Unchecks the previous button with the flag raised, then records the id of the button
            // that fired, whatever its isChecked value.
            if (RadioGridViewGroup.this.mCheckedId != -1) {
                RadioGridViewGroup.this.setCheckedStateForView(RadioGridViewGroup.this.mCheckedId, false);
            }
            RadioGridViewGroup.this.mProtectFromCheckedChange = false;

            int id = buttonView.getId();
            RadioGridViewGroup.this.setCheckedId(id);
        }
    }
}
