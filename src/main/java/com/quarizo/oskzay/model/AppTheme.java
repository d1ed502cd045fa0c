/*
 * Carries app branding and store settings: image and logo URLs, header, text and button colors,
 * push-notification and sandbox flags, store names and links, and a list of banners. It is a
 * passive holder, with one getter and one setter per field and a toString that dumps every field.
 * Colors are kept as strings exactly as received, so any parsing into a color value happens in the
 * caller. Many fields are typed as Object, so readers must check or cast the runtime type before
 * use, and toString prints them through their own toString.
 */
package com.quarizo.oskzay.model;

import java.util.List;

public class AppTheme {
    private String AppImgUrl;

    private String AppLogoUrl;

    /**
     * Object-typed: nothing here fixes the runtime type, so a caller must check it with instanceof
     * before treating it as text or a number.
     */
    private Object GcmApiKey;

    private Object AppName;

    private Object AppKey;

    private Object LicenceType;

    private Object CreatedDate;

    private Object AndroidAppStatus;

    private Object DownloadUrl;

    private Object iOsAPPUDID;

    private Object MobilWebsiteURL;

    /**
     * The color fields from here down to BackgroundColorofSecondaryButton are strings that this
     * class never checks for format.
     */
    private String HeaderBackgroundColor;

    private String HeaderFontandIconColor;

    private String HighlightedTextColor;

    private String PrimaryTextColor;

    private String SecondaryTextColor;

    private String BackgroundColorofPrimaryButton;

    private String TextColorofPrimaryButton;

    private String BackgroundColorofSecondaryButton;

    /**
     * The booleans default to false and the int UploudeIOSPEMFile defaults to 0 when never set, so
     * an unset flag looks the same as a disabled one.
     */
    private boolean DefaultNopFlowSameAs;

    private Object PushNotificationHeading;

    private Object PushNotificationMessage;

    private boolean Willusedefaultnopcategory;

    /**
     * ActivatePushNotification is a boolean while the notification heading and message are Object,
     * so the flag can be true with no text present.
     */
    private boolean ActivatePushNotification;

    private boolean SandboxMode;

    private Object GoogleApiProjectNumber;

    private int UploudeIOSPEMFile;

    private Object PEMPassword;

    private Object AppNameOnGooglePlayStore;

    private Object AppUrlOnGooglePlayStore;

    private Object AppNameOnAppleStore;

    private Object AppUrlonAppleStore;

    private Object AppDescription;

    /**
     * The field shares its name with its element type. Java resolves each use by context, so
     * List<BannerModel> still names the class, while a bare BannerModel in an expression names
     * this field.
     */
    private List<BannerModel> BannerModel;

    public String getBackgroundColorofSecondaryButton() {
        return BackgroundColorofSecondaryButton;
    }

    public void setBackgroundColorofSecondaryButton(String backgroundColorofSecondaryButton) {
        BackgroundColorofSecondaryButton = backgroundColorofSecondaryButton;
    }

    public boolean isActivatePushNotification() {
        return ActivatePushNotification;
    }

    public void setActivatePushNotification(boolean activatePushNotification) {
        ActivatePushNotification = activatePushNotification;
    }

    /**
     * The Object getters and setters pass values through untouched, and no conversion to String
     * happens here.
     */
    public Object getAndroidAppStatus() {
        return AndroidAppStatus;
    }

    public void setAndroidAppStatus(Object androidAppStatus) {
        AndroidAppStatus = androidAppStatus;
    }

    public Object getAppDescription() {
        return AppDescription;
    }

    public void setAppDescription(Object appDescription) {
        AppDescription = appDescription;
    }

    /**
     * The image and logo URLs are Strings, unlike the Object-typed DownloadUrl and store URLs, so
     * they can be used as text without a cast.
     */
    public String getAppImgUrl() {
        return AppImgUrl;
    }

    public void setAppImgUrl(String appImgUrl) {
        AppImgUrl = appImgUrl;
    }

    public Object getAppKey() {
        return AppKey;
    }

    public void setAppKey(Object appKey) {
        AppKey = appKey;
    }

    public String getAppLogoUrl() {
        return AppLogoUrl;
    }

    public void setAppLogoUrl(String appLogoUrl) {
        AppLogoUrl = appLogoUrl;
    }

    public Object getAppName() {
        return AppName;
    }

    public void setAppName(Object appName) {
        AppName = appName;
    }

    public Object getAppNameOnAppleStore() {
        return AppNameOnAppleStore;
    }

