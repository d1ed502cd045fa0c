/*
 * Holds a Google Maps LatLng and an address string so they can travel through a Parcel between
 * Android components. writeToParcel writes the LatLng and then the string. The Parcel constructor
 * used by CREATOR reads them back in that same order, so the two methods must change together.
 */
package com.quarizo.oskzay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public class AddressModel implements Parcelable {
    private LatLng latLng;
    private String addressStr;

    /**
     * Reads fields in the order writeToParcel wrote them. LatLng's class loader is passed so the
     * nested Parcelable can be rebuilt.
     */
    protected AddressModel(Parcel in) {
        latLng = in.readParcelable(LatLng.class.getClassLoader());
        addressStr = in.readString();
    }

    public AddressModel() {
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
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
        // 0 declares that the parcel carries no special objects such as file descriptors.
        return 0;
    }

    public static final Creator<AddressModel> CREATOR = new Creator<AddressModel>() {
        @Override
        public AddressModel createFromParcel(Parcel in) {
            return new AddressModel(in);
        }

        @Override
        public AddressModel[] newArray(int size) {
            return new AddressModel[size];
        }
    };
}
