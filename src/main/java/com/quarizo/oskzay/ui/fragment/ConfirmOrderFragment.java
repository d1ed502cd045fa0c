package com.quarizo.oskzay.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.BillingAddress;
import com.quarizo.oskzay.model.CartProduct;
import com.quarizo.oskzay.model.CheckOutRequestModel;
import com.quarizo.oskzay.model.PaymentResponseModel;
import com.quarizo.oskzay.model.PickupPointItem;
import com.quarizo.oskzay.model.SaveTransactionStatusModel;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.networking.response.CheckoutOrderSummaryResponse;
import com.quarizo.oskzay.networking.response.OrderTotalResponse;
import com.quarizo.oskzay.paymentview.PaymentGateWay;
import com.quarizo.oskzay.paymentview.PaymentSuccessSeltaTraModel;
import com.quarizo.oskzay.rxjava.RxJavaUtils;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.activity.AuthorizeDotNetPaymentMethodActivity;
import com.quarizo.oskzay.ui.adapter.CheckoutOrderProductAdapter;
import com.quarizo.oskzay.ui.adapter.FragmentClass;
import com.quarizo.oskzay.utils.ApisModel;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Order review and placement. It shows the order as the server will place it (lines, totals,
 * delivery or pickup address). While the checkout still lacks a shipping method (door delivery of
 * a shippable cart) or a payment method, the button leads to that step; once both are chosen it
 * places the order: cash on delivery at once, Authorize.Net and the wallet only after their
 * processor reports the payment. A placed order empties the cart badge and opens the receipt.
 */
public class ConfirmOrderFragment extends BaseFragment {

    static final int REQUEST_AUTHORIZE_NET = 444;
    static final int REQUEST_WALLET = 555;
    /** PaymentGateWay finishes with this result code, paid or not. */
    static final int RESULT_WALLET = 333;
    /** The wallet's response code of a completed transfer. */
    static final String WALLET_PAID_CODE = "0";

    @BindView(R.id.tv_subtotal)
    CustomTextView subTotalTextView;
    @BindView(R.id.tv_shipping)
    CustomTextView shippingTextView;
    @BindView(R.id.tv_tax)
    CustomTextView taxTextView;
    @BindView(R.id.taxRow)
    LinearLayout taxRow;
    @BindView(R.id.tv_Total)
    CustomTextView totalAmountTextView;
    @BindView(R.id.tv_discount)
    CustomTextView discountTextView;
    @BindView(R.id.btn_continue)
    CustomTextView confirmButton;
    @BindView(R.id.tr_discount)
    LinearLayout discountTableRow;
    @BindView(R.id.rclv_chekoutProductList)
    RecyclerView checkoutProductList;
    @BindView(R.id.ll_billing_address)
    LinearLayout billingAddressLinearLayout;
    @BindView(R.id.ll_shipping_address)
    LinearLayout ll_shipping_address;
    @BindView(R.id.ll_store_address)
    LinearLayout ll_store_address;
    @BindView(R.id.shippingLayout)
    LinearLayout shippingLayout;
    @BindView(R.id.storeLayouts)
    LinearLayout storeLayouts;
    @BindView(R.id.taxKey)
    CustomTextView taxKey;
    @BindView(R.id.tv_addresss)
    CustomTextView tv_addresss;
    @BindView(R.id.tv_citys)
    CustomTextView tv_citys;
    @BindView(R.id.tv_countrys)
    CustomTextView tv_countrys;
    @BindView(R.id.label_deliveryAddress)
    CustomTextView label_deliveryAddress;
    @BindView(R.id.progress)
    ProgressBar progressBar;

