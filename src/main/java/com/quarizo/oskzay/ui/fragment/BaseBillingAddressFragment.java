/*
 * Drives an address-entry screen that collects a name, a phone number, street lines, state and
 * township choices and building details, then posts them as prefixed key/value pairs to save a
 * billing address. Loading starts with callBillingAddressApi, and the onEvent overload for that
 * response fetches states. Each state choice then fetches its townships, and the matching onEvent
 * overloads fill the two spinners and keep the chosen ids in StateProvinceCode and CityCode. Text
 * watchers check the phone field against length limits from MobileNumberValidation, and
 * isValidNumber carries the outcome to validateForm. On submit the typed address is geocoded on a
 * worker thread before the save call runs on the UI thread, and the save response decides which
 * screen comes next.
 */
package com.quarizo.oskzay.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.quarizo.oskzay.AddressModel;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.AvailableCity;
import com.quarizo.oskzay.model.AvailableState;
import com.quarizo.oskzay.model.BillingAddress;
import com.quarizo.oskzay.model.KeyValuePair;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.networking.postrequest.ValuePost;
import com.quarizo.oskzay.networking.response.BillingAddressResponse;
import com.quarizo.oskzay.networking.response.BillingAddressSaveResponse;
import com.quarizo.oskzay.networking.response.CityListResponse;
import com.quarizo.oskzay.networking.response.StateListResponse;
import com.quarizo.oskzay.placepicker.PlacePickerActivity;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.activity.MainActivity;
import com.quarizo.oskzay.ui.activity.MyaccountActivity;
import com.quarizo.oskzay.ui.views.FormViews;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.CustomEdittext;
import com.quarizo.oskzay.utils.CustomTextView;
import com.quarizo.oskzay.utils.GenericTextWatcherUtil;
import com.quarizo.oskzay.utils.callback.CurrentLocationCallback;
import com.quarizo.oskzay.utils.dialog.AppDialogs;
import com.seltatra.paymentgateway.utils.mobileNumberValidation.MobileNumberValidation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Binds the form views with ButterKnife and implements CurrentLocationCallback, so the host's
 * location tracking can report positions through currentLocation.
 */
public class BaseBillingAddressFragment extends BaseFragment implements CurrentLocationCallback {

    @BindView(R.id.et_firstName)
    EditText fullName;
    @BindView(R.id.et_address1)
    EditText addressOne;
    @BindView(R.id.et_address2)
    EditText addressTwo;
    @BindView(R.id.btn_continue)
    CustomTextView btnContinue;
    @BindView(R.id.spinner_state)
    AppCompatSpinner stateSpinner;
    @BindView(R.id.spinner_city)
    AppCompatSpinner citySpinner;
    @BindView(R.id.txt_country_code)
    TextView tvCountryCode;
    @BindView(R.id.et_phone_number)
    CustomEdittext phoneNumber;
    @BindView(R.id.ll_adddressParentLayout)
    LinearLayout adddressParentLinearLayout;

    @BindView(R.id.et_house_number)
    EditText etHouseNumber;
    @BindView(R.id.et_floor_number)
    EditText etFloorNumber;
    @BindView(R.id.et_room_number)
    EditText etRoomNumber;
    @BindView(R.id.spinner_rope)
    AppCompatSpinner spinnerRope;
    @BindView(R.id.radio_yes)
    RadioButton rbYes;
    @BindView(R.id.radio_no)
    RadioButton rbNo;
    @BindView(R.id.lin_ropes)
    LinearLayout linRopes;
    @BindView(R.id.rg_lift_option)
    RadioGroup rg_lift_option;
    /**
     * Rope colour labels shown in spinnerRope. onViewCreated builds it with Arrays.asList, so it
     * has a fixed size and a spinner position indexes it directly.
     */
    public List<String> ropeColorList;
    /**
     * Static, so one listener is shared by every instance of this fragment. When set, it receives
     * each prompt-prefixed state and township list after it loads.
     */
    public static StateCityListener stateCityListener;

    /**
     * Country id sent as CountryId and used to fetch states. It keeps this default unless the
     * address response lists more than one country.
     */
    public String countryCode = "60";
    /**
     * Selected state id as text. It is empty before any selection and "0" when the prompt row is
     * chosen, and validateForm rejects both.
     */
    public String StateProvinceCode = "";
    /**
     * Selected township id. It is reset to empty whenever the choice is the prompt row or is
     * refused, and validateForm rejects empty.
     */
    public String CityCode = "";

    /**
     * Zero for a new address. onEvent(BillingAddress) sets it, and a nonzero value is sent as Id
     * and picks the update message after saving.
     */
    long addressID = 0;
    /**
     * This flag and isFromMyAccount choose the route in showUnDeliveryPopup after a successful
     * save.
     */
    boolean IsComeFromCart = false;
    boolean isFromMyAccount = false;
    /**
     * Last place returned by the picker. It is passed back into the picker so the picker can open
     * at that point.
     */
    private LatLng latLng;
    private com.huawei.hms.maps.model.LatLng latLngHuawei;
    /**
     * Names of the chosen township and state. They are used only to build the text that getLatLng
     * geocodes.
     */
    private String cityName = "";
    private String stateName = "";


