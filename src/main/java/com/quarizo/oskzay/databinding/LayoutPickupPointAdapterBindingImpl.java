/*
 * Fills a pickup point row from a PickupPointItem and sends clicks on llItem to the item listener.
 * Setters record a dirty bit and request a rebind; executeBindings later takes and clears the
 * bits, copies name, description, opening hours and distance into four CustomTextViews, and
 * attaches the click callback. Bit 0x1 marks the listener, 0x2 the item and 0x4 a full invalidate,
 * all guarded by synchronizing on this.
 */
package com.quarizo.oskzay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutPickupPointAdapterBindingImpl extends LayoutPickupPointAdapterBinding implements com.quarizo.oskzay.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no extra id-mapped views, mapBindings collects only the tagged
     * views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.quarizo.oskzay.utils.CustomTextView mboundView2;
    @NonNull
    private final com.quarizo.oskzay.utils.CustomTextView mboundView3;
    @NonNull
    private final com.quarizo.oskzay.utils.CustomTextView mboundView4;
    @NonNull
    private final com.quarizo.oskzay.utils.CustomTextView mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public LayoutPickupPointAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of bound view slots, indices 0 to 5, cast one by one in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutPickupPointAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.llItem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.quarizo.oskzay.utils.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.quarizo.oskzay.utils.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.quarizo.oskzay.utils.CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.quarizo.oskzay.utils.CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.quarizo.oskzay.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings sets the texts and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone is enough because both masks tested in
                // executeBindings include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 5 is itemListener and 1 is pickupPointItem; any other id returns false so the caller
        // knows this layout lacks that variable.
        boolean variableSet = true;
        // 5: itemListener
        if (5 == variableId) {
            setItemListener((com.quarizo.oskzay.ui.adapter.PickupPointAdapter.OnListItemClick) variable);
        }
        // 1: pickupPointItem
        else if (1 == variableId) {
            setPickupPointItem((com.quarizo.oskzay.model.PickupPointItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemListener(@Nullable com.quarizo.oskzay.ui.adapter.PickupPointAdapter.OnListItemClick ItemListener) {
        this.mItemListener = ItemListener;
        synchronized(this) {
            // 0x1 is in neither mask used by executeBindings, so a new listener refreshes no view;
            // clicks read mItemListener at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setPickupPointItem(@Nullable com.quarizo.oskzay.model.PickupPointItem PickupPointItem) {
        this.mPickupPointItem = PickupPointItem;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so the next executeBindings rereads the item and
            // resets all four texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter called during binding sets a
        // fresh bit and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pickupPointItemName = null;
        java.lang.String pickupPointItemDescription = null;
        java.lang.String pickupPointItemOpeningHours = null;
        java.lang.String pickupPointItemDistance = null;
        com.quarizo.oskzay.ui.adapter.PickupPointAdapter.OnListItemClick itemListener = mItemListener;
        com.quarizo.oskzay.model.PickupPointItem pickupPointItem = mPickupPointItem;

        // Example: setPickupPointItem alone leaves flags at 0x2, and 0x2 & 0x6 is 2, so the item
        // is read; a null item keeps all four strings null, clearing the texts.
        if ((dirtyFlags & 0x6L) != 0) {



                if (pickupPointItem != null) {
                    // read pickupPointItem.name
                    pickupPointItemName = pickupPointItem.getName();
                    // read pickupPointItem.description
                    pickupPointItemDescription = pickupPointItem.getDescription();
                    // read pickupPointItem.openingHours
                    pickupPointItemOpeningHours = pickupPointItem.getOpeningHours();
                    // read pickupPointItem.distance
                    pickupPointItemDistance = pickupPointItem.getDistance();
                }
        }
        // Only the full invalidate attaches the listener; the callback object never changes, so
        // setting it once is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.llItem.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, pickupPointItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, pickupPointItemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, pickupPointItemOpeningHours);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, pickupPointItemDistance);
        }
    }
    /**
     * Both fields are read when the click happens, so the latest listener and item are used; with
     * a null listener the click does nothing, while a null item is still passed on.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemListener
        com.quarizo.oskzay.ui.adapter.PickupPointAdapter.OnListItemClick itemListener = mItemListener;
        // pickupPointItem
        com.quarizo.oskzay.model.PickupPointItem pickupPointItem = mPickupPointItem;
        // itemListener != null
        boolean itemListenerJavaLangObjectNull = false;



        itemListenerJavaLangObjectNull = (itemListener) != (null);
        if (itemListenerJavaLangObjectNull) {


            itemListener.onListItemClicked(pickupPointItem);
        }
    }
}
