package com.quarizo.oskzay.ui.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.BillingAddress;
import com.quarizo.oskzay.model.CartProduct;
import com.quarizo.oskzay.model.OrderDetailsResponse;
import com.quarizo.oskzay.mvp.ui.ratingandreview.RatingAndReviewFragment;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.networking.response.ReOrderResponse;
import com.quarizo.oskzay.ui.activity.MainActivity;
import com.quarizo.oskzay.ui.adapter.CustomerOrderStatusAdapter;
import com.quarizo.oskzay.ui.adapter.OrderDetailsProductAdapter;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.DateUtils;
import com.quarizo.oskzay.utils.ProductDetailsPDFInvoiceCreater;

import java.util.ArrayList;

/**
 * One order (argument "orderId"): its items, totals, delivery address and status notes, with
 * "order again" (the items go back into the cart, which then opens) and the invoice as a PDF.
 */
public class CustomerOrderDetailsFragment extends BaseFragment implements OrderDetailsProductAdapter.OnRatingClick {

    private static final int REQUEST_INVOICE_PERMISSIONS = 301;
    /** ProductDetailsPDFInvoiceCreater writes nothing without it (it prints the device id). */
    private static final String[] INVOICE_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};

    private int orderId;
    private OrderDetailsResponse orderDetails;

    private TextView txtNumber;
    private TextView txtDate;
    private TextView txtStatus;
    private TextView txtSubtotal;
    private TextView txtShipping;
    private TextView txtTax;
    private TextView txtDiscount;
    private TextView txtTotal;
    private TextView txtAddress;
    private RecyclerView rvProducts;
    private RecyclerView rvNotes;

    public CustomerOrderDetailsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_customer_order_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkEventBusRegistration();
        requireActivity().setTitle(getString(R.string.account_order_details));
        orderId = getArguments() != null ? getArguments().getInt("orderId") : 0;

        txtNumber = view.findViewById(R.id.txt_order_details_number);
        txtDate = view.findViewById(R.id.txt_order_details_date);
        txtStatus = view.findViewById(R.id.txt_order_details_status);
        txtSubtotal = view.findViewById(R.id.txt_order_details_subtotal);
        txtShipping = view.findViewById(R.id.txt_order_details_shipping);
        txtTax = view.findViewById(R.id.txt_order_details_tax);
        txtDiscount = view.findViewById(R.id.txt_order_details_discount);
        txtTotal = view.findViewById(R.id.txt_order_details_total);
        txtAddress = view.findViewById(R.id.txt_order_details_address);
        rvProducts = view.findViewById(R.id.rv_order_details_products);
        rvNotes = view.findViewById(R.id.rv_order_details_notes);

        view.findViewById(R.id.btn_order_details_reorder).setOnClickListener(v -> reorder());
        view.findViewById(R.id.btn_order_details_invoice).setOnClickListener(v -> writeInvoice());

        RetroClient.getApi().getOrderDetails(orderId).enqueue(new CustomCB<>(view));
    }

    public void onEvent(OrderDetailsResponse response) {
        if (getView() == null) {
            return;
        }
        orderDetails = response;
        String status = AppUtils.cutNull(response.getOrderStatus());
        txtNumber.setText(getString(R.string.txt_order_number) + " " + AppUtils.cutNull(response.getCustomOrderNumber()));
        txtDate.setText(getString(R.string.account_order_date, DateUtils.parseDate(DateUtils.getDate(AppUtils.cutNull(response.getCreatedOn()), DateUtils.getInputType(1)), "EEE dd MMM yyyy hh:mm:ss a")));
        txtStatus.setText(getString(R.string.account_order_status, status));
        txtSubtotal.setText(getString(R.string.account_subtotal, AppUtils.cutNull(response.getOrderSubtotal())));
        txtShipping.setText(getString(R.string.account_shipping, AppUtils.cutNull(response.getOrderShipping())));
        txtTax.setText(getString(R.string.account_tax, AppUtils.cutNull(response.getTax())));
        txtDiscount.setText(getString(R.string.account_discount, AppUtils.cutNull(response.getOrderTotalDiscount())));
        txtTotal.setText(getString(R.string.account_total, AppUtils.cutNull(response.getOrderTotal())));
        txtAddress.setText(addressText(response.isPickUpInStore() ? response.getPickupAddress() : response.getShippingAddress()));

        ArrayList<CartProduct> items = response.getItems() != null ? new ArrayList<>(response.getItems()) : new ArrayList<>();
        OrderDetailsProductAdapter productAdapter = new OrderDetailsProductAdapter(getActivity(), items, status);
        productAdapter.setOnRatingListener(this);
        rvProducts.setAdapter(productAdapter);

        rvNotes.setAdapter(new CustomerOrderStatusAdapter(getActivity(), response.getOrderNotes() != null ? response.getOrderNotes() : new ArrayList<>()));
    }

    private String addressText(BillingAddress address) {
        if (address == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{address.getFirstName(), address.getAddress1(), address.getAddress2(),
                address.getCity(), address.getStateProvinceName(), address.getPhoneNumber()}) {
            if (!AppUtils.cutNull(part).isEmpty()) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(part);
            }
        }
        return text.toString();
    }

    private void reorder() {
        RetroClient.getApi().getReOrder(orderId).enqueue(new CustomCB<>(getView()));
    }

    public void onEvent(ReOrderResponse response) {
        if (response.getStatusCode() == 200) {
            String message = AppUtils.cutNull(response.getSuccessMessage());
            showToast(message.isEmpty() ? getString(R.string.account_reorder_done) : message);
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).goMenuItemFragment(new CartFragment());
            }
        } else if (response.getErrorList() != null && response.getErrorList().length > 0) {
            showToast(response.getErrorsAsFormattedString());
        } else {
            showToast(getString(R.string.some_thing_went));
        }
    }

    private void writeInvoice() {
        if (orderDetails == null) {
            return;
        }
        for (String permission : INVOICE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(INVOICE_PERMISSIONS, REQUEST_INVOICE_PERMISSIONS);
                return;
            }
        }
        ProductDetailsPDFInvoiceCreater.getInstance(orderDetails, requireActivity());
        showToast(getString(R.string.account_invoice_saved));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_INVOICE_PERMISSIONS) {
            return;
        }
        if (grantResults.length > 0 && AppUtils.verifyPermissions(grantResults)) {
            writeInvoice();
        } else {
            showToast(getString(R.string.account_invoice_permission));
        }
    }

    /**
     * A delivered item's "write a review": the product's review screen, prefilled from the
     * customer's earlier review.
     */
    @Override
    public void OnRatingClickListener(int pId) {
        String orderNumber = orderDetails != null ? orderDetails.getCustomOrderNumber() : null;
        gotoNewFragment(new RatingAndReviewFragment("UserReview", orderId, pId, orderNumber));
    }
}
