/*
 * Base class for the app's fragments, giving them a shared lifecycle and a set of helpers. It
 * registers the fragment with the default EventBus in onCreate, unregisters it in onStop and
 * registers it again in onResume, so it receives events from creation, or from each resume, until
 * the next stop. On resume it posts the string "-1" when the logout option is not shown and the
 * user is verified or registered. Subclasses that set unbinder have their view bindings released
 * in onDestroyView. The remaining methods are keyboard, navigation, message, progress, validation,
 * label and device helpers.
 */
package com.quarizo.oskzay.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.application.MyApplication;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.utils.AppUtils;
import com.pnikosis.materialishprogress.ProgressWheel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.NoSubscriberEvent;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class BaseFragment extends Fragment {

    /**
     * Subclasses set this when they bind views; it is released in onDestroyView.
     */
    protected Unbinder unbinder;
    protected PreferenceService preferenceService = PreferenceService.getInstance();
    /**
     * The last toast shown, kept so that the next showToast can cancel it.
     */
    private Toast mToast;

    public BaseFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        AppUtils.changeFont(getActivity());
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        // Runs before super, so a keyboard left open by the previous screen is dismissed.
        hideKeyboard();
        super.onStart();
    }

    public void hideKeyboard() {
        if (getActivity() == null) {
            return;
        }
        // Needs the focused view's window token; with no focused view, nothing is hidden.
        View view = Objects.requireNonNull(getActivity()).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public void showKeyboard() {
        if (getActivity() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput toggles the keyboard, so calling this while the keyboard is already
            // showing hides it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    @Override
    public void onResume() {
        showLogoutOpt();
        hideKeyboard();
        checkEventBusRegistration();
        super.onResume();
    }

    void showLogoutOpt(){
        // Throws NullPointerException if the fragment has no activity. It posts "-1" only when the
        // app flag is false and preferences record either verification or registration.
        if(!((MyApplication) Objects.requireNonNull(getActivity()).getApplicationContext()).isLogoutOptionShow){
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            if (PreferenceService.getInstance().GetPreferenceBooleanValue(PreferenceService.VERIFIED_DONE) || PreferenceService.getInstance().GetPreferenceBooleanValue(PreferenceService.REGISTER_DONE)) {
                EventBus.getDefault().post("-1");
            }
        }
    }

    @Override
    public void onStop() {
        // After this the fragment receives no events until onResume registers it again; the
        // isRegistered checks stop a double registration.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void checkEventBusRegistration() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    void gotoNewFragment(Fragment fragment) {
        if (getFragmentManager() != null) {
            // Replaces the container's content and adds the step to the back stack, so Back
            // returns to this fragment.
            getFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
        }
    }

    public void showSnack(String msg) {
        // Throws NullPointerException when the fragment has no view.
        Snackbar.make(Objects.requireNonNull(getView()), msg, Snackbar.LENGTH_LONG).show();
    }

    public void showToast(String msg) {
        try {
            // Cancelling the previous toast shows the newest message at once instead of queuing
            // it; any exception from building or showing the toast is ignored.
            if (mToast != null) {
                mToast.cancel();
            }
            mToast = Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG);
            mToast.show();
        } catch (Exception ignored) {
        }
    }

    protected void showProgress(@NotNull RelativeLayout viewById) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // -1 is RelativeLayout.TRUE, which turns centring on.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        // Each call inflates and adds a new wheel, and this method never removes it.
        ProgressWheel progressWheel = (ProgressWheel) getLayoutInflater().inflate(R.layout.materialish_progressbar, null);
        viewById.addView(progressWheel, layoutParams);
        progressWheel.spin();
    }

    public LinearLayoutManager getLinearLayoutManager(int dir) {
        // dir is the orientation passed to LinearLayoutManager; items are not laid out in reverse.
        return new LinearLayoutManager(getActivity(), dir, false);
    }

    boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            // matches() requires the whole text to fit Android's email pattern; null or empty text
            // returns false before that check.
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    @Override
    public void onDestroyView() {
        // unbinder stays null if a subclass never bound views; otherwise its bound fields are
        // cleared before the view is destroyed.
        if (unbinder != null) {
            unbinder.unbind();
        }
        hideKeyboard();
        super.onDestroyView();
    }

    public String getText(@NotNull AppCompatEditText editText) {
        // Returns the trimmed text, so input made only of spaces gives ""; throws if the field's
        // text is null.
        String data = Objects.requireNonNull(editText.getText()).toString().trim();
        if (data.isEmpty()) {
            return "";
        } else {
            return data;
        }
    }

    public boolean checkDeviceFingerPrintAvailability(Context context) {
        // On API 23 and up, USE_FINGERPRINT must be granted and hardware present; enrolled
        // fingerprints are not checked. Below that, the compat wrapper decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED &&
                    context.getSystemService(FingerprintManager.class) != null &&
                    context.getSystemService(FingerprintManager.class).isHardwareDetected()) {
                return true;
            }
        } else {
            if (FingerprintManagerCompat.from(context).isHardwareDetected()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setRequiredField(@NotNull List<TextInputLayout> filedList) {
        for (TextInputLayout textInputLayout : filedList) {
            // Appends a red " *" to each hint; throws if a hint is null, and calling it twice adds
            // a second star.
            textInputLayout.setHint(setStarToLabel(Objects.requireNonNull(textInputLayout.getHint()).toString()));
        }
    }

    @SuppressWarnings("unused")
    void setRequiredFieldWithTextView(@NotNull List<TextView> filedList) {
        for (TextView textInputLayout : filedList) {
            textInputLayout.setText(setStarToLabel(Objects.requireNonNull(textInputLayout.getText()).toString()));
        }
    }

    @NonNull
    private SpannableStringBuilder setStarToLabel(String primary) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(primary);
        // For example, "Name" gives "Name *" with the span over indices 4 to 6, the space and the
        // star; with INCLUSIVE_EXCLUSIVE, text inserted at the span's start turns red but text at
        // its end does not.
        int start = spannableStringBuilder.length();
        spannableStringBuilder.append(" *");
        int end = spannableStringBuilder.length();
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    public void moveToHomeFragment() {
        if (getFragmentManager() != null) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry; home then
            // replaces the container without a back stack entry, so Back from home does not return
            // here.
            getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            getFragmentManager().beginTransaction().replace(R.id.container, new HomePageFragment()).commit();
        }
    }

    /**
     * Handles the NoSubscriberEvent just to make sure we don't crash the app if a posted event is not subscribed to.
     *
     * @param event - The event posted with no subscribers.
     */
    public void onEvent(NoSubscriberEvent event) {
    }

    /**
     * Method invoked when a ClassCastException is posted. Does nothing.
     *
     * @param e - The posted exception.
     */
    @SuppressWarnings("EmptyMethod")
    public void onEvent(ClassCastException e) {
    }

    int getBatteryPercentage(@NotNull Context context) {
        // A null receiver returns the last sticky battery broadcast without registering anything.
        Intent iFilter = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        int level = iFilter != null ? iFilter.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
        int scale = iFilter != null ? iFilter.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : -1;

        // For example, level 45 and scale 50 give 0.9, which is returned as 90, and the cast
        // truncates any fraction; with no broadcast both values are -1 and the result is 100.
        float batteryPct = level / (float) scale;

        return (int) (batteryPct * 100);
    }
}
