/*
 * Hosts the filter screens in one frame. It takes the ProductsResponse passed in the intent,
 * creates the presenter, sets up the toolbar and adds FilterFragment as the first back-stack
 * entry. Fragments drive navigation through nextFragment, which adds a fragment class not yet
 * shown or pops back to one already on the stack, and through setTitle, which writes the toolbar
 * text. Back from FilterFragment closes the activity, and deeper fragments are popped normally.
 * Shared data is exposed through getDetails, dateSelectedItem and getCategoryId.
 */
package com.quarizo.oskzay.mvp.ui.filteroption;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.filter.filternew.DataItemFilterMain;
import com.quarizo.oskzay.mvp.ui.filteroption.filter.FilterAdapter;
import com.quarizo.oskzay.mvp.ui.filteroption.filter.FilterFragment;
import com.quarizo.oskzay.networking.response.ProductsResponse;

public class FilterMainActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener, FragmentListener, FilterMainActivityListener {


    @BindView(R.id.tool_filter)
    Toolbar toolFilter;
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.frame_filter)
    FrameLayout frameFilter;
    private Context mContext;
    private FilterMainActivityPresenter presenter;
    private FilterAdapter filterAdapter;
    private String[] arrayLength;
    /**
     * Public, and holds the item last stored by setCureentItem. It is null until then.
     */
    public DataItemFilterMain dateSelectedItem;
    /**
     * Never reassigned, so getCategoryId always returns 0.
     */
    private int categoryId = 0;
    private ProductsResponse productsResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_filter_new);
        ButterKnife.bind(this);
        initUi();
    }

    private void initUi() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle data = intent.getExtras();
            if (data != null) {
                // The ProductsResponse travels under the key "categoryId". It stays null when the
                // intent carries no extras.
                productsResponse = (ProductsResponse) data.getSerializable("categoryId");
            }
        }

        // The presenter is created before the fragment is added, and its constructor takes this
        // activity's context.
        presenter = new FilterMainActivityPresenter(this);
        initToolbar();
        initFragment();
    }

    private void initToolbar() {
        setSupportActionBar(toolFilter);
        txtToolbar.setText(getString(R.string.filter));
        toolFilter.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_nav_arrow_back));
        toolFilter.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errMsg) {

    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    public ProductsResponse getDetails() {
        return productsResponse;
    }



    private void initFragment() {

        FilterFragment fragment = new FilterFragment();
        // The class name serves as both tag and back-stack name, and nextFragment and
        // isFragmentInBackStack later match on it. commitAllowingStateLoss lets the commit go
        // through even after state is saved, at the cost of losing it on restore.
        this.getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_filter, fragment, fragment.getClass().getName())
                .addToBackStack(fragment.getClass().getName())
                .commitAllowingStateLoss();
        this.getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public void onBackPressed() {

        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.frame_filter);

        // FilterFragment is the bottom back-stack entry, so popping it would leave an empty frame.
        // The activity is finished instead.
        if (currentFragment instanceof FilterFragment) {
            finish();
        } else {
            super.onBackPressed();
        }

    }


    @Override
    public void onBackStackChanged() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_filter);
        if (fragment != null) {
            // onResume is called directly on the fragment now in the frame, so its resume code
            // reruns after a pop even though its lifecycle state did not change.
            fragment.onResume();
        }

    }

    @Override
    public void nextFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Only one fragment per class is kept. When one with the same tag already exists, the new
        // instance goes unused and the stack is popped back to the existing one.
        if (fragmentManager.findFragmentByTag(fragment.getClass().getName()) != null) {
            int fragmentposition = isFragmentInBackStack(fragmentManager, fragment.getClass().getName());
            // Example: with the stack FilterFragment, A, B and A requested, isFragmentInBackStack
            // returns 2, so entry 2 (B) and everything above it are popped and A shows again. If A
            // is the top entry, the search skips it and nothing happens.
            if (fragmentposition != -1 && fragmentManager.getBackStackEntryCount()>fragmentposition) {
                FragmentManager.BackStackEntry popbackstackfragment
                        = fragmentManager.getBackStackEntryAt(fragmentposition);
                fragmentManager.popBackStack(popbackstackfragment.getId()
                        , FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } else {
            // A new class is added on top of the current fragment and recorded under its class
            // name.
            transaction.add(R.id.frame_filter, fragment, fragment.getClass().getName())
                    .addToBackStack(fragment.getClass().getName())
                    .commitAllowingStateLoss();
        }
    }


    @Override
    public void setTitle(CharSequence title) {
        // Overrides Activity.setTitle to write into the custom toolbar TextView.
        txtToolbar.setText(title);
    }

    /**
     * Scans every entry except the top one and returns the index just after the first entry whose
     * name equals s. It returns -1 when none matches.
     */
    private int isFragmentInBackStack(final FragmentManager fragmentManager, String s) {
        int i = 0;
        for (; i < fragmentManager.getBackStackEntryCount() - 1; i++) {
            if (s.equals(fragmentManager.getBackStackEntryAt(i).getName())) {
                i++;
                return i;
            }
        }
        return -1;
    }

    public void hideToolBar() {
        // Only the back arrow is removed, and the toolbar stays visible.
        toolFilter.setNavigationIcon(null);
    }

    @Override
    public int getCategoryId() {
        return categoryId;
    }

    public void setCureentItem(DataItemFilterMain dataItem) {
        dateSelectedItem = dataItem;
    }
}
