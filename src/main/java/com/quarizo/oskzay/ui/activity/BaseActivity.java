/*
 * Shared base for the app's screens: it applies the saved language to the context before creation,
 * keeps an EventBus registration from onStart to onStop, and draws a cart badge in the options
 * menu whose click opens the cart fragment in the container when the device is online. Activity
 * and permission results go to a mapper that getMapper creates lazily and re-points at this
 * activity. It also offers helpers for fragment navigation, the keyboard, toasts, a progress
 * dialog, locale switching and restarting. onDestroy drops the dialog, mapper, badge and
 * preference references, so those helpers are not for use after it.
 */
package com.quarizo.oskzay.ui.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.BounceInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.loginuser.DeviceInformation;
import com.quarizo.oskzay.mapper.BaseActivityMapper;
import com.quarizo.oskzay.model.LoginResponse;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.fragment.CartFragment;
import com.quarizo.oskzay.ui.fragment.LoginFragment;
import com.quarizo.oskzay.ui.fragment.Utility;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.ContextWrapper;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {

    /**
     * Tag for the debug log written by currentActivityName.
     */
    private static final String TAG = BaseActivity.class.getSimpleName();
    public ActionBarDrawerToggle mDrawerToggle = null;
    /**
     * Set when the instance is built and nulled in releaseObj during onDestroy, so any method
     * reading it after that would hit null.
     */
    protected PreferenceService preferenceService = PreferenceService.getInstance();
    /**
     * Badge text inside the cart action view; null until the menu is inflated and again after
     * onDestroy, which updateHotCount checks for.
     */
    private TextView ui_hot = null;
    private AppCompatImageView compatImageView = null;
    /**
     * When false, onCreateOptionsMenu inflates nothing, so the cart item disappears; changed
     * through showHideCart.
     */
    private boolean isMenuShow = true;

    private BaseActivityMapper mapper = null;
    private ProgressDialog progressDialog = null;
    /**
     * Milliseconds between restartApp killing the process and the alarm launching the app again.
     */
    private int RESTART_DELAY = 200;

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so resources for every screen resolve in the stored language; the
        // stored code becomes the Locale the base context is wrapped with.
        String lang = PreferenceService.getInstance().GetPreferenceValue(PreferenceService.CURRENT_LANGUAGE);
        super.attachBaseContext(ContextWrapper.wrap(base, new Locale(lang)));

    }

    /**
     * Creates the mapper once and re-binds it to this activity on every call, so callers get a
     * mapper pointing at the current instance.
     */
    public BaseActivityMapper getMapper() {
        if (null == mapper)
            mapper = new BaseActivityMapper();

        mapper.withActivity(this);
        return mapper;
    }

    @Override
    protected void onStart() {
        super.onStart();
        currentActivityName();
        // Checked first because onStart runs again after each onStop, which unregistered this
        // activity.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getMapper();
    }

    @Override
    protected void onStop() {
        System.gc();
        super.onStop();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * EventBus delivers posted LoginResponse objects to this method while the activity is
     * registered; a non-null token rebuilds the menu.
     */
    public void onEvent(LoginResponse response) {
        if (response.getToken() != null)
            invalidateOptionsMenu();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keyboard is hidden before releaseObj clears the fields.
        hideKeyboard();
        releaseObj();
    }

    public void goMenuItemFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Swaps in LoginFragment when the login flag is not set, so the container shows login instead
     * of the requested screen; either way the change goes on the back stack.
     */
    public void goMenuItemFragmentifloggedIn(Fragment fragment) {
        if (!isLoggedIn()) {
            fragment = new LoginFragment();
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true even when nothing is inflated keeps the menu live, so a later
        // showHideCart(true) can fill it.
        if (isMenuShow) {
            getMenuInflater().inflate(R.menu.menu_main, menu);
            setOrRefreshCurtMenuItem(menu);
        }
        return true;
    }

    /**
     * Finds the badge and icon in the cart action view, wires its click, then paints the current
     * cart counter.
     */
    private void setOrRefreshCurtMenuItem(@NotNull Menu menu) {
        final View menu_hotlist = menu.findItem(R.id.menu_cart).getActionView();
        ui_hot = (TextView) menu_hotlist.findViewById(R.id.hotlist_hot);
        compatImageView = menu_hotlist.findViewById(R.id.hotlist_bell);


        menu_hotlist.setOnClickListener(view -> {
            Utility.closeLeftDrawer();
            // The cart opens only when device info reports internet; otherwise the click just
            // closes the drawer.
            if (new DeviceInformation().getDeviceInfo().getCheckInterNet()) {
                Fragment frag = getSupportFragmentManager().findFragmentById(R.id.container);
                // Prevents stacking a second cart fragment when one already fills the container.
                if (!(frag instanceof CartFragment)) {
                    goMenuItemFragment(new CartFragment());
                }
            }
        });
        updateHotCount(Utility.cartCounter);
    }

    @SuppressLint("SetTextI18n")
    public void updateHotCount(final int new_hot_number) {
        // Before the menu exists there is no badge to update; the count is applied later from
        // Utility.cartCounter in setOrRefreshCurtMenuItem.
        if (ui_hot == null) return;
        // Posted to the UI thread so background callers can update the badge; a count of 0 hides
        // it, while 3 shows it with text "3".
        runOnUiThread(() -> {
            if (new_hot_number == 0)
                ui_hot.setVisibility(View.INVISIBLE);
            else {
                ui_hot.setVisibility(View.VISIBLE);
                ui_hot.setText(Long.toString(new_hot_number));
            }
        });
    }

    /**
     * Bounces the badge's vertical scale from 0 to 1 over one second; the badge must already
     * exist.
     */
    public void animate() {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(ui_hot, "ScaleY", 0.0f, 1f);
        scaleX.setInterpolator(new BounceInterpolator());
        scaleX.setDuration(1000);
        scaleX.start();
    }

    public void makeActionOverflowMenuShown() {
        // Clears the permanent-menu-key flag so the action overflow menu is shown
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            // Reads a private framework field by reflection; any failure is only logged at debug
            // level.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            menuKeyField.setAccessible(true);
            menuKeyField.setBoolean(config, false);
        } catch (Exception e) {
            Log.d("", e.getLocalizedMessage());
        }
    }

    public boolean isLoggedIn() {
        return preferenceService.GetPreferenceBooleanValue(PreferenceService.LOGGED_PREFER_KEY);
    }

    public void setLocale(Context context, boolean mIsFromLocalize) {
        String lang = preferenceService.GetPreferenceValue(PreferenceService.CURRENT_LANGUAGE);
        // A missing or empty language falls back to "mm" and is stored, so attachBaseContext uses
        // the same code next time.
        if (TextUtils.isEmpty(lang)) {
            lang = "mm";
            preferenceService.SetPreferenceValue(PreferenceService.CURRENT_LANGUAGE, "mm");
        }

        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Resources res = context.getResources();
        Configuration conf = res.getConfiguration();
        context.createConfigurationContext(conf);
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
        // When true, the task is cleared and MainActivity started fresh so every screen is rebuilt
        // in the new locale; the transition is turned off to hide the switch.
        if (mIsFromLocalize) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            finishAffinity();
            overridePendingTransition(0, 0);
            startActivity(intent);
        }
    }

    /**
     * Logs the class name of the top activity in the first running task; any exception, such as
     * one from an empty task list, is logged instead of thrown.
     */
    private void currentActivityName() {
        try {
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

            String currentActivity = null;
            List<ActivityManager.RunningTaskInfo> taskList = null;
            if (am != null) {
                taskList = am.getRunningTasks(Integer.MAX_VALUE);
            }
            if (taskList != null) {
                currentActivity = taskList.get(0).topActivity.getClassName();
            }
            Log.d(TAG, "currentActivity:" + currentActivity);
        } catch (Exception ex) {
            Log.d(TAG, "currentActivity:" + ex.getMessage());
        }
    }

    public void showNormalToast(String str) {
        // Null, empty or whitespace-only text shows nothing.
        if (str != null && !str.trim().isEmpty()) {
            Toast.makeText(this, str, Toast.LENGTH_LONG).show();
        }
    }

    public void hideKeyboard() {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public void appLog(String tag, String messge) {
        AppUtils.appLog(tag, messge);
    }

    public void showHideCart(boolean isShow) {
        // The flag is stored first so the menu rebuild triggered next reads the new value.
        isMenuShow = isShow;
        invalidateOptionsMenu();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The mapper receives the result after the framework's own handling has run.
        getMapper().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult
            (int requestCode,
             @NonNull String[] permissions,
             @NonNull int[] grantResults
            ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        getMapper().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void showProgressDialog(@StringRes Integer message) {
        // The dialog is built once and reused; later calls only change its message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            // Returning true for the back key consumes it, so together with the non-cancelable
            // flags the dialog stays until hideProgressDialog.
            DialogInterface.OnKeyListener onKeyListener = (dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK;
            progressDialog.setOnKeyListener(onKeyListener);
        }
        progressDialog.setMessage(getString(message));
        progressDialog.show();
    }

    public void hideProgressDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showErrorSnackbar(@StringRes int message, Exception exception) {
        View contentView = this.getWindow().getDecorView().findViewById(android.R.id.content);
        if (contentView != null) {
            Log.e("###", "-----showErrorSnackbar -------");
        }
    }

    public void showErrorSnackbar(@StringRes int message, Exception exception, View.OnClickListener onClickListener) {
        View contentView = this.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    public void restartApp(Context context) { //Restart Method
        // Schedules the package's launch intent to fire RESTART_DELAY ms from now, then
        // System.exit ends the process so the alarm brings the app back up.
        PendingIntent intent = PendingIntent.getActivity
                (context,
                        0,
                        context.getPackageManager().
                                getLaunchIntentForPackage(context.getPackageName()),
                        PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.set(AlarmManager.RTC, System.currentTimeMillis() + RESTART_DELAY, intent);
        System.exit(0);
    }

    /**
     * Dismisses the dialog and nulls the toggle, preferences, mapper and badge references before
     * requesting garbage collection.
     */
    private void releaseObj() {
        if (mDrawerToggle != null) {
            mDrawerToggle = null;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        if (preferenceService != null) {
            preferenceService = null;
        }
        if (mapper != null) {
            mapper = null;
        }
        if (ui_hot != null) {
            ui_hot = null;
        }
        System.gc();
    }

    public void initDefaultActionBar(View view) {
        Toolbar mAppToolBar = view.findViewById(R.id.app_toolbar);
        setSupportActionBar(mAppToolBar);
        // The navigation arrow finishes this screen and hides the keyboard.
        if (getSupportFragmentManager() != null) {
            mAppToolBar.setNavigationIcon(R.drawable.ic_action_nav_arrow_back);
            mAppToolBar.setNavigationOnClickListener(v -> {
                finish();
                hideKeyboard();
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    public String getAppVersionName(Context context) {
        // "1.2" is returned only when the package lookup throws NameNotFoundException.
        String versionName = "1.2";
        try {
            versionName = context.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Icon from the cart action view; null until the options menu has been built.
     */
    public AppCompatImageView compatImageView() {
        return compatImageView;
    }
}
