/*
 * Shows a full-screen bottom sheet with three ways to reach a phone number: Viber, WhatsApp or a
 * normal call. Each tap first posts the number to the server through sendSMSToServer and then
 * opens the chosen app. Viber and WhatsApp close the sheet before they launch. A normal call
 * either closes the sheet and dials at once, or asks for the call permission and leaves the
 * dialing and closing to onRequestPermissionsResult. ButterKnife wires the three rows and the
 * click handler in onCreateView.
 */
package com.quarizo.oskzay.ui.fragment.viberbottomsheet;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.CustomerOrdersResponse;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.permission.PermissionUtils;
import com.quarizo.oskzay.utils.AppUtils;

import org.jetbrains.annotations.NotNull;

@SuppressLint("ValidFragment")
public class VenderNumberBottomSheet extends BottomSheetDialogFragment {
    /**
     * Set through the constructor, which also keeps it in the arguments for the sheet the system
     * re-creates (read back in onCreate); an empty number makes callPhone return without dialing.
     */
    private String number = "";

    @BindView(R.id.lin_viber)
    LinearLayout linViber;
    @BindView(R.id.lin_whatsapp)
    LinearLayout linWhatsapp;
    @BindView(R.id.lin_call)
    LinearLayout linCall;
    /**
     * Holds only the call permission; both permission requests in this class send it with request
     * code 1.
     */
    public static final String[] MULTI_PERMISSIONS = {PermissionUtils.Companion.getCALL_PHONE()};

    /**
     * A sheet built this way with no arguments keeps the empty number, so the call option dials
     * nothing, while Viber and WhatsApp still launch.
     */
    public VenderNumberBottomSheet() {
    }

    public VenderNumberBottomSheet(String number) {
        this.number = number;
        Bundle args = new Bundle();
        args.putString("number", number);
        setArguments(args);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The "" default also applies when the key is missing or holds null, so number is
            // never null after this, which the isEmpty check in callPhone relies on.
            number = getArguments().getString("number", "");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs once the dialog exists and stretches its window to fill the screen in both
        // directions.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_vendor_number_bottom_sheet, container, false);
        // Binding sets the three row fields and routes their clicks to onViewClicked.
        ButterKnife.bind(this, view);
        initUi(view);
        return view;
    }

    private void initUi(View view) {
        String permission = PermissionUtils.Companion.getCALL_PHONE();
        // If the permission is missing, the request goes through the activity, so its answer
        // reaches the activity, not onRequestPermissionsResult in this sheet as the request in
        // callNormal does.
        int per = ContextCompat.checkSelfPermission(getContext(), permission);
        if (per != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), MULTI_PERMISSIONS, 1);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result, whatever its code, closes the sheet.
        dismiss();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick({R.id.lin_viber, R.id.lin_whatsapp, R.id.lin_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_viber:
                // The server call is queued without waiting, so the app launch right after does
                // not depend on it. Every '+' is removed first, so a formatted "+4912345" is sent
                // as "4912345". The other two options do the same.
                RetroClient.getApi().sendSMSToServer(AppUtils.formattedNumber(number).replace("+", "")).enqueue(new CustomCB<>());
                callViber();
                break;
            case R.id.lin_whatsapp:
                RetroClient.getApi().sendSMSToServer(AppUtils.formattedNumber(number).replace("+", "")).enqueue(new CustomCB<>());
                callWhatsApp();
                break;
            case R.id.lin_call:
                RetroClient.getApi().sendSMSToServer(AppUtils.formattedNumber(number).replace("+", "")).enqueue(new CustomCB<>());
                callNormal();
                break;
        }

    }

    private void callNormal() {

        String permission = PermissionUtils.Companion.getCALL_PHONE();
        int per = ContextCompat.checkSelfPermission(getContext(), permission);
        if (per != PackageManager.PERMISSION_GRANTED) {
            // Asked through this sheet, which stays open until the answer, so that
            // onRequestPermissionsResult below dials and then closes it.
            requestPermissions(MULTI_PERMISSIONS, 1);
        } else {
            // The permission is already granted, so the sheet closes and dialing starts at once.
            dismiss();
            callPhone();
        }
    }


    /**
     * The "" prefix turns a null success message into the text "null" instead of passing null to
     * the toast.
     */
    @SuppressLint("SetTextI18n")
    public void onEvent(@NotNull CustomerOrdersResponse customerOrdersResponse) {
        Toast.makeText(getActivity(), "" + customerOrdersResponse.getSuccessMessage(), Toast.LENGTH_SHORT).show();

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Dials only when the first result is a grant (an empty result array, as from a cancelled
        // request, does not); either way the sheet then closes.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            callPhone();
        dismiss();

    }


    private void callPhone() {
        try {
            if (number.isEmpty())
                return;
            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
            // The permission is checked again because ACTION_CALL without it throws
            // SecurityException, which the catch below does not handle.
            if (ActivityCompat.checkSelfPermission(getContext(), PermissionUtils.Companion.getCALL_PHONE()) == PackageManager.PERMISSION_GRANTED) {
                startActivity(callIntent);
            }
        } catch (ActivityNotFoundException activityException) {
            activityException.printStackTrace();
        }
    }


    private void callWhatsApp() {
        dismiss();
        // The number goes in without encoding; for example, "12345" gives a URL ending in
        // "phone=12345".
        String url = "https://api.whatsapp.com/send?phone=" + number;
        PackageManager packageManager = getActivity().getPackageManager();
        Intent i = new Intent(Intent.ACTION_VIEW);
        try {
            // Throws NameNotFoundException when WhatsApp is not installed
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            i.setData(Uri.parse(url));
            // If no app can open the URL, the user sees the same toast as when WhatsApp is
            // missing.
            if (i.resolveActivity(packageManager) != null) {
                getActivity().startActivity(i);
            } else {
                Toast.makeText(getActivity(), getString(R.string.whatsapp_not_install), Toast.LENGTH_SHORT).show();
            }

        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(getActivity(), getString(R.string.whatsapp_not_install), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }


    }

    private void callViber() {
        dismiss();
        try {
            // Uri.encode escapes characters such as '+', so "+12" becomes "tel:%2B12".
            Uri uri = Uri.parse("tel:" + Uri.encode(number));
            Intent intent = new Intent(Intent.ACTION_VIEW);

            // An explicit Viber activity is targeted, so if Viber is missing, startActivity throws
            // and the catch shows the not-installed toast.
            intent.setClassName("com.viber.voip", "com.viber.voip.WelcomeActivity");
            intent.setData(uri);

            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getContext(), R.string.viber_not_install, Toast.LENGTH_SHORT).show();
        }

    }


}
