/*
 * Same parcelable pairing of a position and an address string as the Google version, but built on
 * the Huawei HMS maps LatLng type. writeToParcel and the Parcel constructor read and write the
 * LatLng first and the string second, so their order must stay in step. The two LatLng classes are
 * distinct types, so one model cannot be read as the other.
 */
package com.quarizo.oskzay;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressModelHuawei implements Parcelable {
    private com.huawei.hms.maps.model.LatLng latLng;
    private String addressStr;

    protected AddressModelHuawei(Parcel in) {
        // The Huawei LatLng class loader is needed here, since the parcel stores a nested
        // Parcelable of that exact class.
        latLng = in.readParcelable(com.huawei.hms.maps.model.LatLng.class.getClassLoader());
        addressStr = in.readString();
    }

    public AddressModelHuawei() {
    }

    public com.huawei.hms.maps.model.LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(com.huawei.hms.maps.model.LatLng latLng) {
        this.latLng = latLng;
    }

    public String getAddressStr() {
        return addressStr;
    }

    public void setAddressStr(String addressStr) {
        this.addressStr = addressStr;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(latLng, flags);
        dest.writeString(addressStr);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors or other special objects.
        return 0;
    }

    public static final Creator<AddressModelHuawei> CREATOR = new Creator<AddressModelHuawei>() {
        @Override
        public AddressModelHuawei createFromParcel(Parcel in) {
            return new AddressModelHuawei(in);
        }

        @Override
        public AddressModelHuawei[] newArray(int size) {
            return new AddressModelHuawei[size];
        }
    };
}
