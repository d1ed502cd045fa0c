package com.quarizo.oskzay.ui.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.CustomerInfo;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.capturephoto.NewFaceDetectionActivity;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.CircleImageView;
import com.quarizo.oskzay.utils.CustomEdittext;

import java.util.Calendar;

/**
 * The customer's profile from customer/info (sent with the login token): name, birth date,
 * e-mail, gender, phone numbers and password. Birth date, e-mail, gender and another phone number
 * can be changed and saved. The photo is taken with NewFaceDetectionActivity and kept on the
 * device (PreferenceService.PROFILE_PIC).
 */
public class CustomerInfoFragment extends BaseFragment {

    private static final int REQUEST_PHOTO = 402;
    private static final int REQUEST_CAMERA_PERMISSION = 403;
    /** The result code NewFaceDetectionActivity answers with; "imagePath" is set on success. */
    private static final int RESULT_PHOTO = 999;
    private static final String HIDDEN_PASSWORD = "\u2022\u2022\u2022\u2022\u2022\u2022";

    @BindView(R.id.customer_name)
    TextView customerNameTextView;
    @BindView(R.id.dateOfBirth)
    TextView dateOfBirthTextView;
    @BindView(R.id.customer_email)
    TextView emailTextView;
    @BindView(R.id.row_customerEmail)
    TableRow row_customerEmail;
    @BindView(R.id.et_customer_email)
    EditText emailEditText;
    @BindView(R.id.rb_male)
    RadioButton genderMaleRadioButton;
    @BindView(R.id.rb_female)
    RadioButton genderFemaleRadioButton;
    @BindView(R.id.genderRadioGroup)
    RadioGroup genderRadioGroup;
    @BindView(R.id.btn_save)
    Button saveBtn;
    @BindView(R.id.img_user)
    CircleImageView img_user;
    @BindView(R.id.et_Customer_phoneone)
    CustomEdittext et_Customer_phoneone;
    @BindView(R.id.txt_country_code)
    TextView txt_country_code;
    @BindView(R.id.showpass)
    ImageView show_password;
    @BindView(R.id.password_show)
    TextView password_show;
    @BindView(R.id.txt_country_code_anotherNumber)
    TextView txt_country_code_anotherNumber;
    @BindView(R.id.additional_customer_phone)
    TextView additional_customer_phone;
    @BindView(R.id.et_customer_phone)
    CustomEdittext phoneEditText;
    @BindView(R.id.rel_root)
    RelativeLayout relRoot;
    @BindView(R.id.lin_empty_mobile)
    LinearLayout linEmptyMobile;
    @BindView(R.id.lin_enter_phone)
    LinearLayout linEnterPhone;

    private CustomerInfo customerInfo;
    private boolean passwordShown;
    private boolean saving;

