/*
 * Callback with a single no-argument, no-result method; its effect depends entirely on the
 * implementer.
 */
package com.quarizo.oskzay.ui.fragment;

public interface SliderListener {

    public void setUserName();
}
