package com.quarizo.oskzay.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.appbar.AppBarLayout;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.application.MyApplication;
import com.quarizo.oskzay.baseview.AppUpdateView;
import com.quarizo.oskzay.contacts.ContactsService;
import com.quarizo.oskzay.mvp.ui.cashin.NearByOk$ServiceFragment;
import com.quarizo.oskzay.networking.NetworkUtil;
import com.quarizo.oskzay.rxjava.RxJavaUtils;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.fragment.CategoryNewFragment;
import com.quarizo.oskzay.ui.fragment.HomePageFragment;
import com.quarizo.oskzay.ui.fragment.SearchFragment;
import com.quarizo.oskzay.ui.fragment.SearchFragmentOnOptionMenu;
import com.quarizo.oskzay.ui.fragment.Utility;
import com.quarizo.oskzay.update.ApkDownloadWorker;
import com.quarizo.oskzay.update.AppUpdateModel;
import com.quarizo.oskzay.utils.AppConstants;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.callback.CurrentLocationCallback;

/**
 * The main screen: toolbar with search and the cart badge, the left drawer (CategoryNewFragment)
 * and the fragment container R.id.container, whose root is HomePageFragment. It registers itself
 * with Utility, so code without a context of its own reaches it there.
 */
public class MainActivity extends BaseActivity implements CurrentLocationCallback, AppUpdateView {

    private static final String TAG_DRAWER = "drawer_menu";
    private static final int REQUEST_CONTACTS = 7001;
    private boolean contactsAsked = false;