    public CustomerInfoFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkEventBusRegistration();
        requireActivity().setTitle(getString(R.string.account_profile));
        String countryCode = preferenceService.GetPreferenceValue(PreferenceService.USER_COUNTRY_CODE);
        txt_country_code.setText(countryCode);
        txt_country_code_anotherNumber.setText(countryCode);
        showPhoto(preferenceService.GetPreferenceValue(PreferenceService.PROFILE_PIC));
        dateOfBirthTextView.setOnClickListener(v -> pickDateOfBirth());
        saving = false;
        RetroClient.getApi().getCustomerInfo(token()).enqueue(new CustomCB<>(relRoot));
    }

    private String token() {
        return preferenceService.GetPreferenceValue(PreferenceService.TOKEN_KEY);
    }

    public void onEvent(CustomerInfo info) {
        if (getView() == null) {
            return;
        }
        if (info.getStatusCode() != 0 && info.getStatusCode() != 200) {
            showToast(info.getErrorList() != null && info.getErrorList().length > 0 ? info.getErrorsAsFormattedString() : getString(R.string.some_thing_went));
            return;
        }
        if (saving) {
            saving = false;
            showToast(getString(R.string.account_profile_saved));
        }
        customerInfo = info;
        showInfo();
    }

    private void showInfo() {
        customerNameTextView.setText((AppUtils.cutNull(customerInfo.getFirstName()) + " " + AppUtils.cutNull(customerInfo.getLastName())).trim());
        if (customerInfo.getDateOfBirthDay() != null && customerInfo.getDateOfBirthMonth() != null && customerInfo.getDateOfBirthYear() != null) {
            dateOfBirthTextView.setText(customerInfo.getDateOfBirthDay() + "/" + customerInfo.getDateOfBirthMonth() + "/" + customerInfo.getDateOfBirthYear());
        } else {
            dateOfBirthTextView.setText("");
        }
        emailTextView.setText(AppUtils.cutNull(customerInfo.getEmail()));
        emailEditText.setText(AppUtils.cutNull(customerInfo.getEmail()));
        row_customerEmail.setVisibility(View.GONE);
        if ("F".equalsIgnoreCase(customerInfo.getGender())) {
            genderFemaleRadioButton.setChecked(true);
        } else if ("M".equalsIgnoreCase(customerInfo.getGender())) {
            genderMaleRadioButton.setChecked(true);
        } else {
            genderRadioGroup.clearCheck();
        }
        String phone = AppUtils.cutNull(customerInfo.getPhone());
        phoneEditText.setText(phone.isEmpty() ? preferenceService.GetPreferenceValue(PreferenceService.USER_MOBILE_NUMBER) : phone);
        String additional = AppUtils.cutNull(customerInfo.getAdditionalPhone());
        additional_customer_phone.setText(additional.isEmpty() ? getString(R.string.account_no_additional_phone) : additional);
        et_Customer_phoneone.setText(additional);
        linEmptyMobile.setVisibility(View.VISIBLE);
        linEnterPhone.setVisibility(View.GONE);
        passwordShown = false;
        showPassword();
    }

    private void showPassword() {
        String password = customerInfo == null ? "" : AppUtils.cutNull(customerInfo.getPassword());
        password_show.setText(passwordShown || password.isEmpty() ? password : HIDDEN_PASSWORD);
    }

    /**
     * The clicks of the save button, the photo, the camera icon, the password eye and the two
     * edit icons (bound in CustomerInfoFragment_ViewBinding).
     */
    @OnClick({R.id.btn_save, R.id.img_user, R.id.showpass, R.id.camera_img, R.id.editAdditionalCustomerPhone, R.id.editCustomerEmail})
    public void OnClickBtn(View view) {
        int id = view.getId();
        if (id == R.id.btn_save) {
            save();
        } else if (id == R.id.img_user || id == R.id.camera_img) {
            takePhoto();
        } else if (id == R.id.showpass) {
            passwordShown = !passwordShown;
            showPassword();
        } else if (id == R.id.editAdditionalCustomerPhone) {
            linEmptyMobile.setVisibility(View.GONE);
            linEnterPhone.setVisibility(View.VISIBLE);
            et_Customer_phoneone.requestFocus();
        } else if (id == R.id.editCustomerEmail) {
            row_customerEmail.setVisibility(View.VISIBLE);
            emailEditText.requestFocus();
        }
    }

    private void pickDateOfBirth() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR) - 18;
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (customerInfo != null && customerInfo.getDateOfBirthYear() != null && customerInfo.getDateOfBirthMonth() != null && customerInfo.getDateOfBirthDay() != null) {
            year = customerInfo.getDateOfBirthYear();
            month = customerInfo.getDateOfBirthMonth() - 1;
            day = customerInfo.getDateOfBirthDay();
        }
        new DatePickerDialog(requireActivity(), (picker, y, m, d) -> {
            if (customerInfo != null) {
                customerInfo.setDateOfBirthYear(y);
                customerInfo.setDateOfBirthMonth(m + 1);
                customerInfo.setDateOfBirthDay(d);
            }
            dateOfBirthTextView.setText(d + "/" + (m + 1) + "/" + y);
        }, year, month, day).show();
    }

    private void save() {
        if (customerInfo == null) {
            return;
        }
        String email = emailEditText.getText().toString().trim();
        if (!email.isEmpty() && !isValidEmail(email)) {
            showToast(getString(R.string.account_invalid_email));
            return;
        }
        String additional = et_Customer_phoneone.getText() == null ? "" : et_Customer_phoneone.getText().toString().trim();
        if (!additional.isEmpty() && !additional.matches("[0-9]{6,13}")) {
            showToast(getString(R.string.please_enter_valid_mobile_number));
            return;
        }
        customerInfo.setEmail(email);
        customerInfo.setAdditionalPhone(additional);
        if (genderMaleRadioButton.isChecked()) {
            customerInfo.setGender("M");
        } else if (genderFemaleRadioButton.isChecked()) {
            customerInfo.setGender("F");
        }
        hideKeyboard();
        saving = true;
        RetroClient.getApi().saveCustomerInfo(token(), customerInfo).enqueue(new CustomCB<>(relRoot));
    }

    private void takePhoto() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        startActivityForResult(new Intent(getActivity(), NewFaceDetectionActivity.class), REQUEST_PHOTO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA_PERMISSION) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        } else {
            showToast(getString(R.string.camera_permission_error));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PHOTO || resultCode != RESULT_PHOTO || data == null || data.getStringExtra("imagePath") == null) {
            return;
        }
        String path = data.getStringExtra("imagePath");
        preferenceService.SetPreferenceValue(PreferenceService.PROFILE_PIC, path);
        showPhoto(path);
    }

    private void showPhoto(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            img_user.setImageBitmap(bitmap);
        }
    }
}
