/*
 * Serializable holder for lists of Wi-Fi and Bluetooth user strings, two device strings and a
 * selection-mode flag. Getters return the stored list itself, so a caller's changes alter this
 * object. Setters keep the passed reference rather than copying it.
 */
package com.seltatra.paymentgateway.authenticate.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Trans_Proximity  implements Serializable {
private List<String> WifiUsers = new ArrayList<String>() ;
private List<String> BlueToothUsers = new ArrayList<String>() ;
/**
 * Unlike the other fields, the two device strings have no initializer and stay null until set.
 */
private String mBltDevice;
private String mWifiDevice;
/**
 * Boxed Boolean defaulting to false; a null from setSelectionMode would throw if unboxed.
 */
private Boolean SelectionMode = false ;

    public List<String> getWifiUsers() {
        return WifiUsers;
    }

    public void setWifiUsers(List<String> wifiUsers) {
        this.WifiUsers = wifiUsers;
    }

    public List<String> getBlueToothUsers() {
        return BlueToothUsers;
    }

    public void setBlueToothUsers(List<String> blueToothUsers) {
        this.BlueToothUsers = blueToothUsers;
    }

    public Boolean getSelectionMode() {
        return SelectionMode;
    }

    public void setSelectionMode(Boolean selectionMode) {
        SelectionMode = selectionMode;
    }

    public String getmWifiDevice() {
        return mWifiDevice;
    }

    public void setmWifiDevice(String mWifiDevice) {
        this.mWifiDevice = mWifiDevice;
    }

    public String getmBltDevice() {
        return mBltDevice;
    }

    public void setmBltDevice(String mBltDevice) {
        this.mBltDevice = mBltDevice;
    }
}
