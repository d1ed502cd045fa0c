/*
 * A mutable key/value pair that holds one form field of the add-address request. Its value is an
 * Object, so both strings and integers fit.
 */
package com.quarizo.oskzay.ui.fragment.addaddres;

public class KeyValuePairNew {

    private String Key;

    private Object Value;

    public KeyValuePairNew(String key, Object value) {
        this.Value = value;
        this.Key = key;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public Object getValue() {
        return Value;
    }

    public void setValue(Object value) {
        this.Value = value;
    }
}
