/*
 * Hosts the filter screen: it reads the product data from the launching intent, sets up the custom
 * toolbar and adds the first filter fragment to the container. Fragments call back through
 * FragmentListenerNew to set the title and push further fragments, which are tagged and
 * back-stacked by class name, and they read the data through getDetails. Pressing back on the
 * first fragment closes the activity.
 */
package com.quarizo.oskzay.mvp.ui.filterupdatedui;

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
import com.quarizo.oskzay.mvp.ui.filteroption.FilterMainActivityListener;
import com.quarizo.oskzay.mvp.ui.filteroption.FilterMainActivityPresenter;
import com.quarizo.oskzay.mvp.ui.filteroption.filter.FilterAdapter;
import com.quarizo.oskzay.mvp.ui.filterupdatedui.fragments.FilterFragmentUpdate;
import com.quarizo.oskzay.networking.response.ProductsResponse;

import java.util.Objects;

public class FilterMainActivityNew extends AppCompatActivity implements
        FragmentManager.OnBackStackChangedListener,
        FragmentListenerNew, FilterMainActivityListener {
    @BindView(R.id.tool_filter)
    Toolbar toolFilter;
    @BindView(R.id.txt_toolbar)
    TextView txtToolbar;
    @BindView(R.id.frame_filter)
    FrameLayout frameFilter;
    private Context mContext;
    private FilterMainActivityPresenter presenter;


    private FilterAdapter filterAdapter;
    private int categoryId = 0;
    private String[] arrayLength;
    public DataItemFilterMain dateSelectedItem;

    private ProductsResponse productsResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_filter_updated);
        // Binding must follow setContentView, since it finds the toolbar and container in the
        // inflated layout, and must precede initUi, which uses them.
        ButterKnife.bind(this);
        initUi();
    }

    @SuppressWarnings("ConstantConditions")
    private void initUi() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // The ProductsResponse travels under the key "categoryId"; an intent without extras
            // makes requireNonNull throw, and a missing key leaves productsResponse null.
            productsResponse = (ProductsResponse) Objects.requireNonNull(bundle).getSerializable("categoryId");
        }

        presenter = new FilterMainActivityPresenter(this);
        initToolbar();
        initFragment();

    }


    private void initToolbar() {
        setSupportActionBar(toolFilter);
        txtToolbar.setText(getString(R.string.filter));
        toolFilter.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_nav_arrow_back));
        // Routes through onBackPressed, so the arrow and the system back button behave alike.
        toolFilter.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public ProductsResponse getDetails() {
        return productsResponse;
    }


    private void initFragment() {
        FilterFragmentUpdate f = new FilterFragmentUpdate();
        // The first fragment is back-stacked too, so onBackPressed finishes the activity on it
        // rather than popping it and leaving the container empty.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_filter, f,
                f.getClass().getName()).addToBackStack(f.getClass().getName())
                .commitAllowingStateLoss();
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }


    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_filter);
        if (fragment instanceof FilterFragmentUpdate) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackStackChanged() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_filter);
        // findFragmentById gives the topmost fragment in the container, so after a pop the one now
        // showing has onResume run again.
        if (fragment != null)
            fragment.onResume();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes to the custom toolbar text view, not the action bar title.
        txtToolbar.setText(title);
    }

    @Override
    public void nextFragment(Fragment fragment, boolean addToBackStack, Integer... anim) {
        FragmentManager sfm = getSupportFragmentManager();
        FragmentTransaction ft = sfm.beginTransaction();

        // If a fragment of the same class is already added, no new one is added; instead, when
        // isFragmentInBackStack finds an index inside the stack, entries are popped down to and
        // including that one.
        if (sfm.findFragmentByTag(fragment.getClass().getName()) != null) {
            int stackID = isFragmentInBackStack(sfm, fragment.getClass().getName());
            if (stackID != -1)
                if (sfm.getBackStackEntryCount() > stackID) {
                    sfm.popBackStack(sfm.getBackStackEntryAt(stackID).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }

        } else {
            // Two ids set the enter and exit animations, and four also set pop enter and pop exit;
            // any other count adds the fragment without animation.
            if (anim.length == 2) {
                ft.setCustomAnimations(anim[0], anim[1]);
            } else if (anim.length == 4) {
                ft.setCustomAnimations(anim[0], anim[1], anim[2], anim[3]);
            }
            ft.add(R.id.frame_filter, fragment, fragment.getClass().getName());
            if (addToBackStack) {
                ft.addToBackStack(fragment.getClass().getName());
            }
            // Allowing state loss avoids an exception when this is called after state is saved,
            // but the change may not be restored.
            ft.commitAllowingStateLoss();
        }
    }

    private int isFragmentInBackStack(FragmentManager fragmentManager, String fragmentTagName) {
        // Checks entries from 0 up to, but not including, the last one and returns the match's
        // index plus one, or -1. Example: with entries A, B, C, a search for A gives 1 and a
        // search for C gives -1.
        for (int index = 0; index < fragmentManager.getBackStackEntryCount() - 1; index++) {
            if (fragmentTagName.equals(fragmentManager.getBackStackEntryAt(index).getName())) {
                return index + 1;
            }
        }
        return -1;
    }


    public void hideToolBar() {
        toolFilter.setNavigationIcon(null);
    }

    @Override
    public int getCategoryId() {
        // Stays 0 since nothing in this class assigns categoryId.
        return categoryId;
    }

    public void setCureentItem(DataItemFilterMain dateSelectedItem) {
        this.dateSelectedItem = dateSelectedItem;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {

    }
}
