package com.quarizo.oskzay.loginuser.loginnewmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What DeviceInformation reads off the phone, sent with login or registration. Whether the phone
 * is online is one value: DeviceInformation sets it and the screens read it.
 */
public class DeviceInfo implements Serializable {

    @SerializedName("DeviceSoftwareVersion")
    @Expose
    private String deviceSoftwareVersion;

    @SerializedName("NetworkCountryIso")
    @Expose
    private String networkCountryIso;

    @SerializedName("NetworkOperator")
    @Expose
    private String networkOperator;

    @SerializedName("NetworkOperatorName")
    @Expose
    private String networkOperatorName;

    @SerializedName("NetworkType")
    @Expose
    private String networkType;

    @SerializedName("PhoneType")
    @Expose
    private String phoneType;

    @SerializedName("SIMCountryIso")
    @Expose
    private String sIMCountryIso;

    @SerializedName("SIMOperator")
    @Expose
    private String sIMOperator;

    @SerializedName("SIMOperatorName")
    @Expose
    private String sIMOperatorName;

    @SerializedName("VoiceMailNo")
    @Expose
    private String voiceMailNo;

    @SerializedName("BSSID")
    @Expose
    private String bSSID;

    @SerializedName("MACAddress")
    @Expose
    private String mACAddress;

    @SerializedName("IPAddress")
    @Expose
    private String iPAddress;

    @SerializedName("HiddenSSID")
    @Expose
    private boolean hiddenSSID;

    @SerializedName("IsNetworkRoaming")
    @Expose
    private boolean isNetworkRoaming;

    @SerializedName("LinkSpeed")
    @Expose
    private int linkSpeed;

    @SerializedName("NetworkID")
    @Expose
    private int networkID;

    @SerializedName("SSID")
    @Expose
    private String sSID;

    @SerializedName("NetworkSignal")
    @Expose
    private int networkSignal;

    @SerializedName("BluetoothAddress")
    @Expose
    private String bluetoothAddress;

    @SerializedName("BluetoothName")
    @Expose
    private String bluetoothName;

    @SerializedName("ConnectedNetworkType")
    @Expose
    private String connectedNetworkType;

    @SerializedName("Cellid")
    @Expose
    private String cellid;

    @SerializedName("Simid1")
    @Expose
    private String simid1;

    @SerializedName("Simid2")
    @Expose
    private String simid2;

    @SerializedName("Msid1")
    @Expose
    private String msid1;

    @SerializedName("Msid2")
    @Expose
    private String msid2;

    @SerializedName("Latitude")
    @Expose
    private String latitude;

    @SerializedName("Longitude")
    @Expose
    private String longitude;

    @SerializedName("InternetCheckin")
    @Expose
    private boolean checkInterNet;

    public void setDeviceSoftwareVersion(String deviceSoftwareVersion) {
        this.deviceSoftwareVersion = deviceSoftwareVersion;
    }

    public void setNetworkCountryIso(String networkCountryIso) {
        this.networkCountryIso = networkCountryIso;
    }

    public void setNetworkOperator(String networkOperator) {
        this.networkOperator = networkOperator;
    }

    public void setNetworkOperatorName(String networkOperatorName) {
        this.networkOperatorName = networkOperatorName;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public void setSIMCountryIso(String sIMCountryIso) {
        this.sIMCountryIso = sIMCountryIso;
    }

    public void setSIMOperator(String sIMOperator) {
        this.sIMOperator = sIMOperator;
    }

    public void setSIMOperatorName(String sIMOperatorName) {
        this.sIMOperatorName = sIMOperatorName;
    }

    public void setVoiceMailNo(String voiceMailNo) {
        this.voiceMailNo = voiceMailNo;
    }

    public void setBSSID(String bSSID) {
        this.bSSID = bSSID;
    }

    public void setMACAddress(String mACAddress) {
        this.mACAddress = mACAddress;
    }

    public void setIPAddress(String iPAddress) {
        this.iPAddress = iPAddress;
    }

    public void setHiddenSSID(boolean hiddenSSID) {
        this.hiddenSSID = hiddenSSID;
    }

    public void setIsNetworkRoaming(boolean isNetworkRoaming) {
        this.isNetworkRoaming = isNetworkRoaming;
    }

    public void setLinkSpeed(int linkSpeed) {
        this.linkSpeed = linkSpeed;
    }

    public void setNetworkID(int networkID) {
        this.networkID = networkID;
    }

    public void setSSID(String sSID) {
        this.sSID = sSID;
    }

    public void setNetworkSignal(int networkSignal) {
        this.networkSignal = networkSignal;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        this.bluetoothAddress = bluetoothAddress;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public void setConnectedNetworkType(String connectedNetworkType) {
        this.connectedNetworkType = connectedNetworkType;
    }

    public void setCellid(String cellid) {
        this.cellid = cellid;
    }

    public void setSimid1(String simid1) {
        this.simid1 = simid1;
    }

    public void setSimid2(String simid2) {
        this.simid2 = simid2;
    }

    public void setMsid1(String msid1) {
        this.msid1 = msid1;
    }

    public void setMsid2(String msid2) {
        this.msid2 = msid2;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setInternetCheckin(boolean checkInterNet) {
        this.checkInterNet = checkInterNet;
    }

    public boolean getCheckInterNet() {
        return checkInterNet;
    }
}
