/*
 * Shows the customer's orders in a list, or an empty-state panel with a continue-shopping button.
 * On view creation it binds views, sets the title, prepares the RecyclerView and adapter, and
 * enqueues the orders request through RetroClient. Two onEvent handlers react afterwards: an
 * orders response toggles between the list and the empty panel, and an order-details event opens
 * CustomerOrderDetailsFragment on the back stack. releaseObj clears the adapter, cached view and
 * TAG, and runs from both onDestroyView and onDestroy.
 */
package com.quarizo.oskzay.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.event.OrderDetailsEvent;
import com.quarizo.oskzay.model.CustomerOrdersResponse;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.ui.activity.MainActivity;
import com.quarizo.oskzay.ui.adapter.CustomerOrderAdapter;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class CustomerOrdersFragment extends BaseFragment {

    @BindView(R.id.recycler_view_orders)
    RecyclerView mRecyclerView;
    @BindView(R.id.order_not_fount)
    LinearLayout order_not_fount;
    @BindView(R.id.btn_continue_shopping)
    Button continueShopping;


    private CustomerOrderAdapter mAdapter = null;

    private View view = null;
    private String TAG = CustomerOrdersFragment.class.getSimpleName();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached for a later onCreateView, but releaseObj nulls it in
        // onDestroyView, so a recreated view is inflated afresh.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_customer_orders, container, false);
        }
        // Binding runs on every call, even with a cached view, so the @BindView fields always
        // point at the current view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkEventBusRegistration();
        Objects.requireNonNull(getActivity()).setTitle(getString(R.string.my_order));
        ((MainActivity) getActivity()).showHideCart(true);
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new CustomerOrderAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        continueShopping.setOnClickListener(v -> {
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStack();
            }
        });
        callGetCustomerOrdersWebservice();
    }

    //get orders
    private void callGetCustomerOrdersWebservice() {
        RetroClient.getApi().getCustomerOrders().enqueue(new CustomCB<CustomerOrdersResponse>(getView()));
    }


    public void onEvent(CustomerOrdersResponse event) {
        // Only a 200 status is acted on; any other code leaves the list and empty panel as they
        // are. A null list and an empty list both show the empty panel.
        if (event.getStatusCode() == 200) {
            if (event.getOrders() != null) {
                if (event.getOrders().size() > 0) {
                    order_not_fount.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mAdapter.loadData(event.getOrders());
                    // Clearing the recycled pool before notifyDataSetChanged discards cached view
                    // holders, so rows are rebuilt for the new data instead of reusing holders
                    // laid out for old data.
                    mRecyclerView.getRecycledViewPool().clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    order_not_fount.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
            } else {
                order_not_fount.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Opens the details screen for the event's id under the key orderId; add keeps this fragment
     * underneath, and addToBackStack lets Back return to it.
     */
    public void onEvent(OrderDetailsEvent event) {
        CustomerOrderDetailsFragment fragment = new CustomerOrderDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", event.getId());
        fragment.setArguments(bundle);
        if (getFragmentManager() != null) {
            // commitAllowingStateLoss lets the transaction run even after state has been saved, at
            // the cost of the transaction being lost if the activity is later restored.
            getFragmentManager().beginTransaction().add(R.id.container, fragment).addToBackStack(null).commitAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        releaseObj();
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        releaseObj();
        super.onDestroy();
    }

    /**
     * Each step is null-guarded, so running from onDestroyView and again from onDestroy is
     * harmless: the second call finds everything already null.
     */
    private void releaseObj() {
        if (mAdapter != null) {
            mAdapter.releaseObj();
            mAdapter = null;
        }

        if (view != null) {
            view = null;
        }


        if (TAG != null) {
            TAG = null;
        }
    }


}
