/*
 * Shows a registration form, builds a registration request from its fields with a random password,
 * and after the server accepts it logs in with that username and password and moves to the billing
 * address screen. The save button starts the chain: getCustomerInfo fills customerInfo and
 * generatedPassword, the request is enqueued, and the onEvent handlers for RegistrationResponse
 * and LoginResponse continue it. On view creation it also asks for the accounts permission and,
 * once it is granted, logs the device account names that look like email addresses.
 */
package com.quarizo.oskzay.ui.fragment;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.DatePickerDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.CustomerRegistrationInfo;
import com.quarizo.oskzay.model.LoginData;
import com.quarizo.oskzay.model.LoginResponse;
import com.quarizo.oskzay.model.RegistrationResponse;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.NetworkUtil;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.utils.UiUtils;

import java.security.SecureRandom;
import java.util.Calendar;
import java.util.regex.Pattern;

public class RegisterFragment extends BaseFragment {
    @BindView(R.id.et_customer_first_name)
    EditText customerFirstNameEditText;
    @BindView(R.id.et_customer_last_name)
    EditText customerLastNameEditText;

    @BindView(R.id.customer_name)
    TextView customerNameTextView;

    @BindView(R.id.dateOfBirth)
    TextView dateOfBirthTextView;
    @BindView(R.id.gender)
    TextView genderTextView;

    @BindView(R.id.rb_male)
    RadioButton genderMaleRadioButton;
    @BindView(R.id.rb_female)
    RadioButton genderFemaleRadioButton;

    @BindView(R.id.genderRadioGroup)
    RadioGroup genderRadioGroup;

    @BindView(R.id.customer_email)
    TextView emailTextView;
    @BindView(R.id.et_customer_email)
    EditText emailEditText;

    @BindView(R.id.customer_username)
    TextView usernameTextView;
    @BindView(R.id.et_customer_username)
    EditText usernameEditText;

    @BindView(R.id.tvName)
    TextView nameTitleTextView;

    @BindView(R.id.btn_save)
    Button saveBtn;

    /**
     * Built fresh by getCustomerInfo on each save tap and sent as the registration body.
     */
    private CustomerRegistrationInfo customerInfo;
    /**
     * Kept so the login after a successful registration uses the same password that was sent;
     * replaced on each save tap.
     */
    private String generatedPassword;
    private final int PERMISSIONS_REQUEST_GET_ACCOUNTS = 101;

