/*
 * Holds one sort choice as a Serializable bean: a value, display text, selected and disabled flags
 * and an untyped group, each read and written only through its getter and setter.
 */
package com.quarizo.oskzay.model;

import java.io.Serializable;

public class AvailableSortOption implements Serializable {
    private String Value;
    private String Text;
    /**
     * Selected and Disabled are boxed, so isSelected and isDisabled may return null, and unboxing
     * that in an if throws a NullPointerException.
     */
    private Boolean Selected;
    /**
     * Java serialization of this object also needs whatever Group holds to be Serializable.
     */
    private Object Group;
    private Boolean Disabled;

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public Boolean isSelected() {
        return Selected;
    }

    public void setSelected(Boolean selected) {
        Selected = selected;
    }

    public Object getGroup() {
        return Group;
    }

    public void setGroup(Object group) {
        Group = group;
    }

    public Boolean isDisabled() {
        return Disabled;
    }

    public void setDisabled(Boolean disabled) {
        Disabled = disabled;
    }

}