    private DrawerLayout drawerLayout;
    private AppBarLayout appBarLayout;
    private Location mLocation;
    /** Set while a screen's own back handling runs, so its call back into onBackPressed goes on. */
    private boolean isForwardingBack = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppUtils.changeFont(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Utility.setActivity(this);

        // The session survives restarts in the preferences; requests carry it from here on.
        if (isLoggedIn()) {
            NetworkUtil.setToken(preferenceService.GetPreferenceValue(PreferenceService.TOKEN_KEY));
        }
        ((MyApplication) getApplicationContext()).isLogoutOptionShow = isLoggedIn();

        appBarLayout = findViewById(R.id.app_bar_layout);
        Toolbar toolbar = findViewById(R.id.app_toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                hideKeyboard();
                notifySearchScreen(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                notifySearchScreen(false);
            }
        };
        drawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.nav_drawer_container, new CategoryNewFragment(), TAG_DRAWER)
                    .replace(R.id.container, new HomePageFragment())
                    .commit();
        }
        getMapper().enableLocationTracking(this);

        // Android asks one set of permissions at a time: while location is still to be asked,
        // contacts are asked once its answer is in (onRequestPermissionsResult).
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            syncContacts();
        }
        MyApplication.getApi().getAppUpdate()
                .compose(RxJavaUtils.<AppUpdateModel>applySchedulers())
                .subscribe(this::appUpdateData, e -> error());
        getSupportFragmentManager().addOnBackStackChangedListener(this::onSearchScreenBack);
    }

    /** The device's contacts are synced into the app's table and provider once READ_CONTACTS is granted. */
    private void syncContacts() {
        contactsAsked = true;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            startService(new Intent(this, ContactsService.class));
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS);
        }
    }

    /** A later release the server lets download in the background is fetched by ApkDownloadWorker. */
    @Override
    public void appUpdateData(@NonNull AppUpdateModel data) {
        if (data.isUpdateRequired() && data.isBackgroundDownload()) {
            WorkManager.getInstance(this).enqueueUniqueWork(AppConstants.LATEST_APK_NAME, ExistingWorkPolicy.KEEP,
                    OneTimeWorkRequest.from(ApkDownloadWorker.class));
        }
    }

    /** Without an answer the app goes on with the version it has. */
    @Override
    public void error() {
    }

    /**
     * Back on the search screen from the product it opened: its own bar again (and its recent
     * keywords when the field is empty), and the flag its product tap set is reset.
     */
    private void onSearchScreenBack() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof SearchFragment && ((MyApplication) getApplicationContext()).isSearchFragment) {
            ((SearchFragment) fragment).removePopUp();
            ((SearchFragment) fragment).setDeFault();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utility.setActivity(this);
    }

    @Override
    protected void onDestroy() {
        if (Utility.getActivity() == this) {
            Utility.setActivity(null);
        }
        super.onDestroy();
    }

    /**
     * The search screens hide their keyboard and suggestions while the drawer is open.
     */
    private void notifySearchScreen(boolean isDrawerOpen) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof SearchFragment) {
            ((SearchFragment) fragment).onKeyBoardHide(isDrawerOpen);
        } else if (fragment instanceof SearchFragmentOnOptionMenu) {
            ((SearchFragmentOnOptionMenu) fragment).onKeyBoardHide(isDrawerOpen);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == R.id.action_search) {
            closeDrawer();
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (!(fragment instanceof SearchFragment)) {
                // clearText's flag is for the screen it cleared: a new one sets up its list and listeners.
                ((MyApplication) getApplicationContext()).clearTextCalled = false;
                goMenuItemFragment(new SearchFragment());
            } else {
                // Tapped again on the search screen: a fresh search, with the recent keywords.
                ((SearchFragment) fragment).clearText();
            }
            return true;
        }
        // The overflow's other search entry: the screen that shows its suggestions in a popup.
        if (item.getItemId() == R.id.action_search_suggestions) {
            closeDrawer();
            if (!(getSupportFragmentManager().findFragmentById(R.id.container) instanceof SearchFragmentOnOptionMenu)) {
                goMenuItemFragment(new SearchFragmentOnOptionMenu());
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * "1" is posted after a login and "-1" when a screen finds a verified user without the log
     * out entry; both make the drawer offer "log out".
     */
    public void onEvent(String action) {
        if ("1".equals(action) || "-1".equals(action)) {
            ((MyApplication) getApplicationContext()).isLogoutOptionShow = true;
            Fragment drawer = getSupportFragmentManager().findFragmentByTag(TAG_DRAWER);
            if (drawer instanceof CategoryNewFragment) {
                ((CategoryNewFragment) drawer).refreshAccountMenu();
            }
            invalidateOptionsMenu();
        }
    }

    public void closeDrawer() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /** Hides the main toolbar for screens that show their own bar (search), or shows it again. */
    public void hideToolBar(boolean hide) {
        if (appBarLayout != null) {
            appBarLayout.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The last known position: the latest fix of this screen's tracking or of the tracker, else the
     * one kept in the preferences; a Location at 0,0 when none is known yet.
     */
    public Location getmLocation() {
        if (mLocation != null) {
            return mLocation;
        }
        // Another screen may have taken the tracking over with its own callback.
        Location latest = getMapper().getMTracker().getLatestLocation();
        if (latest != null) {
            return latest;
        }
        Location location = new Location("");
        try {
            location.setLatitude(Double.parseDouble(preferenceService.getCurrentLatitude()));
            location.setLongitude(Double.parseDouble(preferenceService.getCurrentLongitude()));
        } catch (RuntimeException e) {
            location.setLatitude(0);
            location.setLongitude(0);
        }
        return location;
    }

    @Override
    public void currentLocation(@NonNull Location location, @Nullable Location oldLocation, double distance) {
        mLocation = location;
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.LOCATIONS_LAT, String.valueOf(location.getLatitude()));
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.LOCATIONS_LONG, String.valueOf(location.getLongitude()));
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // The agents screen closes its filter drawer first and calls back here when it is shut.
        if (!isForwardingBack && fragment instanceof NearByOk$ServiceFragment) {
            isForwardingBack = true;
            try {
                ((NearByOk$ServiceFragment) fragment).onBackPressed();
            } finally {
                isForwardingBack = false;
            }
            return;
        }
        super.onBackPressed();
    }

    /**
     * Screens that ask through this activity (ActivityCompat) get the answer after the tracking
     * mapper. Codes above 16 bits are the fragment library's own, already delivered to the
     * fragment that asked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CONTACTS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startService(new Intent(this, ContactsService.class));
            }
        } else if (!contactsAsked && grantResults.length > 0) {
            syncContacts();
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null && isActivityRequestCode(requestCode)) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null && isActivityRequestCode(requestCode)) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private static boolean isActivityRequestCode(int requestCode) {
        return (requestCode & 0xffff0000) == 0;
    }
}