    /**
     * Rope colour label sent as RopeColor, updated by the spinner listener.
     */
    private String selectedColor = "";
    /**
     * Phone length bounds from the validator callback. Both stay 0 until a callback arrives, and
     * with bounds of 0 and 0 the watcher's checks never mark a number valid.
     */
    private int minimumLength = 0;
    private int maximumLength = 0;
    /**
     * Result of the latest phone check. validateForm refuses to submit while it is false.
     */
    private boolean isValidNumber = false;
    private MobileNumberValidation mobileNumberValidation;
    /**
     * Root view cached across onCreateView calls. removePhoneKeypad also uses it for its window
     * token.
     */
    private View view = null;

    /**
     * Prefix for every submitted key. It is set by setTagName before the form can be sent.
     */
    private String keyPrefixTag;
    private String TAG = BaseBillingAddressFragment.class.getSimpleName();
    @BindView(R.id.tvFullName)
    CustomTextView tvFullName;
    @BindView(R.id.tvAddressOne)
    CustomTextView tvAddressOne;
    @BindView(R.id.tv_PhoneNumber)
    CustomTextView tv_PhoneNumber;
    @BindView(R.id.tvAddressTwo)
    CustomTextView tvAddressTwo;
    @BindView(R.id.tv_stateDivision)
    CustomTextView tv_stateDivision;
    @BindView(R.id.tv_Township)
    CustomTextView tv_Township;
    private String lang = "";

    /**
     * Replaces the shared static listener for all instances. Passing null stops the list
     * callbacks.
     */
    public static void setStateCityListener(StateCityListener _stListener) {
        stateCityListener = _stListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only the first time. Later calls return the cached view, so its widgets and
        // typed text are reused and ButterKnife binds to them again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_billing_address, container, false);
        }

        unbinder = ButterKnife.bind(this, view);
        Objects.requireNonNull(getActivity()).setTitle(getString(R.string.add_address));
        return view;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Objects.requireNonNull(getActivity()).setTitle(getString(R.string.add_address));
        // Built before loadColorSpinner, which needs this list for its adapter.
        ropeColorList = Arrays.asList(getString(R.string.block), getString(R.string.red), getString(R.string.blue), getString(R.string.green), getString(R.string.yellow));

        setTagName();
        loadColorSpinner();
        setRequiredFieldWithTextView(Arrays.asList(tvFullName, tvAddressOne, tv_PhoneNumber, tv_stateDivision, tv_Township));
        // mobileNumberValidation is normally still null here, so the initial check inside does
        // nothing. The watcher added here only starts validating once mobileNumberListener has
        // created a validator.
        mobileNumberListenerPhone();

