/*
 * A rate and its value, both kept as Strings; the fields are public, so the accessors are
 * optional.
 */
package com.quarizo.oskzay.model;

public class TaxRate {

    public String Rate;
    public String Value;

    public String getRate() {
        return Rate;
    }

    public void setRate(String rate) {
        Rate = rate;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
