/*
 * A job posting of eight text fields that implements Parcelable, so it can be written into a
 * Parcel and rebuilt from one. The Parcel constructor and writeToParcel must handle the fields in
 * the same order, or values land in the wrong fields.
 */
package com.cyrirex.happyjewel.bean.happy;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkerItem implements Parcelable {
    public String postName;
    public String salary;
    public String companyName;
    public String headcount;
    public String companyAddress;
    public String contactPerson;
    public String contactPhone;
    public String jobDescription;

    /**
     * Reads in writeToParcel's order. A new field must be added at the same position in both
     * methods.
     */
    protected WorkerItem(Parcel in) {
        postName = in.readString();
        salary = in.readString();
        companyName = in.readString();
        headcount = in.readString();
        companyAddress = in.readString();
        contactPerson = in.readString();
        contactPhone = in.readString();
        jobDescription = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild single objects and arrays from a Parcel.
     */
    public static final Creator<WorkerItem> CREATOR = new Creator<WorkerItem>() {
        @Override
        public WorkerItem createFromParcel(Parcel in) {
            return new WorkerItem(in);
        }

        @Override
        public WorkerItem[] newArray(int size) {
            return new WorkerItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(postName);
        dest.writeString(salary);
        dest.writeString(companyName);
        dest.writeString(headcount);
        dest.writeString(companyAddress);
        dest.writeString(contactPerson);
        dest.writeString(contactPhone);
        dest.writeString(jobDescription);
    }
}
