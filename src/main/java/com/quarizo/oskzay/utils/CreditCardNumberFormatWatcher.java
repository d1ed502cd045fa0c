package com.quarizo.oskzay.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a card number field as groups of four digits separated by single spaces, up to 16 digits:
 * "4111111111111111" shows as "4111 1111 1111 1111" (19 characters). Anything but digits is
 * dropped.
 */
public class CreditCardNumberFormatWatcher implements TextWatcher {

    private static final int MAX_DIGITS = 16;
    private static final char SEPARATOR = ' ';

    private boolean formatting = false;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String formatted = format(s.toString());
        if (!formatted.contentEquals(s)) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
    }

    /**
     * The digits of text, at most 16, grouped by four.
     */
    public static String format(String text) {
        StringBuilder out = new StringBuilder();
        int digits = 0;
        for (int i = 0; i < text.length() && digits < MAX_DIGITS; i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                if (digits > 0 && digits % 4 == 0) {
                    out.append(SEPARATOR);
                }
                out.append(c);
                digits++;
            }
        }
        return out.toString();
    }
}
