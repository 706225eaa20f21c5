/*
 * Rebuilds CheckRequest.Data objects and arrays from a Parcel, acting as the Data.CREATOR that
 * Android's Parcelable machinery looks up.
 */
package com.ct.rantu.realname.adapter.api.model.noah_user.authentication.realname;

import android.os.Parcel;
import android.os.Parcelable;

final class CheckDataCreator implements Parcelable.Creator<CheckRequest.Data> {
    CheckDataCreator() {
    }

    @Override
    public final CheckRequest.Data[] newArray(int size) {
        return new CheckRequest.Data[size];
    }

    @Override
    public final CheckRequest.Data createFromParcel(Parcel source) {
        return new CheckRequest.Data(source);
    }
}
