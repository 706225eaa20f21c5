/*
 * Response model for the real-name check, where result wraps the returned ResponseData (an
 * encryptInfo string and a status int) and an NGState. The constructor creates an empty Result so
 * result is non-null, but its data and state stay null until they are filled.
 */
package com.ct.rantu.realname.adapter.api.model.noah_user.authentication.realname;

import android.os.Parcel;
import android.os.Parcelable;

import cn.brivovia.maso.annotation.ModelRef;
import cn.brivovia.maso.base.model.NGResponse;
import cn.brivovia.maso.base.model.NGState;

/**
 * 响应
 */
@ModelRef
public class CheckResponse extends NGResponse<CheckResponse.Result> {
    public CheckResponse() {
        this.result = new Result();
    }

    @ModelRef
    public static class Result {
        public ResponseData data;
        public NGState state;
    }

    @ModelRef
    public static class ResponseData implements Parcelable {
        public static final Parcelable.Creator<ResponseData> CREATOR = new ResponseDataCreator();
        public String encryptInfo;
        public int status;

        public ResponseData() {
        }

        /**
         * Reads encryptInfo before status. This order must match writeToParcel below, or the
         * string and int would be read from the wrong positions.
         */
        ResponseData(Parcel in) {
            this.encryptInfo = in.readString();
            this.status = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.encryptInfo);
            dest.writeInt(this.status);
        }
    }
}
