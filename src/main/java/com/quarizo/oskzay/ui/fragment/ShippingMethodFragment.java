package com.quarizo.oskzay.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.application.MyApplication;
import com.quarizo.oskzay.model.ShippingOption;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.networking.postrequest.ValuePost;
import com.quarizo.oskzay.networking.response.OrderTotalResponse;
import com.quarizo.oskzay.networking.response.ShippingMethodRetrievalResponse;
import com.quarizo.oskzay.networking.response.ShippingMethodSelttingResponse;
import com.quarizo.oskzay.ui.adapter.FragmentClass;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkout step: choose how the order is shipped. The methods come from the server with their
 * rates, one radio button each; the chosen one is saved there and the checkout goes on to the
 * payment method.
 */
public class ShippingMethodFragment extends BaseFragment {

    @BindView(R.id.btn_continue)
    CustomTextView continueBtn;

    private RadioGroup shippingMethodGroup;
    private List<ShippingOption> shippingOptions = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shipping_method, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            getActivity().setTitle(getString(R.string.checkout_shipping_method));
        }
        shippingMethodGroup = view.findViewById(R.id.rg_shipping_method);
        continueBtn.setOnClickListener(v -> saveShippingMethod());
        RetroClient.getApi().getShippingMethod().enqueue(new CustomCB<ShippingMethodRetrievalResponse>(getView()));
    }

    /**
     * Radio button ids are the option's position + 1. A single method comes checked.
     */
    public void onEvent(ShippingMethodRetrievalResponse response) {
        if (getView() == null) {
            return;
        }
        shippingOptions = response.getShippingMethods() != null ? response.getShippingMethods() : new ArrayList<>();
        shippingMethodGroup.removeAllViews();
        for (int i = 0; i < shippingOptions.size(); i++) {
            ShippingOption option = shippingOptions.get(i);
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setId(i + 1);
            radioButton.setText(optionLabel(option));
            radioButton.setTextColor(getResources().getColor(R.color.textPrimaryColor));
            shippingMethodGroup.addView(radioButton);
        }
        if (shippingOptions.size() == 1) {
            shippingMethodGroup.check(1);
        }
        getView().findViewById(R.id.tv_no_shipping_method).setVisibility(shippingOptions.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private CharSequence optionLabel(ShippingOption option) {
        String rate = String.valueOf((long) option.getRate());
        String amount = option.getRate() == 0 ? getString(R.string.free) : AppUtils.getMMKString(continueBtn.getTextSize(), rate, 0).toString();
        String label = AppUtils.cutNull(option.getName()) + " (" + amount + ")";
        if (!AppUtils.cutNull(option.getDescription()).isEmpty()) {
            label += "\n" + option.getDescription();
        }
        return label;
    }

    /**
     * The server takes the choice as "Name___SystemName", the option's name and the system name
     * of the rate computation method that offered it.
     */
    private void saveShippingMethod() {
        int checked = shippingMethodGroup.getCheckedRadioButtonId();
        if (checked < 1 || checked > shippingOptions.size()) {
            showSnack(getString(R.string.checkout_select_shipping_method));
            return;
        }
        ShippingOption option = shippingOptions.get(checked - 1);
        String value = option.getName() + "___" + option.getShippingRateComputationMethodSystemName();
        RetroClient.getApi().setShippingMethod(new ValuePost(value)).enqueue(new CustomCB<ShippingMethodSelttingResponse>(getView()));
    }

    public void onEvent(ShippingMethodSelttingResponse response) {
        if (getView() == null) {
            return;
        }
        if (response.isData()) {
            RetroClient.getApi().getOrderTotal().enqueue(new CustomCB<OrderTotalResponse>(getView()));
        } else if (response.getErrorList() != null && response.getErrorList().length > 0) {
            showSnack(response.getErrorsAsFormattedString());
        } else {
            showSnack(getString(R.string.server_side_issue));
        }
    }

    /**
     * The order's totals with the saved shipping, which the card details screen shows; then the payment step.
     */
    public void onEvent(OrderTotalResponse totals) {
        MyApplication application = (MyApplication) requireActivity().getApplication();
        application.setProductAmount(totals.getSubTotal());
        application.setShippingCharges(totals.getShipping());
        application.setTotalAmount(totals.getOrderTotal());
        BaseCheckoutStepFragment.openStep(this, FragmentClass.PaymentMethod);
    }
}
