/*
 * Request body for the real-name status check call: an NGRequest whose payload is an empty Data
 * model, which the constructor fills in so toString always has a Data to append.
 */
package com.ct.rantu.realname.adapter.api.model.noah_user.authentication.realname;

import android.os.Parcel;
import android.os.Parcelable;

import cn.brivovia.maso.annotation.ModelRef;
import cn.brivovia.maso.base.model.NGRequest;

/**
 * 接口
 */
@ModelRef
public class CheckRequest extends NGRequest<CheckRequest.Data> {
    public CheckRequest() {
        this.data = new Data();
    }

    @ModelRef
    public static class Data implements Parcelable {
        public static final Parcelable.Creator<Data> CREATOR = new CheckDataCreator();

        public Data() {
        }

        /**
         * Data has no fields, so nothing is read here and writeToParcel writes nothing, which
         * keeps both sides in step.
         */
        Data(Parcel in) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        @Override
        public String toString() {
            return "";
        }
    }

    @Override
    public String toString() {
        // Gives the endpoint path followed by Data's empty string, so the result is just the path.
        return "/api/noah_user.authentication.realname.check?ver=1.0.0" + this.data.toString();
    }
}
