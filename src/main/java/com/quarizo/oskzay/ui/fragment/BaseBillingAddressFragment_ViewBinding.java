/*
 * Connects a BaseBillingAddressFragment to the views of its layout and later disconnects them. The
 * constructor looks up each required view by id in the source view, casts it and stores it in a
 * field of the fragment. It also wires the clicks of two views to fragment methods. unbind may be
 * called only once, and afterwards every field it set is null and both click listeners are
 * removed.
 */
package com.quarizo.oskzay.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.CustomEdittext;
import com.quarizo.oskzay.utils.CustomTextView;

public class BaseBillingAddressFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null and uses that to refuse a second call.
     */
    private BaseBillingAddressFragment target;

    /**
     * These click targets are kept only so that unbind can remove their listeners.
     */
    private View btnContinueView;
    private View imgPickView;

    /**
     * Must run on the UI thread, because it reads views and sets listeners on them.
     */
    @UiThread
    public BaseBillingAddressFragment_ViewBinding(final BaseBillingAddressFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException if the id is missing or the view has another
        // type; the quoted text names the field in that message.
        target.fullName = Utils.findRequiredViewAsType(source, R.id.et_firstName, "field 'fullName'", EditText.class);
        target.addressOne = Utils.findRequiredViewAsType(source, R.id.et_address1, "field 'addressOne'", EditText.class);
        target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.txt_country_code, "field 'tvCountryCode'", TextView.class);
        target.addressTwo =  Utils.findRequiredViewAsType(source, R.id.et_address2, "field 'addressTwo'", EditText.class);
        target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_state, "field 'stateSpinner'", AppCompatSpinner.class);
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'phoneNumber'",CustomEdittext.class);
        target.adddressParentLinearLayout =  Utils.findRequiredViewAsType(source, R.id.ll_adddressParentLayout, "field 'adddressParentLinearLayout'", LinearLayout.class);
        target.linRopes =  Utils.findRequiredViewAsType(source, R.id.lin_ropes, "field 'linRopes'", LinearLayout.class);
        target.citySpinner = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'citySpinner'", AppCompatSpinner.class);
        target.spinnerRope = Utils.findRequiredViewAsType(source, R.id.spinner_rope, "field 'spinnerRope'", AppCompatSpinner.class);
        target.etHouseNumber =  Utils.findRequiredViewAsType(source, R.id.et_house_number, "field 'etHouseNumber'", EditText.class);
        target.etFloorNumber =  Utils.findRequiredViewAsType(source, R.id.et_floor_number, "field 'etFloorNumber'", EditText.class);
        target.etRoomNumber = Utils.findRequiredViewAsType(source, R.id.et_room_number, "field 'etRoomNumber'", EditText.class);
        target.rbYes = Utils.findRequiredViewAsType(source, R.id.radio_yes, "field 'rbYes'", RadioButton.class);
        target.rbNo = Utils.findRequiredViewAsType(source, R.id.radio_no, "field 'rbNo'", RadioButton.class);
        target.rg_lift_option = Utils.findRequiredViewAsType(source, R.id.rg_lift_option, "field 'rg_lift_option'", RadioGroup.class);
        target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tvFullName, "field 'tvFullName'", CustomTextView.class);
        target.tvAddressOne = Utils.findRequiredViewAsType(source, R.id.tvAddressOne, "field 'tvAddressOne'", CustomTextView.class);
        target.tvAddressTwo = Utils.findRequiredViewAsType(source, R.id.tvAddressTwo, "field 'tvAddressTwo'", CustomTextView.class);

        // Looked up as a plain view first because the same view is both a field and a click
        // source, then cast for the field.
        view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onBtnContinue'");
        target.btnContinue = Utils.castView(view, R.id.btn_continue,
                "field 'btnContinue'", CustomTextView.class);
        btnContinueView = view;
        // DebouncingOnClickListener ignores clicks that arrive before it is re-enabled on the next
        // main-thread pass, so a fast double tap calls onBtnContinue once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnContinue();
            }
        });
        target.tv_PhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_PhoneNumber, "field 'tv_PhoneNumber'", CustomTextView.class);
        target.tv_stateDivision = Utils.findRequiredViewAsType(source, R.id.tv_stateDivision, "field 'tv_stateDivision'", CustomTextView.class);
        target.tv_Township = Utils.findRequiredViewAsType(source, R.id.tv_Township, "field 'tv_Township'", CustomTextView.class);

        // This image has no field, only a click handler that calls cm.
        view = Utils.findRequiredView(source, R.id.img_pick, "method 'cm'");
        imgPickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseBillingAddressFragment target = this.target;
        // A second call fails here, because the first call clears target before anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields keeps the fragment from holding views of a destroyed layout.
        target.fullName = null;
        target.addressOne = null;
        target.tvCountryCode = null;
        target.addressTwo = null;
        target.stateSpinner = null;
        target.phoneNumber = null;
        target.adddressParentLinearLayout = null;
        target.linRopes = null;
        target.citySpinner = null;
        target.spinnerRope = null;
        target.etHouseNumber = null;
        target.etFloorNumber = null;
        target.etRoomNumber = null;
        target.rbYes = null;
        target.rbNo = null;
        target.rg_lift_option = null;
        target.tvFullName = null;
        target.tvAddressOne = null;
        target.tvAddressTwo = null;
        target.btnContinue = null;
        target.tv_PhoneNumber = null;
        target.tv_stateDivision = null;
        target.tv_Township = null;

        // Removing the listeners drops the anonymous handlers, which hold a reference to the
        // fragment.
        btnContinueView.setOnClickListener(null);
        btnContinueView = null;
        imgPickView.setOnClickListener(null);
        imgPickView = null;

    }
}
