/*
 * Holds a snapshot of Wi-Fi, cellular, SIM and Bluetooth details for a login request, as plain
 * fields with matching getters and setters and no logic of its own. Each field carries a Gson
 * @SerializedName, so the JSON key comes from the annotation and not from the Java field name:
 * renaming a field is harmless, but editing an annotation changes the wire format. Callers fill
 * the object through the setters, in any order, before it is serialized. The int and boolean
 * fields always have a value, so an unset one goes out as 0 or false. An unset String stays null,
 * and Gson's default settings leave it out of the JSON.
 */
package com.quarizo.oskzay.loginuser.modelnew.requestmodel.login;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {

    @SerializedName("SSID")
    private String SSID;

    /**
     * Primitive, so it reads false until set, and the serialized body cannot tell "not hidden"
     * from "never checked".
     */
    @SerializedName("HiddenSSID")
    private boolean HiddenSSID;

    @SerializedName("MACAddress")
    private String MACAddress;

    @SerializedName("PhoneType")
    private String PhoneType;


    /**
     * Primitive int, so it is 0 both when it was never set and when the measured value is zero.
     */
    @SerializedName("LinkSpeed")
    private int LinkSpeed;


    @SerializedName("ConnectedNetworkType")
    private String ConnectedNetworkType;

    /**
     * The JSON key is "Simid2", spelled differently from the field SimID2, so anything matching on
     * the key must use the annotation's spelling.
     */
    @SerializedName("Simid2")
    private String SimID2;


    @SerializedName("SIMOperatorName")
    private String SIMOperatorName;

    @SerializedName("NetworkOperator")
    private String NetworkOperator;

    /**
     * Stored as a plain int with no range check, so whatever the caller passes is sent unchanged.
     */
    @SerializedName("NetworkSignal")
    private int NetworkSignal;

    @SerializedName("NetworkOperatorName")
    private String NetworkOperatorName;

    @SerializedName("NetworkType")
    private String NetworkType;
    @SerializedName("SIMOperator")
    private String SIMOperator;

    /**
     * The key "Cellid" differs in case from the field CellId, and the value is kept as a String
     * rather than a number.
     */
    @SerializedName("Cellid")
    private String CellId;
    @SerializedName("SIMCountryIso")
    private String SIMCountryIso;
    @SerializedName("DeviceSoftwareVersion")
    private String DeviceSoftwareVersion;
    /**
     * The JSON key keeps the "is" prefix while the accessors are isNetworkRoaming() and
     * setNetworkRoaming(); Gson reads the field directly, so the accessor names do not affect the
     * key.
     */
    @SerializedName("isNetworkRoaming")
    private boolean isNetworkRoaming;

    @SerializedName("VoiceMailNo")
    private String VoiceMailNo;

    //بلوتوث
    @SerializedName("BluetoothName")
    private String BluetoothName;
    @SerializedName("BluetoothAddress")
    private String BluetoothAddress;
    /**
     * Like "Simid2", the key "Simid1" uses a lowercase "id", unlike the field name.
     */
    @SerializedName("Simid1")
    private String SimID1;
    @SerializedName("Msid1")
    private String Msid1;
    /**
     * Unlike CellId, this identifier is an int, so it defaults to 0 when never set.
     */
    @SerializedName("NetworkID")
    private int NetworkID;
    @SerializedName("Msid2")
    private String Msid2;
    @SerializedName("IPAddress")
    private String IPAddress;

    @SerializedName("NetworkCountryIso")
    private String NetworkCountryIso;


    @SerializedName("BSSID")
    private String BSSID;

    public String getBluetoothAddress() {
        return BluetoothAddress;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        this.BluetoothAddress = bluetoothAddress;
    }

    public String getSimID1() {
        return SimID1;
    }

    public void setSimID1(String simID1) {
        this.SimID1 = simID1;
    }

    public String getMsid1() {
        return Msid1;
    }

    public void setMsid1(String msid1) {
        this.Msid1 = msid1;
    }

    public String getMsid2() {
        return Msid2;
    }

    public void setMsid2(String msid2) {
        this.Msid2 = msid2;
    }

    public String getSIMOperator() {
        return SIMOperator;
    }

    public void setSIMOperator(String SIMOperator) {
        this.SIMOperator = SIMOperator;
    }

    public String getNetworkOperatorName() {
        return NetworkOperatorName;
    }

    public void setNetworkOperatorName(String networkOperatorName) {
        this.NetworkOperatorName = networkOperatorName;
    }

    public String getCellId() {
        return CellId;
    }

    public void setCellId(String cellId) {
        this.CellId = cellId;
    }

    public int getNetworkID() {
        return NetworkID;
    }

    public void setNetworkID(int networkID) {
        this.NetworkID = networkID;
    }

    public boolean isNetworkRoaming() {
        return isNetworkRoaming;
    }

    public void setNetworkRoaming(boolean networkRoaming) {
        this.isNetworkRoaming = networkRoaming;
    }

    public String getNetworkType() {
        return NetworkType;
    }

    public void setNetworkType(String networkType) {
        this.NetworkType = networkType;
    }

    public String getNetworkOperator() {
        return NetworkOperator;
    }

    public void setNetworkOperator(String networkOperator) {
        this.NetworkOperator = networkOperator;
    }

    public int getNetworkSignal() {
        return NetworkSignal;
    }

    public void setNetworkSignal(int networkSignal) {
        this.NetworkSignal = networkSignal;
    }

    public String getSSID() {
        return SSID;
    }

    public void setSSID(String sSID) {
        this.SSID = sSID;
    }

    public String getVoiceMailNo() {
        return VoiceMailNo;
    }

    public void setVoiceMailNo(String voiceMailNo) {
        this.VoiceMailNo = voiceMailNo;
    }

    public String getDeviceSoftwareVersion() {
        return DeviceSoftwareVersion;
    }

    public void setDeviceSoftwareVersion(String deviceSoftwareVersion) {
        this.DeviceSoftwareVersion = deviceSoftwareVersion;
    }

    public boolean isHiddenSSID() {
        return HiddenSSID;
    }

    public void setHiddenSSID(boolean hiddenSSID) {
        this.HiddenSSID = hiddenSSID;
    }

    public String getMACAddress() {
        return MACAddress;
    }

    public void setMACAddress(String mACAddress) {
        this.MACAddress = mACAddress;
    }

    public String getBSSID() {
        return BSSID;
    }

    /**
     * Here and in several setters below, the parameter has the same name as the field, so the
     * this. qualifier is what makes the assignment reach the field.
     */
    public void setBSSID(String BSSID) {
        this.BSSID = BSSID;
    }

    public String getPhoneType() {
        return PhoneType;
    }

    public void setPhoneType(String phoneType) {
        this.PhoneType = phoneType;
    }

    public String getBluetoothName() {
        return BluetoothName;
    }

    public void setBluetoothName(String bluetoothName) {
        this.BluetoothName = bluetoothName;
    }

    public int getLinkSpeed() {
        return LinkSpeed;
    }

    public void setLinkSpeed(int linkSpeed) {
        this.LinkSpeed = linkSpeed;
    }

    public String getIPAddress() {
        return IPAddress;
    }

    public void setIPAddress(String IPAddress) {
        this.IPAddress = IPAddress;
    }

    public String getNetworkCountryIso() {
        return NetworkCountryIso;
    }

    public void setNetworkCountryIso(String NetworkCountryIso) {
        this.NetworkCountryIso = NetworkCountryIso;
    }

    public String getConnectedNetworkType() {
        return ConnectedNetworkType;
    }

    public void setConnectedNetworkType(String ConnectedNetworkType) {
        this.ConnectedNetworkType = ConnectedNetworkType;
    }

    public String getSimID2() {
        return SimID2;
    }

    public void setSimID2(String simID2) {
        this.SimID2 = simID2;
    }

    public String getSIMOperatorName() {
        return SIMOperatorName;
    }

    public void setSIMOperatorName(String SIMOperatorName) {
        this.SIMOperatorName = SIMOperatorName;
    }

    public String getSIMCountryIso() {
        return SIMCountryIso;
    }

    public void setSIMCountryIso(String SIMCountryIso) {
        this.SIMCountryIso = SIMCountryIso;
    }
}
