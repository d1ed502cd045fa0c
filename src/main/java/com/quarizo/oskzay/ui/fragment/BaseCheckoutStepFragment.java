package com.quarizo.oskzay.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.networking.postrequest.ValuePost;
import com.quarizo.oskzay.networking.response.PaymentMethodRetrievalResponse;
import com.quarizo.oskzay.networking.response.PaymentMethodSaveResponse;
import com.quarizo.oskzay.ui.adapter.FragmentClass;
import com.quarizo.oskzay.ui.fragment.paymenttypes.PaymentTypesAdapter;

/**
 * The checkout steps after the address. Its own screen is the payment-method step
 * (CheckoutStepFragment is the instance that gets opened): the methods come from the server, the
 * chosen one is saved there, and the checkout goes on to the card details for Authorize.Net or
 * straight to the order confirmation otherwise. openStep maps the FragmentClass step ids to their
 * screens for every step.
 */
public class BaseCheckoutStepFragment extends BaseFragment implements PaymentTypesAdapter.OnPaymentViewClicked {

    /** Payment method system names the checkout handles itself. */
    public static final String CASH_ON_DELIVERY = "Payments.CashOnDelivery";
    public static final String AUTHORIZE_NET = "Payments.AuthorizeNet";
    public static final String WALLET = "Payments.OkDollar";

    private PaymentTypesAdapter paymentTypesAdapter;
    private String selectedMethod = null;

    /**
     * Shows the screen of a checkout step in the main container, on the back stack.
     */
    public static void openStep(Fragment from, int step) {
        FragmentManager fragmentManager = from.getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog, R.anim.fade_in_dialog, R.anim.fade_out_dialog)
                .replace(R.id.container, stepFragment(step))
                .addToBackStack(null)
                .commit();
    }

    /**
     * The delivery address is the billing address, so both address steps open the address form.
     */
    static Fragment stepFragment(int step) {
        switch (step) {
            case FragmentClass.BillingAddress:
            case FragmentClass.ShippingAddress:
                return new BillingAddressFragment();
            case FragmentClass.ShippingMethod:
                return new ShippingMethodFragment();
            case FragmentClass.PaymentMethod:
                return new CheckoutStepFragment();
            case FragmentClass.PaymentInfromation:
                return new CardDetailsFragment();
            case FragmentClass.ConfirmOrder:
            default:
                return new ConfirmOrderFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_checkout_payment_method, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            getActivity().setTitle(getString(R.string.checkout_payment_method));
        }
        RecyclerView paymentMethodList = view.findViewById(R.id.rv_payment_methods);
        paymentMethodList.setLayoutManager(new LinearLayoutManager(getActivity()));
        paymentTypesAdapter = new PaymentTypesAdapter(this);
        paymentMethodList.setAdapter(paymentTypesAdapter);
        view.findViewById(R.id.btn_continue).setOnClickListener(v -> savePaymentMethod());

        selectedMethod = null;
        RetroClient.getApi().getPaymentMethod().enqueue(new CustomCB<PaymentMethodRetrievalResponse>(getView()));
    }

    public void onEvent(PaymentMethodRetrievalResponse response) {
        if (getView() == null) {
            return;
        }
        paymentTypesAdapter.loadData(response.getPaymentMethods());
        TextView emptyText = getView().findViewById(R.id.tv_no_payment_method);
        boolean none = response.getPaymentMethods() == null || response.getPaymentMethods().isEmpty();
        emptyText.setVisibility(none ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPaymentClicked(String methodName) {
        selectedMethod = methodName;
    }

    private void savePaymentMethod() {
        if (selectedMethod == null) {
            showSnack(getString(R.string.checkout_select_payment_method));
            return;
        }
        RetroClient.getApi().saveCheckoutPaymentMethod(new ValuePost(selectedMethod)).enqueue(new CustomCB<PaymentMethodSaveResponse>(getView()));
    }

    public void onEvent(PaymentMethodSaveResponse response) {
        if (getView() == null) {
            return;
        }
        if (response.isData()) {
            openStep(this, AUTHORIZE_NET.equals(selectedMethod) ? FragmentClass.PaymentInfromation : FragmentClass.ConfirmOrder);
        } else if (response.getErrorList() != null && response.getErrorList().length > 0) {
            showSnack(response.getErrorsAsFormattedString());
        } else {
            showSnack(getString(R.string.server_side_issue));
        }
    }
}
