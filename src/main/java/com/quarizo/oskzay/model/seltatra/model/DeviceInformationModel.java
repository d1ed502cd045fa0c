/*
 * Plain holder for device, telephony, Wi-Fi and Bluetooth readings, with one private field and one
 * getter and setter pair for each, and no annotations or logic.
 */
package com.quarizo.oskzay.model.seltatra.model;

public class DeviceInformationModel {
    private String DeviceSoftwareVersion;
    private String NetworkCountryIso;
    private String NetworkOperator;
    private String NetworkOperatorName;
    private String NetworkType;
    private String PhoneType;
    private String SIMCountryIso;
    private String SIMOperator;
    private String SIMOperatorName;
    private String VoiceMailNo;
    /**
     * Its accessors are isNetworkRoaming and setIsNetworkRoaming, so code that writes this flag
     * must call the setter with the Is in its name.
     */
    private boolean isNetworkRoaming;
    private String BSSID;
    private String MACAddress;
    /**
     * Not set in the constructor, so it reads false until a setter stores a value.
     */
    private boolean HiddenSSID;
    private String IPAddress;
    /**
     * LinkSpeed, NetworkID and NetworkSignal are ints that the constructor leaves at 0, so a 0 can
     * mean either a real reading or a value that was never filled in.
     */
    private int LinkSpeed;
    private int NetworkID;
    private String SSID;
    private int NetworkSignal;
    private String BluetoothAddress;
    private String BluetoothName;
    private String ConnectedNetworkType;


    /**
     * Puts an empty string in each of the seventeen String fields, so a freshly built object
     * returns "" rather than null from every String getter; the two booleans stay false and the
     * three ints stay 0.
     */
    public DeviceInformationModel() {
        DeviceSoftwareVersion = "";
        NetworkCountryIso = "";
        NetworkOperator = "";
        NetworkOperatorName = "";
        NetworkType = "";
        PhoneType = "";
        SIMCountryIso = "";
        SIMOperator = "";
        SIMOperatorName = "";
        VoiceMailNo = "";
        BSSID = "";
        MACAddress = "";
        IPAddress = "";
        SSID = "";
        BluetoothName = "";
        BluetoothAddress = "";
        ConnectedNetworkType = "";
    }

    public String getDeviceSoftwareVersion() {
        return DeviceSoftwareVersion;
    }

    /**
     * Every setter stores its argument as given, so passing null replaces the empty-string default
     * and the matching getter returns null afterwards.
     */
    public void setDeviceSoftwareVersion(String deviceSoftwareVersion) {
        this.DeviceSoftwareVersion = deviceSoftwareVersion;
    }

    public String getNetworkCountryIso() {
        return NetworkCountryIso;
    }

    public void setNetworkCountryIso(String networkCountryIso) {
        NetworkCountryIso = networkCountryIso;
    }

    public String getNetworkOperator() {
        return NetworkOperator;
    }

    public void setNetworkOperator(String networkOperator) {
        NetworkOperator = networkOperator;
    }

    public String getNetworkOperatorName() {
        return NetworkOperatorName;
    }

    public void setNetworkOperatorName(String networkOperatorName) {
        NetworkOperatorName = networkOperatorName;
    }

    public String getNetworkType() {
        return NetworkType;
    }

    public void setNetworkType(String networkType) {
        NetworkType = networkType;
    }

    public String getPhoneType() {
        return PhoneType;
    }

    public void setPhoneType(String phoneType) {
        PhoneType = phoneType;
    }

    public String getSIMCountryIso() {
        return SIMCountryIso;
    }

    public void setSIMCountryIso(String SIMCountryIso) {
        this.SIMCountryIso = SIMCountryIso;
    }

    public String getSIMOperator() {
        return SIMOperator;
    }

    public void setSIMOperator(String SIMOperator) {
        this.SIMOperator = SIMOperator;
    }

    public String getSIMOperatorName() {
        return SIMOperatorName;
    }

    public void setSIMOperatorName(String SIMOperatorName) {
        this.SIMOperatorName = SIMOperatorName;
    }

    public String getVoiceMailNo() {
        return VoiceMailNo;
    }

    public void setVoiceMailNo(String voiceMailNo) {
        VoiceMailNo = voiceMailNo;
    }

    public boolean isNetworkRoaming() {
        return isNetworkRoaming;
    }

    /**
     * The name differs from the getter's, so tools that pair is and set methods by property name
     * see two different properties here.
     */
    public void setIsNetworkRoaming(boolean isNetworkRoaming) {
        this.isNetworkRoaming = isNetworkRoaming;
    }

    public String getBSSID() {
        return BSSID;
    }

    public void setBSSID(String bSSID) {
        this.BSSID = bSSID;
    }

    public String getMACAddress() {
        return MACAddress;
    }

    public void setMACAddress(String mACAddress) {
        this.MACAddress = mACAddress;
    }

    public boolean isHiddenSSID() {
        return HiddenSSID;
    }

    public void setHiddenSSID(boolean hiddenSSID) {
        this.HiddenSSID = hiddenSSID;
    }

    public String getIPAddress() {
        return IPAddress;
    }

    public void setIPAddress(String iPAddress) {
        this.IPAddress = iPAddress;
    }

    public int getLinkSpeed() {
        return LinkSpeed;
    }

    public void setLinkSpeed(int linkSpeed) {
        this.LinkSpeed = linkSpeed;
    }

    public int getNetworkID() {
        return NetworkID;
    }

    public void setNetworkID(int networkID) {
        this.NetworkID = networkID;
    }

    public String getSSID() {
        return SSID;
    }

    public void setSSID(String sSID) {
        this.SSID = sSID;
    }

    public int getNetworkSignal() {
        return NetworkSignal;
    }

    public void setNetworkSignal(int networkSignal) {
        this.NetworkSignal = networkSignal;
    }

    public String getBluetoothAddress() {
        return BluetoothAddress;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        BluetoothAddress = bluetoothAddress;
    }

    public String getBluetoothName() {
        return BluetoothName;
    }

    public void setBluetoothName(String bluetoothName) {
        BluetoothName = bluetoothName;
    }

    public String getConnectedNetworkType() {
        return ConnectedNetworkType;
    }

    public void setConnectedNetworkType(String connectedNetworkType) {
        ConnectedNetworkType = connectedNetworkType;
    }


}