    public void setAppNameOnAppleStore(Object appNameOnAppleStore) {
        AppNameOnAppleStore = appNameOnAppleStore;
    }

    public Object getAppNameOnGooglePlayStore() {
        return AppNameOnGooglePlayStore;
    }

    public void setAppNameOnGooglePlayStore(Object appNameOnGooglePlayStore) {
        AppNameOnGooglePlayStore = appNameOnGooglePlayStore;
    }

    public Object getAppUrlonAppleStore() {
        return AppUrlonAppleStore;
    }

    public void setAppUrlonAppleStore(Object appUrlonAppleStore) {
        AppUrlonAppleStore = appUrlonAppleStore;
    }

    public Object getAppUrlOnGooglePlayStore() {
        return AppUrlOnGooglePlayStore;
    }

    public void setAppUrlOnGooglePlayStore(Object appUrlOnGooglePlayStore) {
        AppUrlOnGooglePlayStore = appUrlOnGooglePlayStore;
    }

    public String getBackgroundColorofPrimaryButton() {
        return BackgroundColorofPrimaryButton;
    }

    public void setBackgroundColorofPrimaryButton(String backgroundColorofPrimaryButton) {
        BackgroundColorofPrimaryButton = backgroundColorofPrimaryButton;
    }

    /**
     * Returns the stored list itself, so changes made through the result show up in this object.
     * It is null until set.
     */
    public List<BannerModel> getBannerModel() {
        return BannerModel;
    }

    /**
     * Keeps the caller's list reference as it is, so later changes to that list are seen here.
     */
    public void setBannerModel(List<BannerModel> bannerModel) {
        BannerModel = bannerModel;
    }

    public Object getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(Object createdDate) {
        CreatedDate = createdDate;
    }

    public boolean isDefaultNopFlowSameAs() {
        return DefaultNopFlowSameAs;
    }

    public void setDefaultNopFlowSameAs(boolean defaultNopFlowSameAs) {
        DefaultNopFlowSameAs = defaultNopFlowSameAs;
    }

    public Object getDownloadUrl() {
        return DownloadUrl;
    }

    public void setDownloadUrl(Object downloadUrl) {
        DownloadUrl = downloadUrl;
    }

    public Object getGcmApiKey() {
        return GcmApiKey;
    }

    public void setGcmApiKey(Object gcmApiKey) {
        GcmApiKey = gcmApiKey;
    }

    public Object getGoogleApiProjectNumber() {
        return GoogleApiProjectNumber;
    }

    public void setGoogleApiProjectNumber(Object googleApiProjectNumber) {
        GoogleApiProjectNumber = googleApiProjectNumber;
    }

    /**
     * Returns the color string unchanged, or null if it was never set. The caller is responsible
     * for parsing it.
     */
    public String getHeaderBackgroundColor() {
        return HeaderBackgroundColor;
    }

    public void setHeaderBackgroundColor(String headerBackgroundColor) {
        HeaderBackgroundColor = headerBackgroundColor;
    }

    public String getHeaderFontandIconColor() {
        return HeaderFontandIconColor;
    }

    public void setHeaderFontandIconColor(String headerFontandIconColor) {
        HeaderFontandIconColor = headerFontandIconColor;
    }

    public String getHighlightedTextColor() {
        return HighlightedTextColor;
    }

    public void setHighlightedTextColor(String highlightedTextColor) {
        HighlightedTextColor = highlightedTextColor;
    }

    /**
     * The accessor keeps the field's lowercase leading i, so it is getiOsAPPUDID rather than a
     * capitalised name.
     */
    public Object getiOsAPPUDID() {
        return iOsAPPUDID;
    }

    /**
     * The parameter has the field's exact name, so this. is needed. Without it, the assignment
     * would change only the parameter.
     */
    public void setiOsAPPUDID(Object iOsAPPUDID) {
        this.iOsAPPUDID = iOsAPPUDID;
    }

    public Object getLicenceType() {
        return LicenceType;
    }

    public void setLicenceType(Object licenceType) {
        LicenceType = licenceType;
    }

    public Object getMobilWebsiteURL() {
        return MobilWebsiteURL;
    }

    public void setMobilWebsiteURL(Object mobilWebsiteURL) {
        MobilWebsiteURL = mobilWebsiteURL;
    }

    public Object getPEMPassword() {
        return PEMPassword;
    }

    /**
     * Same shadowing as in setiOsAPPUDID: this. targets the field.
     */
    public void setPEMPassword(Object PEMPassword) {
        this.PEMPassword = PEMPassword;
    }

    public String getPrimaryTextColor() {
        return PrimaryTextColor;
    }

