/*
 * Writes two labels for one receipt entry: a numbered heading derived from the position and a
 * "#"-prefixed order number taken from the model. setPosition sets bit 0x1, setOrderModel sets
 * 0x2, and invalidateAll sets 0x4. executeBindings swaps the flags out under the lock and tests
 * mask 0x5 for the heading and 0x6 for the order number, so each view is refreshed only when its
 * own input changed or a full refresh is pending.
 */
package com.quarizo.oskzay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.OrdersModel;

public class LayoutOrderGroupReceiptPageBindingImpl extends LayoutOrderGroupReceiptPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is included and there are no id-only views, so mapBindings only needs the three
        // bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set at construction; the constructor's invalidateAll then sets 0x4, which both
     * masks in executeBindings include.
     */
    private long mDirtyFlags = -1L;

    public LayoutOrderGroupReceiptPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout, slot 1 the heading and slot 2 the order number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutOrderGroupReceiptPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOrder.setTag(null);
        this.tvOrderNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Returns false for ids this layout does not declare; a value of the wrong type for a
        // known id throws ClassCastException.
        if (6 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (7 == variableId) {
            setOrderModel((com.quarizo.oskzay.model.OrdersModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable Integer Position) {
        // The field is stored before the bit is set so that the requested pass reads the new
        // value.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setOrderModel(@Nullable OrdersModel OrderModel) {
        this.mOrderModel = OrderModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock lets setters that run during the pass mark work
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfPositionInt1 = null;
        java.lang.Integer position = mPosition;
        com.quarizo.oskzay.model.OrdersModel orderModel = mOrderModel;
        java.lang.String orderModelCustomOrderNumber = null;
        int safeUnboxPosition0 = 0;
        java.lang.String textViewResourcesGetStringR3stringJavaLangString = null;

        // Position is zero-based and safeUnbox turns null into 0, so a position of 0 or null shows
        // the order_number text followed by 1, and a position of 2 shows it followed by 3.
        if ((dirtyFlags & 0x5L) != 0) {

            // read safeUnbox(position) + 1
            safeUnboxPosition0 = androidx.databinding.ViewDataBinding.safeUnbox(position) + 1;
            // read String.valueOf(safeUnbox(position) + 1)
            stringValueOfPositionInt1 = java.lang.String.valueOf(safeUnboxPosition0);


            // read (@string/order_number.toString()) + (String.valueOf(safeUnbox(position) + 1))
            textViewResourcesGetStringR3stringJavaLangString = (tvOrder.getResources().getString(R.string.order_number)) + (stringValueOfPositionInt1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Example: a custom order number of "A12" is shown as "#A12".
                if (orderModel != null) {
                    // read orderModel.customOrderNumber
                    orderModelCustomOrderNumber = orderModel.getCustomOrderNumber();
                }


                // read ("#") + (orderModel.customOrderNumber)
                orderModelCustomOrderNumber = ("#") + (orderModelCustomOrderNumber);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrder, textViewResourcesGetStringR3stringJavaLangString);
        }
        // Separate masks let a position change update only the heading and a model change update
        // only the order number.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNumber, orderModelCustomOrderNumber);
        }
    }
}
