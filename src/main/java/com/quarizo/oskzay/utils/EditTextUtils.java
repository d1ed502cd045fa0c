/*
 * Reads text from an EditText: a check for empty text, the raw string, and an integer value that
 * falls back to 0 when the field is empty or not a valid int.
 */
package com.quarizo.oskzay.utils;

import android.widget.EditText;

public class EditTextUtils {

    public boolean isValidString(EditText et) {
        return et.getText().toString().length() > 0;
    }

    public String getString(EditText et) {
        String value = et.getText().toString();
        if(value.length() > 0) {
            return value;
        }
        return "";
    }

    private boolean isValidInteger(EditText et) {
        if(!isValidString(et))
            return false;
        try {
            Integer.parseInt(getString(et));
            return true;
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A field holding 0 and an invalid field both give 0; for example, abc or 99999999999, which
     * is beyond int range, return 0.
     */
    public int getInteger(EditText et) {
        if(isValidInteger(et))
            return Integer.parseInt(getString(et));
        return 0;
    }
}