    private CheckoutOrderSummaryResponse summary = null;
    private boolean placingOrder = false;
    private Disposable confirmRequest;
    /** A payment taken while the summary was still loading: method, transaction, status, description. */
    private String[] pendingPayment = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            getActivity().setTitle(getString(R.string.checkout_confirm_order));
        }
        checkoutProductList.setLayoutManager(new LinearLayoutManager(getActivity()));
        checkoutProductList.setNestedScrollingEnabled(false);
        confirmButton.setOnClickListener(v -> onConfirm());
        confirmButton.setEnabled(false);
        showPlacing(false);
        summary = null;
        RetroClient.getApi().getCheckoutOrderSummary().enqueue(new CustomCB<CheckoutOrderSummaryResponse>(getView()));
    }

    public void onEvent(CheckoutOrderSummaryResponse response) {
        if (getView() == null) {
            return;
        }
        summary = response;
        List<CartProduct> items = response.getItems() != null ? response.getItems() : new ArrayList<>();
        checkoutProductList.setAdapter(new CheckoutOrderProductAdapter(getActivity(), items, this, preferenceService));
        showTotals(response.getOrderTotalResponseModel());
        showAddress(response);
        confirmButton.setEnabled(!items.isEmpty());
        confirmButton.setText(nextStep() == FragmentClass.ConfirmOrder ? R.string.checkout_confirm : R.string.checkout_continue);
        if (pendingPayment != null) {
            String[] payment = pendingPayment;
            pendingPayment = null;
            completePaidCheckout(payment[0], payment[1], payment[2], payment[3]);
        }
    }

    /**
     * Amounts starting with "0" (no tax, no discount) hide their rows.
     */
    private void showTotals(OrderTotalResponse totals) {
        if (totals == null) {
            return;
        }
        subTotalTextView.setText(AppUtils.getMMKString(subTotalTextView.getTextSize(), totals.getSubTotal(), 0));
        String shipping = totals.getShipping();
        shippingTextView.setText(shipping != null && shipping.startsWith("0")
                ? getString(R.string.free)
                : AppUtils.getMMKString(shippingTextView.getTextSize(), shipping, 0));
        boolean hasTax = totals.getTax() != null && !totals.getTax().startsWith("0");
        taxRow.setVisibility(hasTax ? View.VISIBLE : View.GONE);
        taxTextView.setText(AppUtils.getMMKString(taxTextView.getTextSize(), totals.getTax(), 0));
        boolean hasDiscount = parseAmount(totals.getOrderTotalDiscount()) > 0;
        discountTableRow.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
        discountTextView.setText(AppUtils.cutNull(totals.getOrderTotalDiscount()));
        totalAmountTextView.setText(AppUtils.getMMKString(totalAmountTextView.getTextSize(), totals.getOrderTotal(), 0));
    }

    /**
     * A pickup order shows the pickup point, any other the delivery address; the shipping and
     * payment methods chosen so far show below.
     */
    private void showAddress(CheckoutOrderSummaryResponse response) {
        boolean pickup = response.isSelectedPickUpInStore();
        label_deliveryAddress.setText(pickup ? R.string.pickup_address : R.string.delivery_address);

        BillingAddress address = response.getBillingAddress();
        billingAddressLinearLayout.setVisibility(!pickup && address != null ? View.VISIBLE : View.GONE);
        if (address != null) {
            String lineOne = AppUtils.cutNull(address.getAddress1());
            String lineTwo = AppUtils.cutNull(address.getAddress2());
            tv_addresss.setText(lineTwo.isEmpty() ? lineOne : lineOne + ", " + lineTwo);
            tv_citys.setText(AppUtils.cutNull(address.getCity()));
            tv_countrys.setText(AppUtils.cutNull(address.getStateProvinceName()));
        }

        PickupPointItem pickupPoint = response.getPickupPoint();
        storeLayouts.setVisibility(pickup && pickupPoint != null ? View.VISIBLE : View.GONE);
        if (pickupPoint != null) {
            ((TextView) ll_store_address.findViewById(R.id.tv_store_name)).setText(AppUtils.cutNull(pickupPoint.getName()));
            ((TextView) ll_store_address.findViewById(R.id.tv_store_address)).setText(AppUtils.cutNull(pickupPoint.getDescription()));
        }

        String shippingMethod = AppUtils.cutNull(response.getShippingMethod());
        String paymentMethod = AppUtils.cutNull(response.getPaymentMethod());
        shippingLayout.setVisibility(shippingMethod.isEmpty() && paymentMethod.isEmpty() ? View.GONE : View.VISIBLE);
        ((TextView) ll_shipping_address.findViewById(R.id.tv_shipping_method)).setText(shippingMethod);
        ((TextView) ll_shipping_address.findViewById(R.id.tv_payment_method)).setText(paymentMethod);
    }

    /**
     * The step the checkout still needs, or FragmentClass.ConfirmOrder when it can be placed.
     */
    private int nextStep() {
        if (summary.isShippable() && !summary.isSelectedPickUpInStore() && AppUtils.cutNull(summary.getShippingMethod()).isEmpty()) {
            return FragmentClass.ShippingMethod;
        }
        if (AppUtils.cutNull(summary.getPaymentMethodSystemName()).isEmpty()) {
            return FragmentClass.PaymentMethod;
        }
        return FragmentClass.ConfirmOrder;
    }

    private void onConfirm() {
        if (summary == null || placingOrder) {
            return;
        }
        int step = nextStep();
        if (step != FragmentClass.ConfirmOrder) {
            BaseCheckoutStepFragment.openStep(this, step);
            return;
        }
        placeOrder(summary.getPaymentMethodSystemName());
    }

    /**
     * Only cash on delivery is placed without a processor. A method the app cannot pay with sends
     * the customer back to choose another.
     */
    private void placeOrder(String paymentMethod) {
        switch (paymentMethod) {
            case BaseCheckoutStepFragment.CASH_ON_DELIVERY:
                showPlacing(true);
                RetroClient.getApi().venderWiseConfirmCheckout(new CheckOutRequestModel(vendorIds(), paymentMethod))
                        .enqueue(new CustomCB<PaymentResponseModel>(getView()) {
                            @Override
                            public void onResponse(@NonNull Call<PaymentResponseModel> call, @NonNull Response<PaymentResponseModel> response) {
                                if (response.code() != 200 || response.body() == null) {
                                    showPlacing(false);
                                }
                                super.onResponse(call, response);
                            }

                            @Override
                            public void onFailure(@NonNull Call<PaymentResponseModel> call, @NonNull Throwable t) {
                                showPlacing(false);
                                super.onFailure(call, t);
                            }
                        });
                break;
            case BaseCheckoutStepFragment.AUTHORIZE_NET:
                startActivityForResult(new Intent(getActivity(), AuthorizeDotNetPaymentMethodActivity.class), REQUEST_AUTHORIZE_NET);
                break;
            case BaseCheckoutStepFragment.WALLET:
                Intent intent = new Intent(getActivity(), PaymentGateWay.class);
                intent.putExtra("amount", (double) orderTotal());
                intent.putExtra("number", ApisModel.Companion.getMERCHANT_NUMBER());
                startActivityForResult(intent, REQUEST_WALLET);
                break;
            default:
                showSnack(getString(R.string.checkout_payment_method_unavailable));
                BaseCheckoutStepFragment.openStep(this, FragmentClass.PaymentMethod);
                break;
        }
    }

    /**
     * One order per vendor: the vendors of the lines, each once.
     */
    private List<Integer> vendorIds() {
        List<Integer> ids = new ArrayList<>();
        if (summary.getItems() != null) {
            for (CartProduct product : summary.getItems()) {
                if (product.getVendorId() != null && !ids.contains(product.getVendorId())) {
                    ids.add(product.getVendorId());
                }
            }
        }
        return ids;
    }

    private int orderTotal() {
        return summary.getOrderTotalResponseModel() != null ? summary.getOrderTotalResponseModel().getOrderTotalInt() : 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_AUTHORIZE_NET) {
            String transactionId = data != null ? data.getStringExtra(AuthorizeDotNetPaymentMethodActivity.EXTRA_TRANSACTION_ID) : null;
            if (resultCode == Activity.RESULT_OK && !AppUtils.cutNull(transactionId).isEmpty()) {
                completePaidCheckout(BaseCheckoutStepFragment.AUTHORIZE_NET, transactionId, "Approved", "Authorize.Net");
            } else {
                showSnack(getString(R.string.checkout_payment_not_completed));
            }
        } else if (requestCode == REQUEST_WALLET) {
            PaymentSuccessSeltaTraModel payment = resultCode == RESULT_WALLET && data != null
                    ? (PaymentSuccessSeltaTraModel) data.getSerializableExtra("payment") : null;
            if (payment != null && WALLET_PAID_CODE.equals(payment.getResponseCode())
                    && !AppUtils.cutNull(payment.getTransactionId()).isEmpty()) {
                completePaidCheckout(BaseCheckoutStepFragment.WALLET, payment.getTransactionId(), payment.getResponseCode(), AppUtils.cutNull(payment.getDescription()));
            } else {
                showSnack(getString(R.string.checkout_payment_not_completed));
            }
        }
    }

    /**
     * Places the order for a payment the processor took; the server checks the transaction.
     */
    private void completePaidCheckout(String paymentMethod, String transactionId, String status, String description) {
        if (summary == null) {
            // The summary is still loading: the order is placed once it arrives.
            pendingPayment = new String[]{paymentMethod, transactionId, status, description};
            return;
        }
        SaveTransactionStatusModel transaction = new SaveTransactionStatusModel((double) orderTotal(), paymentMethod,
                description, transactionId, status, parseAmount(summary.getOrderTotalResponseModel() != null
                ? summary.getOrderTotalResponseModel().getOrderTotalDiscount() : null));
        showPlacing(true);
        confirmRequest = RetroClient.getApi().confirmCheckout(transaction)
                .compose(RxJavaUtils.<PaymentResponseModel>applySchedulers())
                .subscribe(placed -> onEvent(placed), error -> {
                    showPlacing(false);
                    if (getView() != null) {
                        showSnack(getString(R.string.server_side_issue));
                    }
                });
    }

    public void onEvent(PaymentResponseModel response) {
        showPlacing(false);
        if (getView() == null) {
            return;
        }
        if (response.getOrders() == null || response.getOrders().isEmpty()) {
            showSnack(getString(R.string.server_side_issue));
            return;
        }
        Utility.setCartCounter(0);
        preferenceService.SetPreferenceValue(PreferenceService.IS_PAYMENT_DONE, true);

        Bundle bundle = new Bundle();
        bundle.putSerializable("PaymentDoneResponse", response);
        PaymentDoneSuccessfullyFragment receipt = new PaymentDoneSuccessfullyFragment();
        receipt.setArguments(bundle);
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            // The checkout screens go: back from the receipt returns to the first screen.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fragmentManager.beginTransaction().replace(R.id.container, receipt).addToBackStack(null).commit();
        }
    }

    private void showPlacing(boolean placing) {
        placingOrder = placing;
        if (progressBar != null) {
            progressBar.setVisibility(placing ? View.VISIBLE : View.GONE);
        }
        if (confirmButton != null) {
            confirmButton.setEnabled(!placing && summary != null);
        }
    }

    /**
     * The number in an amount text such as "-1,500 MMK"; 0 when there is none.
     */
    private static double parseAmount(String amount) {
        if (amount == null) {
            return 0;
        }
        String digits = amount.replaceAll("[^0-9.]", "");
        try {
            return digits.isEmpty() ? 0 : Double.parseDouble(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onDestroyView() {
        if (confirmRequest != null) {
            confirmRequest.dispose();
            confirmRequest = null;
        }
        super.onDestroyView();
    }
}
