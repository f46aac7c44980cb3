/*
 * Parcelable record of a download: count of finished units out of total, plus a status string, for
 * which the constants give the finish, loading, pause and prepare values. writeToParcel and the
 * Parcel constructor both use the order status, count, total, and must stay in step or the fields
 * are read into the wrong places.
 */
package com.ixlara.lite.util.booksync;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgressEntity implements Parcelable {
    public static final String FINISH = "finish";
    public static final String LOADING = "loading";
    public static final Creator<ProgressEntity> CREATOR = new ProgressEntityCreator();
    public static final String PAUSE = "pause";
    public static final String PREPARE = "prepare";
    int count;
    String status;
    int total;

    public ProgressEntity() {
    }

    protected ProgressEntity(Parcel in) {
        this.status = in.readString();
        this.count = in.readInt();
        this.total = in.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public int getCount() {
        return this.count;
    }

    /**
     * Percent done as an int, truncated: count 7 of total 33 gives 21.2 percent, so 21.
     */
    public int getProgress() {
        return (int) ((Float.valueOf((float) this.count).floatValue() / Float.valueOf((float) this.total).floatValue()) * 100.0f);
    }

    public String getStatus() {
        return this.status;
    }

    public int getTotal() {
        return this.total;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeInt(this.count);
        dest.writeInt(this.total);
    }
}