        // The stored language picks the font key for the three building fields: "mm" for that
        // value and "33" for every other value.
        lang = PreferenceService.getInstance().GetPreferenceValue(PreferenceService.CURRENT_LANGUAGE);
        if (lang.equalsIgnoreCase("mm")) {
            etHouseNumber.setTypeface(AppUtils.getFonts(getContext(), "mm"));
            etFloorNumber.setTypeface(AppUtils.getFonts(getContext(), "mm"));
            etRoomNumber.setTypeface(AppUtils.getFonts(getContext(), "mm"));
        } else {
            etHouseNumber.setTypeface(AppUtils.getFonts(getContext(), "33"));
            etRoomNumber.setTypeface(AppUtils.getFonts(getContext(), "33"));
            etFloorNumber.setTypeface(AppUtils.getFonts(getContext(), "33"));
        }
        // An empty first address line is prefilled from the current location (currentLocation):
        // the host's own tracking gives way to this screen's, as on the agents screen.
        if (getActivity() instanceof MainActivity) {
            // The cast is guarded by the instanceof check, so other hosts get no location prefill.
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.getMapper().disbleTracking(mainActivity);
            mainActivity.getMapper().enableLocationTracking(this);
        }
    }

    /**
     * Splits the fetched or stored number into a code, shown in tvCountryCode, and a local part,
     * shown in the field. It then creates a validator for that code and runs the phone check
     * again.
     */
    @SuppressLint("SetTextI18n")
    void mobileNumberListener(String mobileNumber) {
        String[] formattedNumber = AppUtils.formattedNumberWithCountryCode(AppUtils.cutNull(mobileNumber));
        tvCountryCode.setText(formattedNumber[0]);
        if (phoneNumber != null) {
            phoneNumber.setText(formattedNumber[1]);
        }
        // The validator is created per code. Until this runs, both the initial check and the
        // watcher skip validation.
        mobileNumberValidation = MobileNumberValidation.getInstance(getActivity(), formattedNumber[0]);
        // Moves the cursor to the end so further typing appends.
        phoneNumber.setSelection(phoneNumber.getText().toString().length());
        // Each call validates the current text and adds another text watcher to the field.
        mobileNumberListenerPhone();
    }

    // This mobile number listener for myanmar(+95)
    private void mobileNumberListenerPhone() {
        mobileNumberValid();

        // Every edit runs the prefix reset first, then a validation pass using the limits from the
        // validator. Focus and the keypad follow the result.
        phoneNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text that no longer starts with "09" is replaced by
                // AppUtils.getMyanmarNumber(), with the cursor at the end. For example, deleting
                // the 9 of "09" resets the field.
                if (!s.toString().startsWith("09")) {
                    phoneNumber.setText(AppUtils.getMyanmarNumber());
                    phoneNumber.setSelection(phoneNumber.length());
                }

                int digit = s.toString().length();
                // Texts of three characters or fewer are never validated; a fourth character is
                // needed before the validator runs.
                if (digit > 3 && mobileNumberValidation != null) {
                    mobileNumberValidation.validateMobileNumber(true, "95", s.toString(), new MobileNumberValidation.MobileValidationListener() {
                        @Override
                        public void onSetValidationLimit(boolean isSimMobileNumberEqualToEnter, int minimum, int maximum, String countryCode, String nationalNumber) {
                            // A mismatch from the validator resets the field and shows a toast.
                            // Otherwise the limits are stored and become the field's maximum
                            // length.
                            if (isSimMobileNumberEqualToEnter) {
                                minimumLength = minimum;
                                maximumLength = maximum;
                                setEditTextMaxLength(phoneNumber, maximumLength);
                            } else {
                                isValidNumber = false;

                                phoneNumber.setText(AppUtils.getMyanmarNumber());
                                Toast.makeText(getContext(), getString(R.string.invalid_mobile_number), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onSelectedOtherCountry(boolean isOtherCountry) {

                        }
                    });
                    // These checks use the bounds stored so far. With bounds 11 and 11, only an
                    // 11-character entry is valid, and it clears focus and hides the keypad. With
                    // bounds 9 and 11, any entry of 9 or more characters is valid while focus
                    // stays.
                    if (digit >= minimumLength && digit <= maximumLength && maximumLength == minimumLength) {
                        phoneNumber.clearFocus();
                        addressOne.clearFocus();
                        addressTwo.clearFocus();
                        isValidNumber = true;
                        removePhoneKeypad();
                    } else if (maximumLength != minimumLength && digit >= minimumLength) {
                        isValidNumber = true;

                    } else {
                        isValidNumber = false;
                        phoneNumber.requestFocus();
                    }
                } else {
                    // No validator yet, or three characters or fewer, always counts as invalid and
                    // keeps focus on the phone field.
                    addressOne.clearFocus();
                    addressTwo.clearFocus();
                    isValidNumber = false;
                    phoneNumber.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // After the edit, texts starting with "090" or "091" are reset as well, so a 0 or
                // 1 typed right after "09" is refused.
                if (s.toString().startsWith("090") || s.toString().startsWith("091")) {
                    phoneNumber.setText(AppUtils.getMyanmarNumber());
                    phoneNumber.setSelection(phoneNumber.length());
                }
            }
        });

        // Initial cap of 11 characters. setEditTextMaxLength later replaces this filter array with
        // the validator's maximum.
        phoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

    }

    /**
     * Hides the soft keyboard using the cached root view's window token. It does nothing if the
     * input service is unavailable.
     */
    private void removePhoneKeypad() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        IBinder windowToken = view.getWindowToken();
        if (imm != null) {
            imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Checks text already in the field, such as a prefilled number, without waiting for an edit.
     * It runs only once a validator exists.
     */
    private void mobileNumberValid() {
        if (mobileNumberValidation != null) {
            mobileNumberValidation.validateMobileNumber(true, "95", phoneNumber.getText().toString(), new MobileNumberValidation.MobileValidationListener() {
                @Override
                public void onSetValidationLimit(boolean isSimMobileNumberEqualToEnter, int minimum, int maximum, String countryCode, String nationalNumber) {
                    if (isSimMobileNumberEqualToEnter) {
                        minimumLength = minimum;
                        maximumLength = maximum;
                        setEditTextMaxLength(phoneNumber, maximumLength);
                    } else {
                        isValidNumber = false;

                        phoneNumber.setText(AppUtils.getMyanmarNumber());
                        Toast.makeText(getContext(), getString(R.string.invalid_mobile_number), Toast.LENGTH_SHORT).show();
                    }
                    // Here only a length inside the bounds sets isValidNumber to true. A length
                    // outside them leaves the earlier value unchanged.
                    if (phoneNumber.getText().toString().length() > 3) {
                        if (phoneNumber.getText().toString().length() >= minimumLength && phoneNumber.getText().toString().length() <= maximumLength) {
                            isValidNumber = true;
                            phoneNumber.clearFocus();
                        }
                    }
                }

                @Override
                public void onSelectedOtherCountry(boolean isOtherCountry) {

                }
            });
        }
    }

    /**
     * Replaces all of the field's filters with a length cap and a character filter, which drops
     * the earlier 11-character limit.
     */
    private void setEditTextMaxLength(CustomEdittext editText, int length) {

        // Returning "" discards the whole inserted span if any character in it is blocked, and
        // returning null keeps the input. For example, pasting "12-34" inserts nothing because of
        // the "-".
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {

            for (int i = start; i < end; ++i) {
                String value = String.valueOf(source.charAt(i));
                if (value.equalsIgnoreCase("/") || value.equalsIgnoreCase("%") || value.equalsIgnoreCase("#") ||
                        value.equalsIgnoreCase("&") || value.equalsIgnoreCase("\\") || value.equalsIgnoreCase(";") ||
                        value.equalsIgnoreCase("<") || value.equalsIgnoreCase(">") ||
                        value.equalsIgnoreCase("?") || value.equalsIgnoreCase("[") ||
                        value.equalsIgnoreCase("]") || value.equalsIgnoreCase("\"") ||
                        value.equalsIgnoreCase("^") || value.equalsIgnoreCase("_") ||
                        value.equalsIgnoreCase("|") || value.equalsIgnoreCase("~") ||
                        value.equalsIgnoreCase("@") || value.equalsIgnoreCase("-")) {

                    return "";
                }
            }
            return null;
        };

        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length), filter});// length limit plus blocked special characters

    }

    /**
     * Fills spinnerRope from ropeColorList. selectedColor follows the chosen row and falls back to
     * the first label when nothing is selected.
     */
    private void loadColorSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()), R.layout.simple_spinner_item_black_color, ropeColorList);
        adapter.setDropDownViewResource(R.layout.simple_spinner_item_black_color_drop);
        spinnerRope.setAdapter(adapter);

        spinnerRope.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedColor = ropeColorList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (ropeColorList != null) {
                    selectedColor = ropeColorList.get(0);
                }
            }
        });
    }

    /**
     * Every key in validateForm gets this prefix, so FirstName is sent as
     * "BillingNewAddress.FirstName".
     */
    private void setTagName() {
        keyPrefixTag = "BillingNewAddress.";
    }

    /**
     * onEvent(BillingAddressResponse) takes the response type requested here and starts the state
     * request from there.
     */
    void callBillingAddressApi() {
        RetroClient.getApi().getBillingAddress().enqueue(new CustomCB<BillingAddressResponse>(getView()));
    }

    /**
     * Uses the country at index 1 only when there are at least two countries; with zero or one,
     * the default stays. The state request is sent before the form is filled, and the rope section
     * is then shown.
     */
    public void onEvent(BillingAddressResponse response) {
        if (response != null) {
            if (response.getNewAddress() != null) {
                if (response.getNewAddress().getAvailableCountries().size() > 1)
                    countryCode = response.getNewAddress().getAvailableCountries().get(1).getValue();
            }
            callStateRetrievalResponseApi();
            setValueinFormField(response.getNewAddress());
            linRopes.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses whatever countryCode holds now, so it must run after onEvent(BillingAddressResponse)
     * has updated it.
     */
    void callStateRetrievalResponseApi() {
        RetroClient.getApi().getStates(countryCode).enqueue(new CustomCB<StateListResponse>(getView()));

    }

    /**
     * Fills the state spinner and installs a listener that requests townships for every selection,
     * including the prompt row.
     */
    public void onEvent(StateListResponse response) {

        setAdapter(stateSpinner, getStateList(response.getData()));
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the prompt, so row n maps to data item n-1; for example, row 3 reads
                // item 2. The prompt row sets the id to "0" and stateName to "yangon", and still
                // requests townships for "0".
                if (position != 0) {
                    StateProvinceCode = String.valueOf(response.getData().get(position - 1).getId());
                    stateName = response.getData().get(position - 1).getName();
                } else {
                    StateProvinceCode = "0";
                    stateName = "yangon";
                }
                RetroClient.getApi().getCityList(StateProvinceCode).enqueue(new CustomCB<CityListResponse>(getView()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The listener gets a freshly built list, with the prompt at its head, each time states
        // load.
        if (stateCityListener != null) {
            stateCityListener.getStateAll(getStateList(response.getData()));
        }

    }

    /**
     * The parameter shadows the stateSpinner field. The method fills whichever spinner is passed,
     * state or city.
     */
    private void setAdapter(Spinner stateSpinner, List<String> response) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()), R.layout.simple_spinner_item_black_color, response);
        adapter.setDropDownViewResource(R.layout.simple_spinner_item_black_color_drop);
        stateSpinner.setAdapter(adapter);
    }

    /**
     * Puts the prompt first, so spinner positions are one ahead of data indices. Empty data gives
     * just the prompt, and null data fails in the loop.
     */
    private List<String> getStateList(List<AvailableState> data) {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.select_state_division));
        for (AvailableState state : data) {
            list.add(state.getName());
        }
        return list;
    }

    /**
     * Fills the township spinner. Its listener refuses rows that cannot be used and keeps CityCode
     * empty in those cases.
     */
    public void onEvent(CityListResponse response) {
        setAdapter(citySpinner, getCityList(response.getData()));
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Row n maps to data item n-1, as in the state list. A township named "Others"
                // shows a message, sends focus to the state spinner and clears CityCode, so
                // validateForm blocks the submit.
                if (position != 0) {
                    if (!StateProvinceCode.equals("0")) {
                        CityCode = String.valueOf(response.getData().get(position - 1).getId());
                        cityName = response.getData().get(position - 1).getName();
                        if (cityName.equalsIgnoreCase("Others")) {
                            Snackbar.make(Objects.requireNonNull(getView()), R.string.not_available_for_this_city, Snackbar.LENGTH_SHORT).show();
                            stateSpinner.requestFocus();
                            CityCode = "";
                            citySpinner.setOnItemSelectedListener(this);
                        } else if (CityCode.equalsIgnoreCase("0")) {
                            // A township id of "0" gets its own message asking for another state
                            // first, and CityCode is cleared the same way.
                            Snackbar.make(Objects.requireNonNull(getView()), R.string.select_another_state_division_first, Snackbar.LENGTH_SHORT).show();
                            stateSpinner.requestFocus();
                            CityCode = "";
                            citySpinner.setOnItemSelectedListener(this);
                        }

                    } else {
                        // While the state is still the prompt row, any township choice is refused.
                        // The adapter is rebuilt from the same data, which puts the spinner back
                        // on its prompt row.
                        Snackbar.make(Objects.requireNonNull(getView()), R.string.select_state_division_first, Snackbar.LENGTH_SHORT).show();
                        CityCode = "";
                        stateSpinner.requestFocus();
                        if (response.getData() != null) setAdapter(citySpinner, getCityList(response.getData()));
                    }

                } else {
                    // Choosing the prompt row itself also leaves CityCode empty.
                    CityCode = "";

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                CityCode = "";
            }
        });

        if (stateCityListener != null) {
            stateCityListener.getCityAll(getCityList(response.getData()));
        }

    }

    /**
     * Same layout as getStateList: the prompt first, then one name per township in data order.
     */
    private List<String> getCityList(List<AvailableCity> data) {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.select_township));

        for (AvailableCity city : data) {
            list.add(city.getName());
        }

        return list;
    }

    /**
     * validateForm later clears this button's click listener with setOnClickListener(null), and a
     * failed save puts a listener back.
     */
    @OnClick(R.id.btn_continue)
    void onBtnContinue() {
        validateForm();
    }

    @OnClick(R.id.img_pick)
    void cm() {
        // Opens the place picker with request code 2, which onActivityResult matches.
        Intent intent = new Intent(getActivity(), PlacePickerActivity.class);
        if (latLng != null) {
            intent.putExtra("ADDRESS_INTENT", latLng);
        }
        startActivityForResult(intent, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with result data is read. The picked address text overwrites the
        // first address line, and its point is kept in latLng.
        if (requestCode == 2 && data != null) {
            AddressModel addressModel = data.getParcelableExtra("ADDRESS_INTENT");
            if (addressModel != null) {
                latLng = addressModel.getLatLng();

                addressOne.setText(addressModel.getAddressStr());
            }
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows one message and stops. The
     * FormViews marks are set first, but their combined result is consulted only after every other
     * check passes.
     */
    private void validateForm() {
        FormViews.view = getView();
        FormViews.isFormValid = true;
        FormViews.isValidWithMark(R.id.et_firstName, getString(R.string.first_name_is_required), getContext());
        FormViews.isValidWithMark(R.id.et_phone_number, getString(R.string.phone_number), getContext());
        FormViews.isValidWithMark(R.id.et_address1, getString(R.string.address_is_required), getContext());
        boolean isEverethingWell = FormViews.isFormValid;
        // The trimmed name must be at least 3 characters, so "Al" fails and "Ali" passes.
        if (Objects.requireNonNull(fullName.getText()).toString().trim().length() < 3) {
            fullName.requestFocus();
            setMinimumLength(getString(R.string.enter_full_name));
        } else if (Objects.requireNonNull(addressOne.getText()).toString().trim().isEmpty()) {
            addressOne.requestFocus();
            Snackbar.make(Objects.requireNonNull(getView()), R.string.enter_address, Snackbar.LENGTH_SHORT).show();
        } else if (Objects.requireNonNull(addressOne.getText()).toString().trim().length() > 0 && addressOne.getText().toString().trim().length() <= 3) {
            setMinimumLength(getString(R.string.enter_full_addressone));
        } else if (StateProvinceCode.isEmpty() || StateProvinceCode.equalsIgnoreCase("0")) {
            Snackbar.make(Objects.requireNonNull(getView()), R.string.select_state_division, Snackbar.LENGTH_SHORT).show();
        } else if (CityCode.isEmpty()) {
            Snackbar.make(Objects.requireNonNull(getView()), R.string.select_city, Snackbar.LENGTH_SHORT).show();
        } else if (!isValidNumber) {
            setMinimumLength(getString(R.string.please_enter_valid_mobile_number));
        } else if (isEverethingWell) {
            // This removes the tap handler so the button cannot send the form a second time. The
            // Done key on the phone field calls validateForm only while the handler is set.
            btnContinue.setOnClickListener(null);
            // The optional building fields pass through AppUtils.cutNull before being added.
            String houseNumber = AppUtils.cutNull(Objects.requireNonNull(etHouseNumber.getText()).toString());
            String etFloor = AppUtils.cutNull(Objects.requireNonNull(etFloorNumber.getText()).toString());
            String etRoomNo = AppUtils.cutNull(Objects.requireNonNull(etRoomNumber.getText()).toString());
            String ropeColor = AppUtils.cutNull(selectedColor);

            List<KeyValuePair> list = new ArrayList<>();
            list.add(new KeyValuePair(keyPrefixTag + "FirstName", AppUtils.cutNull(fullName.getText().toString())));
            list.add(new KeyValuePair(keyPrefixTag + "Address1", AppUtils.cutNull(addressOne.getText().toString())));
            list.add(new KeyValuePair(keyPrefixTag + "Address2", AppUtils.cutNull(addressTwo.getText().toString())));
            list.add(new KeyValuePair(keyPrefixTag + "CountryId", countryCode));
            list.add(new KeyValuePair(keyPrefixTag + "StateProvinceId", StateProvinceCode));
            list.add(new KeyValuePair(keyPrefixTag + "CityId", CityCode));
            // Id carries addressID, so 0 is sent for a new address.
            list.add(new KeyValuePair(keyPrefixTag + "Id", String.valueOf(addressID)));
            list.add(new KeyValuePair(keyPrefixTag + "Email", ""));
            // LastName is always sent as a comma, and Email as an empty string.
            list.add(new KeyValuePair(keyPrefixTag + "LastName", ","));
            list.add(new KeyValuePair(keyPrefixTag + "HouseNo", houseNumber));
            list.add(new KeyValuePair(keyPrefixTag + "FloorNo", etFloor));
            list.add(new KeyValuePair(keyPrefixTag + "RoomNo", etRoomNo));
            list.add(new KeyValuePair(keyPrefixTag + "RopeColor", ropeColor));
            // The lift choice is sent as "true" or "false", taken from the yes radio button.
            list.add(new KeyValuePair(keyPrefixTag + "IsLiftOption", String.valueOf(rbYes.isChecked())));
            // Drops the first character and prefixes "0095"; for example, "09123456789" is sent as
            // "00959123456789".
            list.add(new KeyValuePair(keyPrefixTag + "PhoneNumber", "0095" + phoneNumber.getText().toString().substring(1)));

            // Comma-joined lookup text. An empty second line gives two adjacent commas, as in
            // "A,,city,state".
            String streetAddress = addressOne.getText().toString().trim() + "," + addressTwo.getText().toString().trim() + ","
                    + cityName + "," + stateName;
            Log.e(TAG, "::---------Current Address---------: " + streetAddress);
            // Geocoding blocks, so it runs on a new thread. The list is completed there and handed
            // back to the UI thread, where the save is sent only if the fragment still has a view.
            new Thread(() -> {
                // When the lookup fails or finds nothing, 0 is sent for both coordinates.
                LatLng addressLatLng = getLatLng(streetAddress);
                list.add(new KeyValuePair(keyPrefixTag + "Longitude", String.valueOf(addressLatLng.longitude)));
                list.add(new KeyValuePair(keyPrefixTag + "Latitude", String.valueOf(addressLatLng.latitude)));
                Log.e(TAG, "::----------Lat Lng-------: lat: " + addressLatLng.latitude + ": lng : " + addressLatLng.longitude);

                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        if (getView() != null) callSaveAddressByFormApi(list);
                    });
                }
            }).start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Choosing yes for the lift hides the rope colour section, and choosing no shows it. The
        // listener is set again on every resume.
        rg_lift_option.setOnCheckedChangeListener((group, checked) -> {
            switch (checked) {
                case R.id.radio_yes:
                    linRopes.setVisibility(View.GONE);
                    break;
                case R.id.radio_no:
                    linRopes.setVisibility(View.VISIBLE);
                    break;
            }
        });
        // Done on the phone keyboard acts like the continue button, but only while the button
        // still has a click listener. The event is consumed either way.
        phoneNumber.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (btnContinue.hasOnClickListeners()) validateForm();
                return true;
            }
            return false;
        });

        // Name and address fields get GenericTextWatcherUtil watchers, and any exception thrown
        // while attaching them is ignored.
        try {
            fullName.addTextChangedListener(new GenericTextWatcherUtil(fullName));
            addressOne.addTextChangedListener(new GenericTextWatcherUtil(addressOne));
            addressTwo.addTextChangedListener(new GenericTextWatcherUtil(addressTwo));
        } catch (Exception ignored) {

        }
    }

    /**
     * Shows msg in a short Snackbar on the fragment view, which must be non-null.
     */
    private void setMinimumLength(String msg) {
        Snackbar.make(Objects.requireNonNull(getView()), msg, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Posts the prefixed pairs. onEvent(BillingAddressSaveResponse) takes the response type
     * requested here.
     */
    private void callSaveAddressByFormApi(List<KeyValuePair> keyValuePairs) {
        RetroClient.getApi().saveBillingAddress(keyValuePairs).enqueue(new CustomCB<BillingAddressSaveResponse>(getView()));
    }

    /**
     * Saves by id only, using the addressID set by onEvent(BillingAddress), without sending the
     * form fields.
     */
    private void callSaveAddressFromAddressApi() {
        RetroClient.getApi().saveBillingAddressFromAddress(new ValuePost("" + addressID)).enqueue(new CustomCB<BillingAddressSaveResponse>(getView()));
    }

    /**
     * Success needs both isData() and status 200. It marks the address step done, clears the
     * stored pickup point, and shows the update message when addressID is nonzero, otherwise the
     * add message.
     */
    public void onEvent(BillingAddressSaveResponse response) {
        if (response.isData() && response.getStatusCode() == 200) {
            preferenceService.SetPreferenceValue(PreferenceService.ADDRESS_DONE, true);
            preferenceService.SetPreferenceValue(PreferenceService.PICKUP_POINT_ADDRESS_ID, "0");
            preferenceService.SetPreferenceValue(PreferenceService.PICKUP_POINT_ADDRESS, "");
            if (getFragmentManager() != null) {
                if (addressID != 0)
                    showUnDeliveryPopup(getString(R.string.update_address_succefully));
                else
                    showUnDeliveryPopup(getString(R.string.add_address_succefully));
            }

        } else {
            // Any other response restores the continue button that validateForm cleared, so the
            // user can submit again.
            btnContinue.setOnClickListener(v -> onBtnContinue());
        }
    }

    /**
     * Closing the dialog leaves the screen in one of three ways. From the cart it pops back; from
     * the account screen it calls removeDeliveryFragment on the host, which must be a
     * MyaccountActivity for the cast; otherwise it pops and puts a new CartFragment in
     * R.id.container.
     */
    private void showUnDeliveryPopup(String msg) {
        AppDialogs.customDialog(getActivity(), msg, () -> {
            if (getFragmentManager() != null) {
                if (IsComeFromCart)
                    getFragmentManager().popBackStack();
                else if(isFromMyAccount){
                    ((MyaccountActivity)getActivity()).removeDeliveryFragment();
                }
                else {
                    getFragmentManager().popBackStack();
                    getFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in_dialog,
                            R.anim.fade_out_dialog, R.anim.fade_in_dialog,
                            R.anim.fade_out_dialog).replace(R.id.container, new CartFragment()).commit();
                }
            }
        });

    }

    /**
     * Fills the name and phone from an address when one is present; otherwise the phone comes from
     * the user's saved mobile number. Either path creates the phone validator through
     * mobileNumberListener.
     */
    private void setValueinFormField(BillingAddress address) {
        if (address != null) {
            FormViews.setText(R.id.et_firstName, address.getFirstName(), getView());
            mobileNumberListener(address.getPhoneNumber());
        } else {
            Log.e(TAG, "--MB--> " + PreferenceService.getInstance().GetPreferenceValue(PreferenceService.USER_MOBILE_NUMBER));
            mobileNumberListener(PreferenceService.getInstance().GetPreferenceValue(PreferenceService.USER_MOBILE_NUMBER));
        }
    }

    /**
     * Picking an existing address hides the entry form, keeps its id and saves it by id. A nonzero
     * id later selects the update message.
     */
    public void onEvent(BillingAddress address) {
        adddressParentLinearLayout.setVisibility(View.GONE);
        addressID = address.getId();
        callSaveAddressFromAddressApi();

    }

    /**
     * Asks for up to 2 matches and uses the first. No match, or any exception, gives the point
     * 0,0. It runs off the UI thread when called from validateForm.
     */
    private LatLng getLatLng(String address) {
        try {
            // Obtain an instance of the Geocoder class
            Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocationName(address, 2);
            if (addresses.size() > 0) {
                Address firstAddress = addresses.get(0);
                double firstAddressLongitude = firstAddress.getLongitude();
                double firstAddressLatitude = firstAddress.getLatitude();
                return new LatLng(firstAddressLatitude, firstAddressLongitude);
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
        return new LatLng(0, 0);
    }

    /**
     * Drops the validator with the view. mobileNumberListener creates a new one when a number is
     * loaded again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mobileNumberValidation != null) {
            mobileNumberValidation = null;
        }
    }

    /**
     * Reverse-geocodes a point into up to five results, sorts them and writes the first result's
     * feature name into the first address line. When lang is "33", the text is first passed
     * through UnicodeConverter.unicodeToZwagi.
     */
    private void getAddressFromMap(@NotNull double lat, double lng) {
        try {
            String language = "en";
            if (lang.equalsIgnoreCase("en")) {
                language = "en";
            } else {
                language = "my";
            }
            Geocoder geocoder = new Geocoder(getContext(), new Locale(language));
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 5);
            if (addresses != null) {
                if (addresses.size() > 0) {
                    // Sorts by ascending longitude. For results at longitudes 96.2 and 96.1, the
                    // second moves to index 0, and index 0 then supplies the street text.
                    Collections.sort(addresses, new Comparator<Address>() {
                        @Override
                        public int compare(Address address, Address t1) {
                            return Double.compare(address.getLongitude(), t1.getLongitude());
                        }
                    });
                    // The loop stops at the first result whose text contains "Township" or the
                    // escaped string. With no match, it ends on the last index.
                    int nearestTownIndex = -1;

                    for (Address address : addresses) {
                        nearestTownIndex++;
                        if (address.toString().trim().contains("Township") || address.toString().trim().contains("\u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a"))
                            break;
                    }

                    String townShip = getTownShip(addresses.get(nearestTownIndex)).trim();
                    String city = validateCity(addresses.get(0));
                    String town = validateStreet(addresses.get(0));

                    if (lang.equalsIgnoreCase("33")) {
                        if (town != null)
                            town = "" + town;
                        else
                            town = "";

                        town = UnicodeConverter.unicodeToZwagi(town);
                        addressOne.setText(town);
                    } else {
                        addressOne.setText(town);
                    }


                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called with location updates while tracking is on. It turns tracking off on the first call,
     * so only one update is used, and it leaves a non-empty first address line untouched.
     */
    @Override
    public void currentLocation(@NotNull Location location, @Nullable Location old_location, double accuracy) {
        try {
            String language = "en";
            if (getActivity() == null)
                return;

            // Assumes the host is a MainActivity, as in onViewCreated, where tracking is enabled.
            MainActivity mainActivity = (MainActivity) getActivity();
            Objects.requireNonNull(mainActivity).getMapper().disbleTracking(mainActivity);
            // Tracking is already off when this returns, so later updates cannot overwrite typed
            // or picked text.
            if(!addressOne.getText().toString().isEmpty())
                return;
            if (lang.equalsIgnoreCase("en")) {
                language = "en";
            } else {
                language = "my";
            }
            // The geocoder language is "en" when lang is "en" and "my" for any other value.
            Geocoder geocoder = new Geocoder(getContext(), new Locale(language));
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(),
                    location.getLongitude(), 5);
            if (addresses != null) {
                if (addresses.size() > 0) {
                    Collections.sort(addresses, new Comparator<Address>() {
                        @Override
                        public int compare(Address address, Address t1) {
                            return Double.compare(address.getLongitude(), t1.getLongitude());
                        }
                    });
                    int nearestTownIndex = -1;
                    for (Address address : addresses) {
                        nearestTownIndex++;
                        if (address.toString().trim().contains("Township") || address.toString().trim().contains("\u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a"))
                            break;
                    }

                    String townShip = getTownShip(addresses.get(nearestTownIndex)).trim();
                    String city = validateCity(addresses.get(0));
                    // The first address line of the lowest-longitude result goes into the first
                    // address line field. The "33" language passes it through
                    // UnicodeConverter.unicodeToZwagi first, and an exception here leaves the
                    // field as it was.
                    String town = "";
                    try {
                        town = addresses.get(0).getAddressLine(0);
                        if (lang.equalsIgnoreCase("33")) {
                            if (town != null)
                                town = "" + town;
                            else
                                town = "";

                            town = UnicodeConverter.unicodeToZwagi(town);
                            addressOne.setText(town);
                        } else {
                            addressOne.setText(town);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the admin area first, then the sub-admin area, else an empty string.
     */
    private String validateCity(Address address) {
        if (address.getAdminArea() != null) {
            return address.getAdminArea();
        } else if (address.getSubAdminArea() != null) {
            return address.getSubAdminArea();
        }
        return "";
    }

    /**
     * Returns the feature name, or an empty string when it is null.
     */
    private String validateStreet(Address address) {
        if (address.getFeatureName() != null) {
            return address.getFeatureName();
        }
        return "";
    }

    /**
     * Tests nine fields in a fixed order: feature name, admin area, sub-admin area, locality,
     * sub-locality, premises, postal code, phone and URL. It returns the first whose
     * AppUtils.cutNull value contains "Township" or the escaped string, and returns "" when none
     * does.
     */
    private String getTownShip(Address address) {

        if (AppUtils.cutNull(address.getFeatureName()).contains("Township") ||
                AppUtils.cutNull(address.getFeatureName()).contains("\u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a")) {
            return address.getFeatureName();
        } else if (AppUtils.cutNull(address.getAdminArea()).contains("Township") ||
                AppUtils.cutNull(address.getAdminArea()).contains("\u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a")) {
            return address.getAdminArea();
        } else if (AppUtils.cutNull(address.getSubAdminArea()).contains("Township") ||
                AppUtils.cutNull(address.getSubAdminArea()).contains("\u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a")) {
            return address.getSubAdminArea();
        } else if (AppUtils.cutNull(address.getLocality()).contains("Township") ||
                AppUtils.cutNull(address.getLocality()).contains("\u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a")) {
            return address.getLocality();
        } else if (AppUtils.cutNull(address.getSubLocality()).contains("Township") ||
                AppUtils.cutNull(address.getSubLocality()).contains("\u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a")) {
            return address.getSubLocality();
        } else if (AppUtils.cutNull(address.getPremises()).contains("Township") ||
                AppUtils.cutNull(address.getPremises()).contains("\u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a")) {
            return address.getPremises();
        } else if (AppUtils.cutNull(address.getPostalCode()).contains("Township") ||
                AppUtils.cutNull(address.getPostalCode()).contains("\u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a")) {
            return address.getPostalCode();
        } else if (AppUtils.cutNull(address.getPhone()).contains("Township") ||
                AppUtils.cutNull(address.getPhone()).contains("\u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a")) {
            return address.getPhone();
        } else if (AppUtils.cutNull(address.getUrl()).contains("Township") ||
                AppUtils.cutNull(address.getUrl()).contains("\u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a")) {
            return address.getUrl();
        } else {
            return "";
        }
    }

    /**
     * Receives the same prompt-prefixed name lists the spinners show, once per loaded state or
     * township response.
     */
    interface StateCityListener {
        void getCityAll(List<String> list);

        void getStateAll(List<String> list);
    }
}
