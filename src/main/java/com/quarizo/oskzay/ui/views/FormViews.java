package com.quarizo.oskzay.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IdRes;

/**
 * Form checks over the views of one screen. Set view to the form's root and isFormValid to true,
 * then call isValidWithMark for each required field; isFormValid stays true only when every one
 * of them holds text.
 */
public class FormViews {

    public static View view;
    public static boolean isFormValid = true;

    /**
     * Marks the field with msg as its error when its trimmed text is empty, and clears
     * isFormValid. A field the form does not have counts as invalid.
     */
    public static void isValidWithMark(@IdRes int id, String msg, Context context) {
        View field = view == null ? null : view.findViewById(id);
        if (!(field instanceof TextView)) {
            isFormValid = false;
            return;
        }
        TextView textView = (TextView) field;
        if (textView.getText() == null || textView.getText().toString().trim().isEmpty()) {
            isFormValid = false;
            if (textView instanceof EditText) {
                textView.setError(msg);
            }
        } else {
            textView.setError(null);
        }
    }

    /**
     * Puts text (null as "") into the text view with that id inside parent; does nothing when
     * parent or the view is missing.
     */
    public static void setText(@IdRes int id, String text, View parent) {
        if (parent == null) {
            return;
        }
        View field = parent.findViewById(id);
        if (field instanceof TextView) {
            ((TextView) field).setText(text == null ? "" : text);
        }
    }
}
