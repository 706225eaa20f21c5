/*
 * Parcelable.Creator used as CheckResponse.ResponseData.CREATOR. createFromParcel delegates to the
 * package-private parcel constructor, and newArray only allocates an array of nulls of the given
 * size.
 */
package com.ct.rantu.realname.adapter.api.model.noah_user.authentication.realname;

import android.os.Parcel;
import android.os.Parcelable;

final class ResponseDataCreator implements Parcelable.Creator<CheckResponse.ResponseData> {
    ResponseDataCreator() {
    }

    @Override
    public final CheckResponse.ResponseData[] newArray(int size) {
        return new CheckResponse.ResponseData[size];
    }

    @Override
    public final CheckResponse.ResponseData createFromParcel(Parcel source) {
        return new CheckResponse.ResponseData(source);
    }
}
