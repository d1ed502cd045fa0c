/*
 * Lets the user choose a display language and a township, then saves the township so later
 * launches skip this screen. onCreate either forwards at once to SplashScreenActivity when a
 * township is already saved, or binds the views and applies the stored language. setLang updates
 * the locale and texts, then, when online, builds the list adapter and runs two requests in order:
 * setUserLanguage through RxJava, then the township list through Retrofit, with one loading dialog
 * shown before the first and dismissed in either Retrofit callback. Picking a row stores
 * selectedModel and reveals the done button, and confirming the popup saves it as JSON and moves
 * to the splash screen.
 */
package com.quarizo.oskzay.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.loginuser.DeviceInformation;
import com.quarizo.oskzay.model.townshipslist.TownShipDetailsItem;
import com.quarizo.oskzay.model.townshipslist.TownShipListResponse;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.rxjava.ApiHelper;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.CustomButtonView;
import com.quarizo.oskzay.utils.CustomTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TownShipActivity extends AppCompatActivity {
    @BindView(R.id.myanmar)
    CustomTextView myanmar;
    @BindView(R.id.myanmarLang)
    LinearLayout myanmarLang;
    @BindView(R.id.myanmarUni)
    CustomTextView myanmarUni;
    @BindView(R.id.myanmarUniLang)
    LinearLayout myanmarUniLang;
    @BindView(R.id.english)
    CustomTextView english;
    @BindView(R.id.englishLang)
    LinearLayout englishLang;
    @BindView(R.id.lang_layout)
    RelativeLayout langLayout;
    @BindView(R.id.img_icon_state)
    ImageView imgIconState;
    @BindView(R.id.dropdown)
    ImageView dropdown;
    @BindView(R.id.state_list)
    RecyclerView stateList;
    @BindView(R.id.img_icon_city)
    ImageView imgIconCity;
    @BindView(R.id.dropdowns)
    ImageView dropdowns;
    @BindView(R.id.city_list)
    RecyclerView cityList;
    @BindView(R.id.btn_addtoCart)
    CustomButtonView btnAddtoCart;
    @BindView(R.id.rel_town)
    RelativeLayout relTown;
    @BindView(R.id.lin_town_ship)
    LinearLayout linTownShip;
    @BindView(R.id.txt_township)
    CustomTextView txt_township;
    @BindView(R.id.txt_select)
    CustomTextView txt_select;
    @BindView(R.id.txt_select_yangon)
    CustomTextView txt_select_yangon;
    /**
     * Loading dialog built once by createDilog, shown by callApi and closed by dismissDialogs.
     */
    private Dialog dialog;
    /**
     * Created only by initUi, which runs only when online. callTownApi is reached only after
     * initUi, so the adapter exists when loadData is called.
     */
    private TownShipAdapter townShipAdapter;
    /**
     * Set by the adapter's click callback. btnSubmit reads it, and the done button that leads
     * there is shown only after a row has been picked.
     */
    private TownShipDetailsItem selectedModel;
    /**
     * Becomes true at the first pick and never goes back to false. loadTownShip uses it to decide
     * whether to show the done button again when the list collapses.
     */
    private boolean status = false;
    /**
     * Value read back from PreferenceService after it is written, so it matches the stored
     * language. onViewClicked and btnSubmit compare against it.
     */
    private String lang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, before the saved-township check, so it also runs when the
        // activity forwards straight away.
        AppUtils.CreateNstToken();
        // A non-empty saved township means the choice was already made. The layout is never
        // inflated, and finish removes this screen from the back stack.
        if (!PreferenceService.getInstance().GetPreferenceValue(PreferenceService.SELECTED_MODEl).isEmpty()) {
            startActivity(new Intent(TownShipActivity.this, SplashScreenActivity.class));
            finish();
        } else {
            setContentView(R.layout.activity_town_ship);
            // Binding must come before setDefaultLang, which writes to the bound views.
            ButterKnife.bind(this);
            // The dialog must exist before setDefaultLang, because setLang can reach callApi,
            // which shows it.
            createDilog();
            setDefaultLang();
            // Kept hidden until a township is picked.
            btnAddtoCart.setVisibility(View.GONE);
        }
    }

    /**
     * Only a stored "en" (case-insensitive) selects English. Empty, "mm" and any other value all
     * select "mm". For example, a stored "fr" ends in setLang("mm").
     */
    private void setDefaultLang() {
        if (AppUtils.cutNull(PreferenceService.getInstance().GetPreferenceValue(PreferenceService.CURRENT_LANGUAGE)).isEmpty()) {
            setLang("mm");
        } else {
            if (PreferenceService.getInstance().GetPreferenceValue(PreferenceService.CURRENT_LANGUAGE).equalsIgnoreCase("en")) {
                setLang("en");
            } else if (PreferenceService.getInstance().GetPreferenceValue(PreferenceService.CURRENT_LANGUAGE).equalsIgnoreCase("mm")) {
                setLang("mm");
            }else{
                setLang("mm");
            }
        }
    }

    /**
     * Saves the language first, so updateConfig, callApi and callTownApi all read the new value
     * from preferences.
     */
    private void setLang(String langType) {
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.CURRENT_LANGUAGE, langType);
        lang = PreferenceService.getInstance().GetPreferenceValue(PreferenceService.CURRENT_LANGUAGE);
        updateConfig();

        // "en" highlights the English pill and "mm" highlights the myanmarUniLang pill. Any other
        // value leaves the backgrounds as they were.
        switch (lang) {
            case "en":
                myanmarLang.setBackgroundResource(R.drawable.oval_grey_button_with_shadow);
                myanmarUniLang.setBackgroundResource(R.drawable.oval_grey_button_with_shadow);
                englishLang.setBackgroundResource(R.drawable.oval_blue_button_with_shadow);
                break;
            case "mm":
                myanmarLang.setBackgroundResource(R.drawable.oval_grey_button_with_shadow);
                myanmarUniLang.setBackgroundResource(R.drawable.oval_blue_button_with_shadow);
                englishLang.setBackgroundResource(R.drawable.oval_grey_button_with_shadow);
                break;

        }

        // When offline, no adapter is created and no request is made, so the list stays empty.
        if (new DeviceInformation().getDeviceInfo().getCheckInterNet()) {
            initUi();
            callApi();
        }

    }

    /**
     * Resources must be updated to the new locale before the getString calls, or the texts set
     * below would stay in the old language.
     */
    private void updateConfig() {
        AppUtils.changeFont(TownShipActivity.this);
        Locale locale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);

        txt_select.setText(getString(R.string.please_select_town_ship));
        txt_select_yangon.setText(getString(R.string.select_city));
        btnAddtoCart.setText(getString(R.string.done));
        myanmar.setText(getString(R.string.myanmar1));
        myanmarUni.setText(getString(R.string.unicode));
    }

    private void createDilog() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.alter_dialog);
        // Not cancelable, so the user cannot close it with the back button while the requests run.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Any exception thrown while checking or dismissing the dialog is ignored.
     */
    private void dismissDialogs() {
        try {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    /**
     * Stored "en" is sent to the server as 1 and any other value as 3. For example, "mm" gives
     * initLangFromServer(3).
     */
    private void callApi() {
        dialog.show();
        if(PreferenceService.getInstance().GetPreferenceValue(PreferenceService.CURRENT_LANGUAGE).equalsIgnoreCase("en"))
            initLangFromServer(1);
        else
            initLangFromServer(3);
    }

    /**
     * The parameter hides the field of the same name, which this method leaves untouched. The
     * township list is requested whether or not this call succeeds. On error, a toast appears only
     * when the device is offline.
     */
    @SuppressLint("CheckResult")
    private void initLangFromServer(int status) {
        // The work runs on a new thread, and both callbacks are delivered on the main thread, so
        // callTownApi and the toast touch the UI safely.
        ApiHelper.Companion.getDataHelper().setUserLanguage(status)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    callTownApi();
                }, e -> {
                    callTownApi();
                    try {
                        if (!AppUtils.isReallyConnectedToInternet()) {
                            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception ignored) {

                    }

                });

    }
    /**
     * Sends the stored language code as the request argument. Both callbacks dismiss the loading
     * dialog before anything else, so it closes whatever the outcome.
     */
    private void callTownApi(){
        RetroClient.getApi().getTownshipList(PreferenceService.getInstance().GetPreferenceValue(PreferenceService.CURRENT_LANGUAGE)).enqueue(new Callback<TownShipListResponse>() {
            @Override
            public void onResponse(Call<TownShipListResponse> call, Response<TownShipListResponse> response) {
                dismissDialogs();
                if (response.isSuccessful()) {
                    TownShipListResponse model = response.body();
                    // An HTTP error, a null body, a statusCode other than 200, and a null or empty
                    // list all lead to the same server_side_issue toast.
                    if (model != null && model.getStatusCode() == 200) {

                        if (model.getTownShipDetails() != null && model.getTownShipDetails().size() > 0) {
                            // The adapter is loaded only with a non-empty list.
                            townShipAdapter.loadData(model.getTownShipDetails());

                        } else {
                            Toast.makeText(TownShipActivity.this, getString(R.string.server_side_issue), Toast.LENGTH_LONG).show();

                        }
                    } else {
                        Toast.makeText(TownShipActivity.this, getString(R.string.server_side_issue), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(TownShipActivity.this, getString(R.string.server_side_issue), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<TownShipListResponse> call, Throwable t) {
                dismissDialogs();
                // A failure while still connected shows nothing. Only a lost connection produces a
                // toast.
                if (!AppUtils.isReallyConnectedToInternet()) {
                    Toast.makeText(TownShipActivity.this, getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void initUi() {
        // On a pick, the callback records the row, shows its city name, collapses the list, shows
        // the done button and turns the arrow back to 0 degrees.
        townShipAdapter = new TownShipAdapter(model -> {
            status = true;
            selectedModel = model;
            txt_township.setText(model.getCityName());
            linTownShip.setVisibility(View.GONE);
            btnAddtoCart.setVisibility(View.VISIBLE);
            dropdowns.setRotation(0.0f);
        });
        cityList.setAdapter(townShipAdapter);
    }

    /**
     * changeLang restarts the activity, so the language cases act only when the tapped language
     * differs from the current lang.
     */
    @OnClick({R.id.rel_town, R.id.btn_addtoCart,R.id.rel_dividion,R.id.englishLang,R.id.myanmarUniLang, R.id.myanmarLang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_addtoCart:
                btnSubmit();
                break;
            case R.id.rel_dividion:
                loadDivisionList();
                break;
            case R.id.rel_town:
                loadTownShip();
                break;
            case R.id.myanmarUniLang:
                if (!lang.equalsIgnoreCase("mm")) {
                    changeLang("mm");
                }
                break;
            case R.id.englishLang:
                if (!lang.equalsIgnoreCase("en")) {
                    changeLang("en");
                }
                break;
        }
    }

    /**
     * The parameter hides the lang field. After saving the language and updating resources, finish
     * plus startActivity(getIntent()) rebuilds the screen. The new instance reads the saved value
     * in setDefaultLang, and because no township has been saved yet, it shows the picker again.
     */
    private void changeLang(String lang) {

        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.CURRENT_LANGUAGE, lang);
        Locale locale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
        finish();
        startActivity(getIntent());
    }

    private void btnSubmit() {
        // requestWindowFeature has to come before setContentView, because Android rejects feature
        // requests once content has been added.
        Dialog dialogs = new Dialog(this, R.style.WideDialogLocation);
        Objects.requireNonNull(dialogs.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogs.getWindow().setBackgroundDrawableResource(R.drawable.diloag_rounded_corner);
        dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogs.setContentView(R.layout.app_custom_dailog_new);
        dialogs.setCancelable(true);
        ImageView img_logo = dialogs.findViewById(R.id.img_logo);
        CustomTextView txt_title = dialogs.findViewById(R.id.txt_title);
        CustomTextView txt_content = dialogs.findViewById(R.id.txt_content);
        Button btn_cancel = dialogs.findViewById(R.id.btn_cancel);
        Button btn_ok = dialogs.findViewById(R.id.btn_ok);
        btn_ok.setVisibility(View.GONE);
        // The OK button appears 2000 ms later, and only if the popup is still open. The cancel
        // button stays hidden, so the popup can otherwise be closed only by the back button or a
        // tap outside, since it is cancelable.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialogs != null && dialogs.isShowing()) {
                    btn_ok.setVisibility(View.VISIBLE);
                }
            }
        }, 2000);

        btn_cancel.setVisibility(View.GONE);
        // The first name check compares the raw name, while the other two trim it first and
        // compare it with fixed escaped strings. Any match shows the we_are text instead of the
        // minimum-order message.
        if (selectedModel.getCityName().equalsIgnoreCase("Others") ||
                        selectedModel.getCityName().trim().equalsIgnoreCase("\u1021\u103b\u1001\u102c\u1038") ||
                        selectedModel.getCityName().trim().equalsIgnoreCase("\u1021\u1001\u103c\u102c\u1038")){
            txt_content.setText(getString(R.string.we_are));

        }else{

            // The minimum order value is formatted by AppUtils.getThousand and inserted into one
            // of two fixed texts chosen by lang. Any other lang uses the congtats resource
            // followed by the amount and "MMK".
            if(lang.equalsIgnoreCase("33"))
                txt_content.setText("\u1002\u102f\u100f\u1039\u101a\u1030\u1015\u102b\u1010\u101a\u1039! \u1031\u1004\u103c\u1015\u1019\u102c\u100f \u1021\u1014\u100a\u1039\u1038\u1006\u1036\u102f\u1038"+AppUtils.getThousand(selectedModel.getMinOrderValue())+"MMK \u103b\u1016\u1004\u1039\u1037 \u101d\u101a\u1039\u101c\u103d\u103a\u1004\u1039 \u101e\u1004\u1039\u1031\u1014\u1011\u102d\u102f\u1004\u1039\u1031\u101e\u102c \u107f\u1019\u102d\u1033\u1095\u1014\u101a\u1039\u101e\u100a\u1039 Free Delivery \u1005\u102c\u101b\u1004\u1039\u1038\u1010\u103c\u1004\u1039 \u1015\u102b\u101d\u1004\u1039\u1015\u102b\u101e\u100a\u1039\u104b");
            else if(lang.equalsIgnoreCase("mm"))
                txt_content.setText("\u1002\u102f\u100f\u103a\u101a\u1030\u1015\u102b\u1010\u101a\u103a! \u1004\u103d\u1031\u1015\u1019\u102c\u100f \u1021\u1014\u100a\u103a\u1038\u1006\u102f\u1036\u1038 "+AppUtils.getThousand(selectedModel.getMinOrderValue())+" MMK \u1016\u103c\u1004\u1037\u103a \u101d\u101a\u103a\u101c\u103b\u103e\u1004\u103a \u101e\u1004\u103a\u1014\u1031\u1011\u102d\u102f\u1004\u103a\u101e\u1031\u102c \u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a\u101e\u100a\u103a Free Delivery \u1005\u102c\u101b\u1004\u103a\u1038\u1010\u103d\u1004\u103a \u1015\u102b\u101d\u1004\u103a\u1015\u102b\u101e\u100a\u103a\u104b");
            else
                txt_content.setText(getString(R.string.congtats)+" "+AppUtils.getThousand(selectedModel.getMinOrderValue())+" MMK ");
        }

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.dismiss();
                // Writes the value that onCreate checks, so every later launch goes straight to
                // SplashScreenActivity.
                PreferenceService.getInstance().SetPreferenceValue(PreferenceService.SELECTED_MODEl, new Gson().toJson(selectedModel));
                startActivity(new Intent(TownShipActivity.this, SplashScreenActivity.class));
                finish();
            }
        });
        dialogs.show();
    }

    private void loadDivisionList() {


    }

    /**
     * Expanding the list hides the done button and turns the arrow 180 degrees. Collapsing shows
     * the button again only if a township was already picked, and turns the arrow back to 0.
     */
    private void loadTownShip() {
        if (linTownShip.getVisibility() == View.GONE) {
            btnAddtoCart.setVisibility(View.GONE);
            linTownShip.setVisibility(View.VISIBLE);
            dropdowns.setRotation(180.0f);
        } else {
            if (status)
                btnAddtoCart.setVisibility(View.VISIBLE);
            linTownShip.setVisibility(View.GONE);
            dropdowns.setRotation(0.0f);
        }
    }
}
