/*
 * Notice entry with an int id and five strings, passed between Android components as a Parcelable.
 */
package com.cyrirex.happyjewel.bean.happy;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeTopicItem implements Parcelable {
    public int noticeId;
    public String noticeTitle;
    public String noticeContent;
    public String author;
    public String createTime;
    public String coverUrl;

    /**
     * Reads the id and then the strings in the same order writeToParcel writes them. Changing
     * either order without the other shifts every string into the wrong field.
     */
    protected HomeTopicItem(Parcel in) {
        noticeId = in.readInt();
        noticeTitle = in.readString();
        noticeContent = in.readString();
        author = in.readString();
        createTime = in.readString();
        coverUrl = in.readString();
    }

    public HomeTopicItem() {

    }

    /**
     * Android locates this factory by the name CREATOR to rebuild single items and arrays from a
     * Parcel. It must stay public static final under that name.
     */
    public static final Creator<HomeTopicItem> CREATOR = new Creator<HomeTopicItem>() {
        @Override
        public HomeTopicItem createFromParcel(Parcel in) {
            return new HomeTopicItem(in);
        }

        @Override
        public HomeTopicItem[] newArray(int size) {
            return new HomeTopicItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(noticeId);
        dest.writeString(noticeTitle);
        dest.writeString(noticeContent);
        dest.writeString(author);
        dest.writeString(createTime);
        dest.writeString(coverUrl);
    }
}