    /**
     * Date the user picked; null until onDateSet runs, and then no birth date is sent.
     */
    Calendar myCalendar = null;
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // A new Calendar keeps the current time of day; only the date fields are changed.
            myCalendar = Calendar.getInstance();
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Calendar months start at 0, so the shown month is monthOfYear + 1, e.g. year 1990,
            // monthOfYear 0, day 5 shows "5/1/1990".
            dateOfBirthTextView.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
            saveBtn.setVisibility(View.VISIBLE);
        }

    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_basic_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkEventBusRegistration();
        getActivity().setTitle(getString(R.string.register));

        // clearUI runs before hideTextPanels, so the birth-date field ends with the dd/mm/yyyy
        // placeholder rather than empty.
        requestPermissions();
        clearUI();
        hideTextPanels();
        initEditButtonsAction();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void callRegisterWebService() {
        RetroClient.getApi().preformRegistration(customerInfo).enqueue(new CustomCB<>(getView()));
    }

    public void callLoginWebservice(LoginData loginData) {
        RetroClient.getApi().performLogin(loginData).enqueue(new CustomCB<>(getView()));
    }

    /**
     * Only a non-null token counts as success: it is stored, the logged-in flag is set,
     * NetworkUtil gets it for later requests, and the billing screen replaces this one without a
     * back stack entry. A null token does nothing.
     */
    public void onEvent(LoginResponse loginResponse) {
        if (loginResponse.getToken() != null) {
            preferenceService.SetPreferenceValue(PreferenceService.TOKEN_KEY, loginResponse.getToken());
            preferenceService.SetPreferenceValue(PreferenceService.LOGGED_PREFER_KEY, true);
            NetworkUtil.setToken(loginResponse.getToken());
            getFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog,
                    R.anim.fade_in_dialog, R.anim.fade_out_dialog)
                    .replace(R.id.container, new BillingAddressFragment()).commit();

        }
    }

    public void onEvent(RegistrationResponse registrationResponse) {
        // Status 400 re-enables the save button so the user can retry; every other status code
        // takes the success branch.
        if (registrationResponse.getStatusCode() == 400) {
            saveBtn.setEnabled(true);
            String errorMsg = getString(R.string.error_register_customer) + "\n";
            if (registrationResponse.getErrorList().length > 0) {
                for (int i = 0; i < registrationResponse.getErrorList().length; i++)
                    errorMsg += "  " + (i + 1) + ": " + registrationResponse.getErrorList()[i] + " \n";
                errorMsg.contains(" The specified email already exists");
                // The toast shows only when the error list has entries, e.g. two errors give the
                // heading line followed by "  1: ..." and "  2: ...".
                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_LONG).show();
            }
        } else {

            preferenceService.SetPreferenceValue(PreferenceService.REGISTER_DONE, true);
            Toast.makeText(getActivity(), getString(R.string.customer_succes_msg), Toast.LENGTH_LONG).show();
            // Logs in with the username field's current text and the password generated for this
            // registration.
            callLoginWebservice(new LoginData(usernameEditText.getText().toString(), generatedPassword));
        }
    }

    private void hideTextPanels() {

        nameTitleTextView.setVisibility(View.GONE);
        customerNameTextView.setVisibility(View.GONE);
        emailTextView.setVisibility(View.GONE);
        genderTextView.setVisibility(View.GONE);
        usernameTextView.setVisibility(View.GONE);
        saveBtn.setText(getString(R.string.register_new));

        // Set after clearUI emptied it, so this placeholder shows until a date is chosen.
        dateOfBirthTextView.setText("dd/mm/yyyy");
    }

    private void clearUI() {
        customerNameTextView.setText("");
        dateOfBirthTextView.setText("");
        emailTextView.setText("");
        genderTextView.setText("");
        usernameTextView.setText("");

        customerFirstNameEditText.setText("");
        customerLastNameEditText.setText("");
        emailEditText.setText("");
        usernameEditText.setText("");
    }

    private void initEditButtonsAction() {
        dateOfBirthTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the previously chosen date if there is one, otherwise on
                // today.
                Calendar c = Calendar.getInstance();
                if (myCalendar != null)
                    c = myCalendar;
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        dateSetListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performRegistration();
                // Disabled right after sending so repeated taps do not send duplicate
                // registrations; only a 400 reply enables it again.
                saveBtn.setEnabled(false);
                UiUtils.hideSoftKeyboard(getActivity());

            }
        });
    }

    private void performRegistration() {
        getCustomerInfo();
        if (isValidCustomerInfo()) {
            callRegisterWebService();
        }
    }

    private boolean isValidCustomerInfo() {
        return true;
    }

    // the information from UI
    private void getCustomerInfo() {
        customerInfo = new CustomerRegistrationInfo();
        customerInfo.setFirstName(customerFirstNameEditText.getText().toString());
        customerInfo.setLastName(customerLastNameEditText.getText().toString());
        customerInfo.setEmail(emailEditText.getText().toString());

        if (myCalendar != null) {
            customerInfo.setDateOfBirthYear(myCalendar.get(Calendar.YEAR));
            // Calendar months are 0-based, so one is added: a December pick (11) is sent as 12.
            customerInfo.setDateOfBirthMonth(myCalendar.get(Calendar.MONTH) + 1);
            customerInfo.setDateOfBirthDay(myCalendar.get(Calendar.DAY_OF_MONTH));
        }
        // With neither radio button checked, no gender is set.
        if (genderMaleRadioButton.isChecked()) {
            customerInfo.setGender("M");
        } else if (genderFemaleRadioButton.isChecked()) {
            customerInfo.setGender("F");
        }
        // A new password is made each time the form is read, so a retry after a 400 sends a
        // different one.
        generatedPassword = newPassword();
        customerInfo.setPassword(generatedPassword);
        customerInfo.setConfirmPassword(generatedPassword);
        customerInfo.setUsername(usernameEditText.getText().toString());
    }

    /**
     * 24 random bytes form exactly 8 groups of 3, each giving 4 characters, so the result is 32
     * URL-safe Base64 characters with no padding or line breaks.
     */
    private static String newPassword() {
        byte[] bytes = new byte[24];
        new SecureRandom().nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING);
    }

    private void requestPermissions() {

        // Without the permission the system dialog is shown, and emails are read only from
        // onRequestPermissionsResult after a grant.
        if (!checkPermission(wantPermission)) {
            requestPermission(wantPermission);
        } else {
            getEmails();
        }
    }

    private void getEmails() {
        // to get the emails
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        AccountManager manager = AccountManager.get(getActivity());
        Account[] accounts = manager.getAccounts();
        // Only account names matching the email pattern are logged, with their account type;
        // nothing is stored or put into the form.
        for (Account account : accounts) {
            if (emailPattern.matcher(account.name).matches()) {
                String possibleEmail = account.name;
                String type = account.type;
                Log.e(TAG, String.format("%s - %s", possibleEmail, type));
            }
        }
    }

    // In Order to know permissions already has before or not.
    private boolean checkPermission(String permission) {
        // Before API 23 permissions are granted at install, so the check returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int result = ContextCompat.checkSelfPermission(getActivity(), permission);
            if (result == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    // request the permission
    private void requestPermission(String permission) {

        // The rationale toast appears only when the system reports an earlier refusal; the request
        // is sent either way.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
            Toast.makeText(getActivity(), "Get account permission allows us to get your email", Toast.LENGTH_LONG).show();
        }
        ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, PERMISSIONS_REQUEST_GET_ACCOUNTS);
    }

    /**
     * Field initializers run at construction, so these are set before onViewCreated reads
     * wantPermission although they are declared below the methods.
     */
    private String TAG = RegisterFragment.class.getSimpleName();
    private String wantPermission = Manifest.permission.GET_ACCOUNTS;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_GET_ACCOUNTS: {
                // An empty result array means the request was interrupted, and it is handled like
                // a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getEmails();
                } else {
                    Toast.makeText(getActivity(), "Permission Denied.", Toast.LENGTH_LONG).show();
                }
            }
            break;
        }
    }
}
