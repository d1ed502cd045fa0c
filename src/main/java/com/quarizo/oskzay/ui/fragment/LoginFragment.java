package com.quarizo.oskzay.ui.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.SmsSendAndReadWithoutPermission.AutoReadIncomingSmsReceiver;
import com.quarizo.oskzay.listener.OtpListener;
import com.quarizo.oskzay.loginuser.logindetails.UserLoginRegisterListenerCart;
import com.quarizo.oskzay.loginuser.loginnew.VerifyUserListenerNew;
import com.quarizo.oskzay.loginuser.loginnew.VerifyUserPresenterNew;
import com.quarizo.oskzay.loginuser.loginnewmodel.response.LoginResponseModel;
import com.quarizo.oskzay.loginuser.modelnew.error.CommonError;
import com.quarizo.oskzay.model.otpreceived.OtpResponseModel;
import com.quarizo.oskzay.networking.response.BillingAddressResponse;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.capturephoto.NewFaceDetectionActivity;
import com.quarizo.oskzay.ui.selectcountry.CountryListener;
import com.quarizo.oskzay.ui.selectcountry.CountrySelectionFragment;
import com.quarizo.oskzay.ui.selectcountry.model.DataItem;
import com.quarizo.oskzay.utils.CircleImageView;
import com.quarizo.oskzay.utils.UiUtils;
import com.quarizo.oskzay.utils.dialog.AppDialogs;
import com.seltatra.paymentgateway.utils.mobileNumberValidation.MobileNumberValidation;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Phone login with an OTP. The number (with its country, picked in CountrySelectionFragment) asks
 * the server for a code; the code typed in, or read from the SMS by AutoReadIncomingSmsReceiver,
 * is checked against the one the server answered. A registered number then logs in; a new one
 * first gives a name, e-mail, birth date, gender and optionally a photo, and registers. The token
 * is kept by VerifyUserPresenterNew. Afterwards the screen closes; a screen below it that waits
 * for the login (the cart) is told through UserLoginRegisterListenerCart.
 */
public class LoginFragment extends BaseFragment implements VerifyUserListenerNew, OtpListener, CountryListener {

    private static final int REQUEST_PHOTO = 401;
    /** The result code NewFaceDetectionActivity answers with; "imagePath" is set on success. */
    private static final int RESULT_PHOTO = 999;
    private static final String MYANMAR_CODE = "+95";

    private VerifyUserPresenterNew presenter;

    private LinearLayout linCountry;
    private ImageView imgFlag;
    private TextView txtCountryCode;
    private EditText edtPhone;
    private Button btnGetOtp;
    private LinearLayout linOtp;
    private TextView txtOtpSent;
    private EditText edtOtp;
    private LinearLayout linRegister;
    private CircleImageView imgPhoto;
    private EditText edtName;
    private EditText edtEmail;
    private TextView txtDob;
    private RadioButton rbFemale;

    private String countryCode = MYANMAR_CODE;
    private int countryFlag = R.drawable.myanmar_flag;
    private OtpResponseModel otpResponse;
    private String profilePicture = "";
    private LoginResponseModel loginResponse;

    public LoginFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(getString(R.string.login));
        linCountry = view.findViewById(R.id.lin_login_country);
        imgFlag = view.findViewById(R.id.img_login_flag);
        txtCountryCode = view.findViewById(R.id.txt_login_country_code);
        edtPhone = view.findViewById(R.id.edt_login_phone);
        btnGetOtp = view.findViewById(R.id.btn_login_get_otp);
        linOtp = view.findViewById(R.id.lin_login_otp);
        txtOtpSent = view.findViewById(R.id.txt_login_otp_sent);
        edtOtp = view.findViewById(R.id.edt_login_otp);
        linRegister = view.findViewById(R.id.lin_login_register);
        imgPhoto = view.findViewById(R.id.img_login_photo);
        edtName = view.findViewById(R.id.edt_login_name);
        edtEmail = view.findViewById(R.id.edt_login_email);
        txtDob = view.findViewById(R.id.txt_login_dob);
        rbFemale = view.findViewById(R.id.rb_login_female);

        presenter = new VerifyUserPresenterNew(this, this);
        showCountry();

