/*
 * Shows nearby agents for cash-in. Once location permission is settled, it starts tracking through
 * the main activity's mapper, keeps the first fix as the user's position, and asks NearByPresenter
 * for agents near it. The presenter reads latitude(), longitude() and amount() back from this
 * fragment to build each request, and reports through successFromServer, showError and
 * hideLoading. Results fill the RecyclerView adapter, while a null or empty list locks the filter
 * drawer and shows the no-record label. Filter choices arrive through apiCall and go to the
 * presenter's filterApi. Tapping an agent opens a map activity with that item.
 */
package com.quarizo.oskzay.mvp.ui.cashin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.cashin.cashinresponsemodel.ContentItem;
import com.quarizo.oskzay.mvp.ui.cashin.map.NearByAgentMapActivity;
import com.quarizo.oskzay.ui.activity.MainActivity;
import com.quarizo.oskzay.ui.fragment.BaseFragment;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.callback.CurrentLocationCallback;
import com.quarizo.oskzay.utils.dialog.AppDialogs;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class NearByOk$ServiceFragment extends BaseFragment implements NearByListener, FragmentListener, CurrentLocationCallback, AgentListAdapter.OnViewClicked {
    private MainActivity mainActivity;
    /**
     * Both coordinates stay 0.0 until the first currentLocation callback, and every request reads
     * them through latitude() and longitude().
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    private double amount = 0.0;
    @BindView(R.id.rel_agent_list)
    RecyclerView relAgentList;
    @BindView(R.id.fab_btn)
    FloatingActionButton fabBtn;
    @BindView(R.id.txtNoRecord)
    TextView txtNoRecord;
    private NearByPresenter nearByPresenter;
    private Unbinder unbinder;
    @BindView(R.id.drawer_filter)
    DrawerLayout drawerFilter;

    private AgentListAdapter agentListAdapter;

    /**
     * Fine and coarse location are checked and requested together as one set.
     */
    public static final String[] MULTI_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION


    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.fragment_cash_in, container, false);

        // Must run before any bound field is touched; the Unbinder is kept so onDestroyView can
        // release the views.
        unbinder = ButterKnife.bind(this, v);

        // Kept hidden until a response decides between the list and the empty state.
        txtNoRecord.setVisibility(View.GONE);

        return v;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(getActivity().getResources().getString(R.string.near_by_service));
        initUi();
    }

    private void initUi() {

        mainActivity = (MainActivity) getActivity();
        // Tracking already running is stopped before the permission check may start it again. The
        // cast fails if the host is not MainActivity, and requireNonNull throws if there is no
        // host.
        Objects.requireNonNull(mainActivity).getMapper().disbleTracking(mainActivity);


        checkPermission();

        nearByPresenter = new NearByPresenter(this);


        intRv();
    }

    private void checkPermission() {
        // Runtime permissions start at API 23; older versions grant them at install, so tracking
        // starts straight away.
        if (Build.VERSION.SDK_INT >= 23) {

            if (!AppUtils.chekcPermission(MULTI_PERMISSIONS, getActivity())) {
                // Permissions not granted.
                if (AppUtils.shouldShowPermissionRationale(MULTI_PERMISSIONS, getActivity())) {
                    // If the user has already declined once, the screen is left via back instead
                    // of asking again.
                    // Posted: while this view is being created the fragment manager is still
                    // running the transaction that opened it, and a back press then throws.
                    if (isAdded()) {
                        relAgentList.post(() -> Objects.requireNonNull(getActivity()).onBackPressed());
                    }

                } else {
                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()), MULTI_PERMISSIONS, 100);
                }
            } else {
                locationEnable();
            }


        } else {

            locationEnable();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 100 is the code used by requestPermissions() here; results under 501 are handled the
        // same way.
        // Empty results: the request was cancelled (or came while another was open), nothing to act on.
        if((requestCode == 100||requestCode==501) && grantResults.length > 0)
        {
            // 0 is PackageManager.PERMISSION_GRANTED, and the first entry is fine location, so
            // granting fine location alone is enough to start tracking.
            if (grantResults[0] == 0)
            {
                locationEnable();

            }
            else
            {
                // When fine location was refused, AppUtils.verifyPermissions decides from all
                // results. If it also refuses, checkPermission runs again, which either leaves the
                // screen or asks once more.
                boolean chk = AppUtils.verifyPermissions(grantResults);
                if(chk)
                {
                    locationEnable();
                }else
                {
                    checkPermission();
                }
            }
        }
    }

    private void locationEnable() {
        fetchingLocations();
    }


    private void fetchingLocations() {
        // Registers this fragment as the CurrentLocationCallback. The loading dialog stays up
        // until a response or error calls hideLoading.
        mainActivity.getMapper().enableLocationTracking(this);
        showLoading();
    }


    private void intRv() {
        // Passing this as the click listener routes row taps to onViewClicked(ContentItem).
        agentListAdapter = new AgentListAdapter(getContext(),this);
        relAgentList.setLayoutManager(new LinearLayoutManager(getContext()));
        relAgentList.setAdapter(agentListAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops location callbacks from reaching this fragment after its views are released.
        if (mainActivity != null) {
            mainActivity.getMapper().disbleTracking(mainActivity);
        }
        // Clears the static listener only if it still points here, so a newer instance's
        // registration is not wiped.
        if (Instance.listener == this) {
            Instance.listener = null;
        }

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public double latitude() {
        return latitude;
    }

    @Override
    public double longitude() {
        return longitude;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void successFromServer(List<ContentItem> content) {


        // This fragment becomes the shared FragmentListener only once a response has arrived.
        Instance.listener = this;
        hideLoading();
        // A null list and an empty list both take the no-record path.
        if (content != null && content.size() > 0) {
            txtNoRecord.setVisibility(View.GONE);
            // With results present, the filter drawer may be opened.
            drawerFilter.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

            fabBtn.setVisibility(View.GONE);

            // Replaced on every successful response; it captures that response's list and opens
            // the drawer from the end edge.
            fabBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(content.size()>0) {

                        drawerFilter.openDrawer(Gravity.END);
                    }
                }
            });


            agentListAdapter.loadData(content);
        } else {
            noRecordFound();
        }

    }

    @SuppressLint("RestrictedApi")
    private void noRecordFound() {

        // LOCKED_CLOSED closes the drawer and keeps it from being swiped open, so filters cannot
        // be applied to an empty result.
        drawerFilter.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        txtNoRecord.setVisibility(View.VISIBLE);
        fabBtn.setVisibility(View.GONE);
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public void showLoading() {
        AppDialogs.loadingDialog(getContext(), true, "");
    }

    @Override
    public void hideLoading() {
        AppDialogs.dismissDialog();
    }

    @Override
    public void showError(String error) {

        // Dismisses the loading dialog first so it does not stay over the toast.
        hideLoading();
        mainActivity.showNormalToast(error);
    }

    @Override
    public void apiCall(boolean fullDayWorking, boolean opened, boolean recentlyClosing, boolean clearFilter) {
        // The drawer closes before the filtered request starts. The dialog stays until the
        // presenter calls hideLoading or showError.
        drawerFilter.closeDrawers();
        showLoading();

        nearByPresenter.filterApi(fullDayWorking, opened, recentlyClosing, clearFilter);
    }

    @Override
    public void currentLocation(@NotNull Location location, @Nullable Location oldLocation, double curTime) {


        // isFirstTime starts false. The first fix stores the coordinates, sets the flag and
        // triggers request type 1, and later fixes are ignored, so the list and every filter
        // request use that first position.
        if (!isFirstTime) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();

            isFirstTime = true;
            nearByPresenter.apiCall(1);


        }
    }
    private boolean isFirstTime;
    @Override
    public void onViewClicked(ContentItem data) {
        // The user's coordinates travel inside the item, which is passed as a Serializable under
        // the key "data".
        data.setUserLatitude(latitude);
        data.setUserLongitude(longitude);
        Intent intent = new Intent(getContext(), NearByAgentMapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void onBackPressed() {
        // Back first closes an open filter drawer, and only otherwise goes back in the activity.
        if (drawerFilter.isDrawerOpen(Gravity.RIGHT)) {
            drawerFilter.closeDrawers();

        } else {
            Objects.requireNonNull(super.getActivity()).onBackPressed();

        }
    }

    @Override
    public double amount() {
        // Both list and filter requests send this value as their amount, fixed at 1000.
        return 1000;
    }

    /**
     * A static holder for the current FragmentListener. It is set in successFromServer and cleared
     * in onDestroyView.
     */
    public static class Instance {

        public static FragmentListener listener;
    }

    @OnClick(R.id.fab_btn)
    public void onViewClicked() {
    }
}
