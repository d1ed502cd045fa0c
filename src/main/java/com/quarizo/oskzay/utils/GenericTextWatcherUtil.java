package com.quarizo.oskzay.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches one form field: leading spaces are dropped as they are typed, and the error mark a
 * failed check left on the field is cleared once it holds text again.
 */
public class GenericTextWatcherUtil implements TextWatcher {

    private final EditText editText;

    public GenericTextWatcherUtil(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Deleting from the Editable fires this watcher again with the shortened text.
        if (s.length() > 0 && Character.isWhitespace(s.charAt(0))) {
            s.delete(0, 1);
            return;
        }
        if (s.length() > 0 && editText.getError() != null) {
            editText.setError(null);
        }
    }
}