        linCountry.setOnClickListener(v -> openCountryList());
        btnGetOtp.setOnClickListener(v -> requestOtp());
        view.findViewById(R.id.btn_login_verify_otp).setOnClickListener(v -> verifyOtp(edtOtp.getText().toString().trim()));
        txtDob.setOnClickListener(v -> pickDateOfBirth());
        imgPhoto.setOnClickListener(v -> startActivityForResult(new Intent(getActivity(), NewFaceDetectionActivity.class), REQUEST_PHOTO));
        view.findViewById(R.id.btn_login_register).setOnClickListener(v -> register());
        view.findViewById(R.id.txt_login_register_email).setOnClickListener(v -> gotoNewFragment(new RegisterFragment()));
    }

    private void showCountry() {
        imgFlag.setImageResource(countryFlag);
        txtCountryCode.setText(countryCode);
    }

    private void openCountryList() {
        hideKeyboard();
        // Added over this screen, so the number typed so far stays; the picker pops itself.
        requireActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.container, new CountrySelectionFragment(this))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onSelectedCountry(DataItem item) {
        // null when the picker was left without a choice.
        if (item == null) {
            return;
        }
        countryCode = item.getCountryCode();
        countryFlag = item.getLocalImg();
        if (imgFlag != null) {
            showCountry();
        }
    }

    /**
     * A Myanmar number is written 09 and has the length of its operator's series (the payment
     * gateway's MobileNumberValidation); that operator is kept for the login, which sends it with
     * the OTP request and reports the SIM of that operator. Others need at least 6 digits.
     */
    private boolean isValidNumber(String number) {
        preferenceService.SetPreferenceValue(PreferenceService.OPERATOR_MOBILE_NUMBER, "");
        if (!number.matches("[0-9]+")) {
            return false;
        }
        if (countryCode.startsWith(MYANMAR_CODE)) {
            boolean[] valid = {false};
            MobileNumberValidation.getInstance(requireActivity(), countryCode).validateMobileNumber(false, countryCode, number, new MobileNumberValidation.MobileValidationListener() {
                @Override
                public void onSelectedOtherCountry(boolean isSet) {
                }

                @Override
                public void onSetValidationLimit(boolean isValid, int minLength, int maxLength, String operator, String color) {
                    valid[0] = isValid && number.length() >= minLength && number.length() <= maxLength;
                    if (valid[0]) {
                        preferenceService.SetPreferenceValue(PreferenceService.OPERATOR_MOBILE_NUMBER, operator);
                    }
                }
            });
            return number.startsWith("09") && valid[0];
        }
        return number.length() >= 6;
    }

    private void requestOtp() {
        String number = getUserMobileNumber();
        if (!isValidNumber(number)) {
            showError(getString(R.string.please_enter_valid_mobile_number));
            return;
        }
        UiUtils.hideSoftKeyboard(getActivity());
        presenter.apiCall(1);
    }

    @Override
    public void otpSuccessFromServer(OtpResponseModel response) {
        otpResponse = response;
        // The number is fixed from here on: the code was sent to it.
        edtPhone.setEnabled(false);
        linCountry.setEnabled(false);
        btnGetOtp.setText(R.string.account_resend_otp);
        linRegister.setVisibility(View.GONE);
        linOtp.setVisibility(View.VISIBLE);
        txtOtpSent.setText(getString(R.string.account_otp_sent, countryCode + " " + getUserMobileNumber()));
        edtOtp.setText("");
        edtOtp.requestFocus();
    }

    private void verifyOtp(String code) {
        if (otpResponse == null) {
            return;
        }
        if (!TextUtils.isEmpty(code) && code.equals(otpResponse.getOTP())) {
            onOtpVerified();
        } else {
            edtOtp.setText("");
            showError(getString(R.string.account_wrong_otp));
        }
    }

    /**
     * The SMS with the code arrived (AutoReadIncomingSmsReceiver matched the code in it).
     */
    @Override
    public void otpReceived() {
        if (otpResponse == null || edtOtp == null) {
            return;
        }
        edtOtp.setText(otpResponse.getOTP());
        onOtpVerified();
    }

    /**
     * The SMS cannot be read on this device: the code is typed in by hand.
     */
    @Override
    public void otpNotWorkingLowEndDevices() {
        if (linOtp == null) {
            return;
        }
        linOtp.setVisibility(View.VISIBLE);
        edtOtp.requestFocus();
        showKeyboard();
    }

    private void onOtpVerified() {
        AutoReadIncomingSmsReceiver.bindData(null, "");
        UiUtils.hideSoftKeyboard(getActivity());
        linOtp.setVisibility(View.GONE);
        btnGetOtp.setVisibility(View.GONE);
        if (otpResponse.isUserRegistered()) {
            presenter.apiCall(2);
        } else {
            showRegisterPanel();
        }
    }

    @Override
    public void noAccountFromVmartAndSeltaTra() {
        showRegisterPanel();
    }

    private void showRegisterPanel() {
        linOtp.setVisibility(View.GONE);
        linRegister.setVisibility(View.VISIBLE);
        edtName.requestFocus();
    }

    private void pickDateOfBirth() {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(requireActivity(), (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            // The presenter reads this back with "dd-MMM-yyyy" in English.
            txtDob.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(picked.getTime()));
        }, calendar.get(Calendar.YEAR) - 18, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void register() {
        if (getUserName().isEmpty()) {
            showError(getString(R.string.enter_full_name));
            return;
        }
        if (!getUserMailId().isEmpty() && !isValidEmail(getUserMailId())) {
            showError(getString(R.string.account_invalid_email));
            return;
        }
        UiUtils.hideSoftKeyboard(getActivity());
        // With a photo, the presenter first turns it into a URL (3) and then registers (2).
        presenter.apiCall(profilePicture.isEmpty() ? 2 : 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PHOTO || resultCode != RESULT_PHOTO || data == null || data.getStringExtra("imagePath") == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(data.getStringExtra("imagePath"));
        if (bitmap == null) {
            return;
        }
        imgPhoto.setImageBitmap(bitmap);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        profilePicture = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }

    @Override
    public void userLoginIn(LoginResponseModel loginResponseModel) {
        loginResponse = loginResponseModel;
        preferenceService.SetPreferenceValue(PreferenceService.USER_MOBILE_NUMBER, getUserMobileNumber());
        preferenceService.SetPreferenceValue(PreferenceService.USER_COUNTRY_CODE, countryCode);
        preferenceService.SetPreferenceValue(PreferenceService.VERIFIED_DONE, true);
        preferenceService.SetPreferenceValue(PreferenceService.REGISTER_DONE, true);
        if (getVisibility()) {
            preferenceService.SetPreferenceValue(PreferenceService.USER_NAME_TXT, getUserName());
        }
        // Then the saved addresses, so checkout knows whether one exists.
        presenter.apiCall(4);
    }

    @Override
    public void addressSucess(BillingAddressResponse response) {
        if (response != null && response.getExistingAddresses() != null && !response.getExistingAddresses().isEmpty()) {
            preferenceService.SetPreferenceValue(PreferenceService.ADDRESS_DONE, true);
        }
        finishLogin();
    }

    /**
     * Leaves the login screen. The screen below gets the login when it waits for it; with nothing
     * below, the home page opens.
     */
    private void finishLogin() {
        LoginResponseModel model = loginResponse;
        loginResponse = null;
        if (!isAdded()) {
            return;
        }
        FragmentManager fragmentManager = getParentFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }
        // The toast is shown before popping: a popped fragment has no context left for it.
        Context context = requireContext();
        if (!fragmentManager.popBackStackImmediate()) {
            showToast(getString(R.string.login_success_from_ok_dollar));
            moveToHomeFragment();
            return;
        }
        Fragment below = fragmentManager.findFragmentById(R.id.container);
        if (below instanceof UserLoginRegisterListenerCart) {
            ((UserLoginRegisterListenerCart) below).loginSuccessFromServer(model);
        } else {
            android.widget.Toast.makeText(context, R.string.login_success_from_ok_dollar, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void errorFromServer(CommonError commonError, int resquestCode) {
        String message = commonError.getMessage();
        if (TextUtils.isEmpty(message) && commonError.getErrorList() != null && commonError.getErrorList().length > 0) {
            message = commonError.getErrorsAsFormattedString();
        }
        showError(TextUtils.isEmpty(message) ? getString(R.string.please_try_again) : message);
    }

    @Override
    public void showLoading() {
        AppDialogs.loadingDialog(getActivity(), false, "");
    }

    @Override
    public void hideLoading() {
        AppDialogs.dismissDialog();
    }

    @Override
    public void showError(String message) {
        // Logged in already, only the saved-address check failed: the login still stands.
        if (loginResponse != null) {
            finishLogin();
            return;
        }
        showToast(message);
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public String getUserName() {
        return edtName == null ? "" : edtName.getText().toString().trim();
    }

    @Override
    public String getUserDob() {
        return txtDob == null ? "" : txtDob.getText().toString();
    }

    @Override
    public String getUserGender() {
        return rbFemale != null && rbFemale.isChecked() ? "F" : "M";
    }

    @Override
    public String getUserMobileNumber() {
        return edtPhone == null ? "" : edtPhone.getText().toString().trim();
    }

    @Override
    public boolean getDisplayAvatar() {
        return !profilePicture.isEmpty();
    }

    @Override
    public String getProfilePicture() {
        return profilePicture;
    }

    @Override
    public String getUserCountryCode() {
        return countryCode;
    }

    @Override
    public String getUserMailId() {
        return edtEmail == null ? "" : edtEmail.getText().toString().trim();
    }

    @Override
    public String getLong() {
        return preferenceService.getCurrentLongitude();
    }

    @Override
    public String getLat() {
        return preferenceService.getCurrentLatitude();
    }

    /**
     * True while the registration part is shown: the presenter then registers instead of logging
     * in.
     */
    @Override
    public boolean getVisibility() {
        return linRegister != null && linRegister.getVisibility() == View.VISIBLE;
    }

    /**
     * English while the presenter reads the birth date, the app's language again afterwards.
     */
    @Override
    public void resetLocale(boolean value) {
        String language = preferenceService.GetPreferenceValue(PreferenceService.CURRENT_LANGUAGE);
        Locale.setDefault(value || TextUtils.isEmpty(language) ? Locale.ENGLISH : new Locale(language));
    }

    @Override
    public void onDestroy() {
        // The receiver must not call back into a screen that is gone.
        if (otpResponse != null) {
            AutoReadIncomingSmsReceiver.bindData(null, "");
        }
        super.onDestroy();
    }
}
