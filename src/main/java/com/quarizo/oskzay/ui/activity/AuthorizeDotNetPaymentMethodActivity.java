package com.quarizo.oskzay.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.AuthorizePayment;
import com.quarizo.oskzay.model.ConfirmAutorizeDotNetCheckoutResponse;
import com.quarizo.oskzay.model.creditcarddao.CardDetailModel;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.table.AppDatabase;
import com.quarizo.oskzay.ui.adapter.SpinnerAdapter;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.CreditCardNumberFormatWatcher;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * The Authorize.Net card form, started for result by the checkout. The card is sent to the server
 * (checkauthorizepayment), which has the processor charge it; only an approved answer with a
 * transaction id finishes with RESULT_OK and that id in EXTRA_TRANSACTION_ID. A declined card
 * stays on the form with the processor's reasons. The form starts filled with the card saved on
 * the device, if any.
 */
public class AuthorizeDotNetPaymentMethodActivity extends BaseActivity {

    public static final String EXTRA_TRANSACTION_ID = "transactionId";

    @BindView(R.id.spinner_credit_card)
    Spinner creditCardTypeSpinner;
    @BindView(R.id.spinner_month)
    Spinner monthSpinner;
    @BindView(R.id.spinner_year)
    Spinner yearSpinner;
    @BindView(R.id.et_card_holder_name)
    EditText nameEditText;
    @BindView(R.id.et_card_number)
    EditText cardNumberEditText;
    @BindView(R.id.et_card_code)
    EditText cardCodeEditText;
    @BindView(R.id.btn_continue)
    CustomTextView continueBtn;

    private Unbinder unbinder;
    private SpinnerAdapter cardTypeAdapter;
    private SpinnerAdapter monthAdapter;
    private SpinnerAdapter yearAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorize_dot_net_payment);
        unbinder = ButterKnife.bind(this);
        initDefaultActionBar(findViewById(R.id.rl_authorize_root));
        setTitle(getString(R.string.card_details));

        cardTypeAdapter = new SpinnerAdapter(this);
        cardTypeAdapter.addHint(getString(R.string.checkout_card_type));
        for (String type : getResources().getStringArray(R.array.checkout_card_types)) {
            cardTypeAdapter.add(type);
        }
        creditCardTypeSpinner.setAdapter(cardTypeAdapter);

        monthAdapter = new SpinnerAdapter(this);
        monthAdapter.addHint("MM");
        for (int month = 1; month <= 12; month++) {
            monthAdapter.add(String.format(Locale.US, "%02d", month));
        }
        monthSpinner.setAdapter(monthAdapter);

        yearAdapter = new SpinnerAdapter(this);
        yearAdapter.addHint("YYYY");
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int year = currentYear; year <= currentYear + 15; year++) {
            yearAdapter.add(String.valueOf(year));
        }
        yearSpinner.setAdapter(yearAdapter);

        cardNumberEditText.addTextChangedListener(new CreditCardNumberFormatWatcher());
        fillSavedCard();
        continueBtn.setOnClickListener(v -> sendPayment());
    }

    /**
     * The card kept by the card details step; its month may be stored without a leading zero.
     */
    private void fillSavedCard() {
        CardDetailModel card = AppDatabase.Companion.getInstance(getApplicationContext()).cardDetails().getCardDetails();
        if (card == null) {
            return;
        }
        nameEditText.setText(card.getCardHolderName());
        cardNumberEditText.setText(card.getCardNumber());
        cardCodeEditText.setText(card.getCardCvv());
        try {
            int month = Integer.parseInt(card.getCardExpMonth());
            selectValue(monthSpinner, monthAdapter, String.format(Locale.US, "%02d", month));
        } catch (NumberFormatException ignored) {
        }
        selectValue(yearSpinner, yearAdapter, card.getCardExpYear());
    }

    private void selectValue(Spinner spinner, SpinnerAdapter adapter, String value) {
        int position = adapter.getPosition(value);
        if (position > 0) {
            spinner.setSelection(position);
        }
    }

    private void sendPayment() {
        String cardNumber = AppUtils.cutNull(cardNumberEditText.getText().toString()).replaceAll("[^0-9]", "");
        String cardCode = AppUtils.cutNull(cardCodeEditText.getText().toString()).trim();
        if (creditCardTypeSpinner.getSelectedItemPosition() < 1) {
            showMessage(getString(R.string.checkout_card_type));
        } else if (nameEditText.getText().toString().trim().isEmpty()) {
            showMessage(getString(R.string.add_cardholder_name));
        } else if (cardNumber.length() < 13 || cardNumber.length() > 19) {
            showMessage(getString(R.string.add_card_number));
        } else if (monthSpinner.getSelectedItemPosition() < 1) {
            showMessage(getString(R.string.select_card_exp_month));
        } else if (yearSpinner.getSelectedItemPosition() < 1) {
            showMessage(getString(R.string.select_card_exp_year));
        } else if (!cardCode.matches("[0-9]{3,4}")) {
            showMessage(getString(R.string.card_cvv_no));
        } else {
            AuthorizePayment payment = new AuthorizePayment();
            payment.setCreditCardType((String) creditCardTypeSpinner.getSelectedItem());
            payment.setCardholderName(nameEditText.getText().toString().trim());
            payment.setCardNumber(cardNumber);
            payment.setExpireMonth((String) monthSpinner.getSelectedItem());
            payment.setExpireYear((String) yearSpinner.getSelectedItem());
            payment.setCardCode(cardCode);
            RelativeLayout root = findViewById(R.id.rl_authorize_root);
            RetroClient.getApi().checkAuthorizePayment(payment).enqueue(new CustomCB<ConfirmAutorizeDotNetCheckoutResponse>(root));
        }
    }

    public void onEvent(ConfirmAutorizeDotNetCheckoutResponse response) {
        if (response.getStatusCode() == 200 && response.isData() && !AppUtils.cutNull(response.getTransactionId()).isEmpty()) {
            Intent result = new Intent();
            result.putExtra(EXTRA_TRANSACTION_ID, response.getTransactionId());
            setResult(RESULT_OK, result);
            finish();
        } else if (response.getErrorList() != null && response.getErrorList().length > 0) {
            showMessage(response.getErrorsAsFormattedString());
        } else {
            showMessage(getString(R.string.checkout_payment_declined));
        }
    }

    private void showMessage(String message) {
        View root = findViewById(R.id.rl_authorize_root);
        Snackbar.make(root, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