    public void setPrimaryTextColor(String primaryTextColor) {
        PrimaryTextColor = primaryTextColor;
    }

    public Object getPushNotificationHeading() {
        return PushNotificationHeading;
    }

    public void setPushNotificationHeading(Object pushNotificationHeading) {
        PushNotificationHeading = pushNotificationHeading;
    }

    public Object getPushNotificationMessage() {
        return PushNotificationMessage;
    }

    public void setPushNotificationMessage(Object pushNotificationMessage) {
        PushNotificationMessage = pushNotificationMessage;
    }

    public boolean isSandboxMode() {
        return SandboxMode;
    }

    public void setSandboxMode(boolean sandboxMode) {
        SandboxMode = sandboxMode;
    }

    public String getSecondaryTextColor() {
        return SecondaryTextColor;
    }

    public void setSecondaryTextColor(String secondaryTextColor) {
        SecondaryTextColor = secondaryTextColor;
    }

    public String getTextColorofPrimaryButton() {
        return TextColorofPrimaryButton;
    }

    public void setTextColorofPrimaryButton(String textColorofPrimaryButton) {
        TextColorofPrimaryButton = textColorofPrimaryButton;
    }

    /**
     * Returns a plain int, which is 0 when never set; the class attaches no meaning to other
     * values.
     */
    public int getUploudeIOSPEMFile() {
        return UploudeIOSPEMFile;
    }

    public void setUploudeIOSPEMFile(int uploudeIOSPEMFile) {
        UploudeIOSPEMFile = uploudeIOSPEMFile;
    }

    public boolean isWillusedefaultnopcategory() {
        return Willusedefaultnopcategory;
    }

    public void setWillusedefaultnopcategory(boolean willusedefaultnopcategory) {
        Willusedefaultnopcategory = willusedefaultnopcategory;
    }

    @Override
    public String toString() {
        // Unlike AppStartRequest, the output has no class name or braces. String fields are
        // quoted, while Object and primitive fields are not, and a null field prints as null. The
        // banner list prints through List.toString, for example BannerModel=[...] or
        // BannerModel=null.
        return "AppImgUrl='" + AppImgUrl + '\'' +
                ", AppLogoUrl='" + AppLogoUrl + '\'' +
                ", GcmApiKey=" + GcmApiKey +
                ", AppName=" + AppName +
                ", AppKey=" + AppKey +
                ", LicenceType=" + LicenceType +
                ", CreatedDate=" + CreatedDate +
                ", AndroidAppStatus=" + AndroidAppStatus +
                ", DownloadUrl=" + DownloadUrl +
                ", iOsAPPUDID=" + iOsAPPUDID +
                ", MobilWebsiteURL=" + MobilWebsiteURL +
                ", HeaderBackgroundColor='" + HeaderBackgroundColor + '\'' +
                ", HeaderFontandIconColor='" + HeaderFontandIconColor + '\'' +
                ", HighlightedTextColor='" + HighlightedTextColor + '\'' +
                ", PrimaryTextColor='" + PrimaryTextColor + '\'' +
                ", SecondaryTextColor='" + SecondaryTextColor + '\'' +
                ", BackgroundColorofPrimaryButton='" + BackgroundColorofPrimaryButton + '\'' +
                ", TextColorofPrimaryButton='" + TextColorofPrimaryButton + '\'' +
                ", BackgroundColorofSecondaryButton='" + BackgroundColorofSecondaryButton + '\'' +
                ", DefaultNopFlowSameAs=" + DefaultNopFlowSameAs +
                ", PushNotificationHeading=" + PushNotificationHeading +
                ", PushNotificationMessage=" + PushNotificationMessage +
                ", Willusedefaultnopcategory=" + Willusedefaultnopcategory +
                ", ActivatePushNotification=" + ActivatePushNotification +
                ", SandboxMode=" + SandboxMode +
                ", GoogleApiProjectNumber=" + GoogleApiProjectNumber +
                ", UploudeIOSPEMFile=" + UploudeIOSPEMFile +
                ", PEMPassword=" + PEMPassword +
                ", AppNameOnGooglePlayStore=" + AppNameOnGooglePlayStore +
                ", AppUrlOnGooglePlayStore=" + AppUrlOnGooglePlayStore +
                ", AppNameOnAppleStore=" + AppNameOnAppleStore +
                ", AppUrlonAppleStore=" + AppUrlonAppleStore +
                ", AppDescription=" + AppDescription +
                ", BannerModel=" + BannerModel
                ;
    }
}
