/*
 * Parcelable record of an action held back until the user is logged in: a target name, extras, a
 * request code and whether to start an Activity or send a broadcast. LoginInterceptor builds it
 * and either runs it at once through invoke or places it in the login screen's extras, from which
 * it can be unparcelled and invoked later.
 */
package com.ixlara.lite.util.logininterceptor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixlara.lite.util.ActivityNavigator;

public class LoginCarrier implements Parcelable {
    public static final Creator<LoginCarrier> CREATOR = new LoginCarrierCreator();
    public Bundle mbundle;
    /**
     * A fully qualified Activity class name when an activity is started, or a broadcast action
     * string otherwise.
     */
    public String mTargetAction;
    public int mRequestCode;
    public boolean mStartActivity;

    public LoginCarrier(String action, Bundle extras, int requestCode, boolean startActivity) {
        this.mTargetAction = action;
        this.mbundle = extras;
        this.mRequestCode = requestCode;
        this.mStartActivity = startActivity;
    }

    /**
     * Fields are read in the order writeToParcel writes them: string, bundle, int, then the flag
     * as a byte; changing one side without the other misreads the parcel.
     */
    protected LoginCarrier(Parcel in) {
        this.mTargetAction = in.readString();
        this.mbundle = in.readBundle();
        this.mRequestCode = in.readInt();
        this.mStartActivity = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Starts the named Activity for result with mRequestCode and the extras, or broadcasts an
     * Intent carrying only the action, without the extras. An unknown class name is printed and
     * nothing starts.
     */
    public void invoke(Activity context) {
        try {
            if(this.mStartActivity) {
                Class targetClass = Class.forName(this.mTargetAction);
                ActivityNavigator.readyGoForResult(context, targetClass, this.mRequestCode, this.mbundle);
            } else {
                context.sendBroadcast(new Intent(this.mTargetAction));
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * For use without an Activity: it always starts an activity, ignores mStartActivity and
     * mRequestCode, and adds new-task flags, which Android requires when starting from a
     * non-Activity context.
     */
    public void invoke(Context context) {
        try {
            Class targetClass = Class.forName(this.mTargetAction);
            Intent intent = new Intent(context, targetClass);
            intent.putExtras(this.mbundle);
            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(67108864).addFlags(268435456);
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTargetAction);
        dest.writeBundle(this.mbundle);
        dest.writeInt(this.mRequestCode);
        dest.writeByte((byte)(this.mStartActivity ? 1 : 0));
    }
}
