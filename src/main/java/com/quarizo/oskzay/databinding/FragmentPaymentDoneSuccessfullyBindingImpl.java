/*
 * Fills the payment result screen from a PaymentResponseModel and a stored pickup-point
 * preference. Setters and invalidateAll set bits in mDirtyFlags and request a rebind, and
 * executeBindings later takes and clears those bits under the lock. It then reads the model once,
 * derives every display string and visibility, and only after that writes them to the views. Bit
 * 0x1 marks a new model and 0x4 a full refresh, so the mask 0x5 guards all model-derived work
 * while 0x4 alone guards the preference lookup and the address label.
 */
package com.quarizo.oskzay.databinding;

import android.text.Spannable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.OrdersModel;
import com.quarizo.oskzay.model.PaymentResponseModel;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.utils.AppUtils;

import java.util.List;

public class FragmentPaymentDoneSuccessfullyBindingImpl extends FragmentPaymentDoneSuccessfullyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // sIncludes is null because no layouts are included; sViewsWithIds maps each view that has
        // an id but no binding expression to its slot, 14 to 20, in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 14);
        sViewsWithIds.put(R.id.imageView2, 15);
        sViewsWithIds.put(R.id.rv_order_group, 16);
        sViewsWithIds.put(R.id.textView6, 17);
        sViewsWithIds.put(R.id.llBtn, 18);
        sViewsWithIds.put(R.id.btnPDF, 19);
        sViewsWithIds.put(R.id.btnDone, 20);
    }
    /**
     * The root RelativeLayout and the address label view at slot 4 take part in binding but are
     * not exposed as public fields.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.quarizo.oskzay.utils.CustomTextView mboundView4;
    /**
     * All bits are set at construction; the constructor's invalidateAll then replaces this with
     * 0x4, which still reaches every block in executeBindings because the 0x5 mask includes 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentPaymentDoneSuccessfullyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 21-slot array, with bound views at slots 0 to 13
        // and the id-only views at 14 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentDoneSuccessfullyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must match the superclass constructor's parameters; for example, slot 20
        // is btnDone and slot 14 is txtTitle, matching sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.quarizo.oskzay.utils.CustomTextView) bindings[20]
            , (com.quarizo.oskzay.utils.CustomTextView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TableRow) bindings[9]
            , (android.widget.TableRow) bindings[11]
            , (com.quarizo.oskzay.utils.CustomTextView) bindings[1]
            , (com.quarizo.oskzay.utils.CustomTextView) bindings[17]
            , (com.quarizo.oskzay.utils.CustomTextView) bindings[5]
            , (com.quarizo.oskzay.utils.CustomTextView) bindings[12]
            , (com.quarizo.oskzay.utils.CustomTextView) bindings[6]
            , (com.quarizo.oskzay.utils.CustomTextView) bindings[7]
            , (com.quarizo.oskzay.utils.CustomTextView) bindings[3]
            , (com.quarizo.oskzay.utils.CustomTextView) bindings[8]
            , (com.quarizo.oskzay.utils.CustomTextView) bindings[10]
            , (com.quarizo.oskzay.utils.CustomTextView) bindings[13]
            , (com.quarizo.oskzay.utils.CustomTextView) bindings[2]
            , (com.quarizo.oskzay.utils.CustomTextView) bindings[14]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find bound views.
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.quarizo.oskzay.utils.CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.taxRow.setTag(null);
        this.taxRows.setTag(null);
        this.textView4.setTag(null);
        this.tvAddress.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvPhoneNumber.setTag(null);
        this.tvProductAmount.setTag(null);
        this.tvRefrenceNumber.setTag(null);
        this.tvShippingCharge.setTag(null);
        this.tvTaxCharge.setTag(null);
        this.tvTotalAmount.setTag(null);
        this.tvTotalOrderCount.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 on its own already satisfies every mask
                // tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including one set by a setter after the last pass, means the views
            // are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so the caller can tell the value
        // was ignored; a value of the wrong type for a known id throws ClassCastException.
        if (4 == variableId) {
            setModel((com.quarizo.oskzay.model.PaymentResponseModel) variable);
        }
        else if (2 == variableId) {
            setTotalAmount((android.text.Spannable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable PaymentResponseModel Model) {
        // The field is written before the bit is set so that the pass requested below reads the
        // new model; notifyPropertyChanged informs any listeners registered on this binding.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setTotalAmount(@Nullable Spannable TotalAmount) {
        this.mTotalAmount = TotalAmount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a setter that runs during a
        // pass sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelOrderStatusEqualsPending = false;
        boolean modelShippingChargesStartsWith0 = false;
        boolean modelTotalTaxStartsWith0 = false;
        boolean modelOrdersSizeGreaterThan0 = false;
        boolean pickupPointAddressIdEquals0 = false;
        int modelOrdersSize = 0;
        int taxRowsVisibility = 0;
        java.lang.String modelReferenceNumber = null;
        java.lang.String modelOrderStatus = null;
        java.lang.String modelShippingAddress = null;
        java.lang.String modelShippingCharges = null;
        java.lang.String modelProductAmount = null;
        java.lang.String modelTotalPaidAmount = null;
        java.lang.String modelTotalTax = null;
        java.lang.String modelPhoneNumber = null;
        List<OrdersModel> modelOrders = null;
        java.lang.String formattedPhoneNumber = null;
        java.lang.String paymentStatusText = null;
        java.lang.String pickupPointAddressId = null;
        java.lang.String addressLabelText = null;
        java.lang.String shippingChargeText = null;
        java.lang.String totalOrderNumberText = null;
        Spannable productAmountText = null;
        Spannable totalAmountText = null;
        Spannable discountText = null;
        Spannable taxChargeText = null;
        Spannable shippingChargeAmountText = null;
        Object totalOrderCountText = null;

        // Read once so every view in this pass reflects the same model, even if setModel runs
        // meanwhile.
        PaymentResponseModel model = mModel;

        // With a null model all strings stay null and the booleans stay false, so the not-pending
        // message, the "0" order count and visible tax rows are chosen.
        if ((dirtyFlags & 0x5L) != 0) {
            // read model
            if (model != null) {
                // read model.referenceNumber
                modelReferenceNumber = model.getReferenceNumber();
                // read model.orderStatus
                modelOrderStatus = model.getOrderStatus();
                // read model.shippingAddress
                modelShippingAddress = model.getShippingAddress();
                // read model.shippingCharges
                modelShippingCharges = model.getShippingCharges();
                // read model.productAmount
                modelProductAmount = model.getProductAmount();
                // read model.totalPaidAmount
                modelTotalPaidAmount = model.getTotalPaidAmount();
                // read model.totalTax
                modelTotalTax = model.getTotalTax();
                // read model.phoneNumber
                modelPhoneNumber = model.getPhoneNumber();
                // read model.orders
                modelOrders = model.getOrders();
            }


            // The comparison ignores case, so "PENDING" or "pending" both select the pending
            // message; a null status counts as not pending.
            if (modelOrderStatus != null) {
                // read model.orderStatus.equalsIgnoreCase("Pending")
                modelOrderStatusEqualsPending = modelOrderStatus.equalsIgnoreCase("Pending");
            }
            // The branch bits 0x10 and 0x8 only record the outcome on the local copy and are never
            // written back to mDirtyFlags.
            if((dirtyFlags & 0x5L) != 0) {
                if(modelOrderStatusEqualsPending) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Any shipping value whose first character is the digit 0, such as "0" or "0.00", is
            // later replaced by the free text.
            if (modelShippingCharges != null) {
                // read model.shippingCharges.startsWith(String.valueOf(0))
                modelShippingChargesStartsWith0 = modelShippingCharges.startsWith(java.lang.String.valueOf(0));
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelShippingChargesStartsWith0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // read AppUtils.getMMKString(@dimen/_12sdp, model.productAmount, 0)
            productAmountText = AppUtils.getMMKString(tvProductAmount.getResources().getDimension(R.dimen._12sdp), modelProductAmount, 0);
            // read AppUtils.getMMKString(@dimen/_15sdp, model.totalPaidAmount, 0)
            totalAmountText = AppUtils.getMMKString(tvTotalAmount.getResources().getDimension(R.dimen._15sdp), modelTotalPaidAmount, 0);
            // read AppUtils.getMMKString(@dimen/_12sdp, model.totalTax, 0)
            discountText = AppUtils.getMMKString(tvDiscount.getResources().getDimension(R.dimen._12sdp), modelTotalTax, 0);
            // read AppUtils.getMMKString(@dimen/_12sdp, model.totalTax, 0)
            taxChargeText = AppUtils.getMMKString(tvTaxCharge.getResources().getDimension(R.dimen._12sdp), modelTotalTax, 0);
            // read AppUtils.formattedNumber(model.phoneNumber)
            formattedPhoneNumber = AppUtils.formattedNumber(modelPhoneNumber);
            // The same leading-zero test on tax drives both tax rows: "0.00" gives 8 (View.GONE)
            // and "150" gives 0 (View.VISIBLE).
            if (modelTotalTax != null) {
                // read model.totalTax.startsWith(String.valueOf(0))
                modelTotalTaxStartsWith0 = modelTotalTax.startsWith(java.lang.String.valueOf(0));
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelTotalTaxStartsWith0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // A null order list leaves the size at 0.
            if (modelOrders != null) {
                // read model.orders.size()
                modelOrdersSize = modelOrders.size();
            }


            // read model.orderStatus.equalsIgnoreCase("Pending") ? @string/payment_pending : @string/payment_done_successfully
            paymentStatusText = ((modelOrderStatusEqualsPending) ? (textView4.getResources().getString(R.string.payment_pending)) : (textView4.getResources().getString(R.string.payment_done_successfully)));
            // read model.totalTax.startsWith(String.valueOf(0)) ? View.GONE : View.VISIBLE
            taxRowsVisibility = ((modelTotalTaxStartsWith0) ? (8) : (0));
            // read model.orders.size() > 0
            modelOrdersSizeGreaterThan0 = modelOrdersSize > 0;
            // Bit 0x40 is the only branch bit read later, and it gates building the labelled
            // order-count text.
            if((dirtyFlags & 0x5L) != 0) {
                if(modelOrdersSizeGreaterThan0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // The preference is read only on a full refresh (0x4) and not when only the model changes,
        // so a new pickup choice shows after invalidateAll, not after setModel.
        if ((dirtyFlags & 0x4L) != 0) {

            // read PreferenceService.getInstance().GetPreferenceValue(PreferenceService.PICKUP_POINT_ADDRESS_ID)
            pickupPointAddressId = PreferenceService.getInstance().GetPreferenceValue(PreferenceService.PICKUP_POINT_ADDRESS_ID);

            // Only the exact string "0" selects the delivery label; any other id, or null, selects
            // the pickup label.
            if (pickupPointAddressId != null) {
                // read PreferenceService.getInstance().GetPreferenceValue(PreferenceService.PICKUP_POINT_ADDRESS_ID).equals(String.valueOf(0))
                pickupPointAddressIdEquals0 = pickupPointAddressId.equals(java.lang.String.valueOf(0));
            }
            if((dirtyFlags & 0x4L) != 0) {
                if(pickupPointAddressIdEquals0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


            // read PreferenceService.getInstance().GetPreferenceValue(PreferenceService.PICKUP_POINT_ADDRESS_ID).equals(String.valueOf(0)) ? @string/delivery_address : @string/pickup_address
            addressLabelText = ((pickupPointAddressIdEquals0) ? (mboundView4.getResources().getString(R.string.delivery_address)) : (mboundView4.getResources().getString(R.string.pickup_address)));
        }
        // Runs after the leading-zero test, so the free text replaces the raw charge before it
        // goes through getMMKString at the _12sdp size.
        if ((dirtyFlags & 0x5L) != 0) {

            // read (model.shippingCharges.startsWith(String.valueOf(0))) ? (@string/free) : (model.shippingCharges)
            shippingChargeText = ((modelShippingChargesStartsWith0) ? (tvShippingCharge.getResources().getString(R.string.free)) : (modelShippingCharges));
            // read AppUtils.getMMKString(@dimen/_12sdp, (model.shippingCharges.startsWith(String.valueOf(0))) ? (@string/free) : (model.shippingCharges), 0)
            shippingChargeAmountText = AppUtils.getMMKString(tvShippingCharge.getResources().getDimension(R.dimen._12sdp), shippingChargeText, 0);
        }
        // Example: a list of three orders gives the total_order_number text followed by 3; the
        // size is reread here with its own null guard.
        if ((dirtyFlags & 0x40L) != 0) {

            // read @string/total_order_number + model.orders.size()
            int ordersCount = modelOrders != null ? modelOrders.size() : 0;
            totalOrderNumberText = (tvTotalOrderCount.getResources().getString(R.string.total_order_number)) + ordersCount;
        }
        // An empty or null order list shows the plain string "0" instead of the labelled count.
        if ((dirtyFlags & 0x5L) != 0) {
            // read (model.orders.size() > 0) ? (@string/total_order_number + model.orders.size()) : (0)
            totalOrderCountText = modelOrdersSizeGreaterThan0 ? totalOrderNumberText : java.lang.String.valueOf(0);
        }

        // Each view write uses the same mask as the value it shows, so a pass caused only by
        // setModel leaves the address label as it was.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, addressLabelText);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both tax rows share one visibility value, so they hide or show together.
            this.taxRow.setVisibility(taxRowsVisibility);
            this.taxRows.setVisibility(taxRowsVisibility);
            TextViewBindingAdapter.setText(this.textView4, paymentStatusText);
            TextViewBindingAdapter.setText(this.tvAddress, modelShippingAddress);
            TextViewBindingAdapter.setText(this.tvDiscount, discountText);
            TextViewBindingAdapter.setText(this.tvPhoneNumber, formattedPhoneNumber);
            TextViewBindingAdapter.setText(this.tvProductAmount, productAmountText);
            TextViewBindingAdapter.setText(this.tvRefrenceNumber, modelReferenceNumber);
            TextViewBindingAdapter.setText(this.tvShippingCharge, shippingChargeAmountText);
            TextViewBindingAdapter.setText(this.tvTaxCharge, taxChargeText);
            TextViewBindingAdapter.setText(this.tvTotalAmount, totalAmountText);
            // The cast is needed because the count text is held as Object; both values it can hold
            // are Strings.
            TextViewBindingAdapter.setText(this.tvTotalOrderCount, (CharSequence) totalOrderCountText);
        }
    }
}
