package com.quarizo.oskzay.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.BillingAddress;
import com.quarizo.oskzay.ui.fragment.BillingAddressFragment;

/**
 * Edits one saved delivery address from the customer's account: the address comes in the
 * "billing_address" extra and is shown in the address form, which calls removeDeliveryFragment
 * once the server took the change. The activity then closes with RESULT_OK; without an address to
 * edit it closes at once.
 */
public class MyaccountActivity extends BaseActivity {

    public static final String EXTRA_BILLING_ADDRESS = "billing_address";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myaccount);
        initDefaultActionBar(findViewById(R.id.rl_myaccount_root));

        BillingAddress address = (BillingAddress) getIntent().getSerializableExtra(EXTRA_BILLING_ADDRESS);
        if (address == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putSerializable("billing_address", address);
            arguments.putBoolean("IS_COME_FROM_MYACCOUNT", true);
            Fragment fragment = new BillingAddressFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    /**
     * The address form is done: it leaves, and so does this screen.
     */
    public void removeDeliveryFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        setResult(RESULT_OK);
        finish();
    }
}
