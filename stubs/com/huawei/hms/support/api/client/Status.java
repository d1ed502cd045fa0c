/*
 * Stand-in for com.huawei.hms.support.api.client.Status of Huawei's HMS base library (not served
 * by any registry here): the result status that HMS ReadSmsManager puts in its SMS_RETRIEVED
 * broadcast. Only what AutoReadIncomingSmsReceiver uses: a Parcelable with a status code
 * (0 success, 15 timeout).
 */
package com.huawei.hms.support.api.client;

import android.os.Parcel;
import android.os.Parcelable;

public class Status implements Parcelable {

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
