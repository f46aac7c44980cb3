package com.ixlara.corelibrary.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 服务器返回的错误：{"code":4xx,"error_msg":"…"} 或 {"error":{"error_msg":"…"}}
 */
public class ErrorVo extends BaseVo implements Parcelable {

    private int error_code;
    private String error_msg;

    public static ErrorVo paserErrorVo(JSONObject json) {
        ErrorVo vo = new ErrorVo();
        if (json != null) {
            JSONObject error = json.optJSONObject("error");
            if (error != null) {
                json = error;
            }
            vo.error_code = json.optInt("error_code", json.optInt("code", 0));
            vo.error_msg = json.optString("error_msg", "");
        }
        return vo;
    }

    public String getError_msg() {
        return error_msg;
    }

    @Override
    public String toString() {
        return "ErrorVo{error_code=" + error_code + ", error_msg='" + error_msg + "'}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(error_code);
        dest.writeString(error_msg);
    }

    public static final Creator<ErrorVo> CREATOR = new Creator<ErrorVo>() {
        @Override
        public ErrorVo createFromParcel(Parcel in) {
            ErrorVo vo = new ErrorVo();
            vo.error_code = in.readInt();
            vo.error_msg = in.readString();
            return vo;
        }

        @Override
        public ErrorVo[] newArray(int size) {
            return new ErrorVo[size];
        }
    };
}
