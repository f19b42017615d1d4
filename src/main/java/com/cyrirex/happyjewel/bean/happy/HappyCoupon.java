package com.cyrirex.happyjewel.bean.happy;

import android.os.Parcel;
import android.os.Parcelable;

public class HappyCoupon implements Parcelable {
    public int couponId; // 优惠券id
    public int logId;
    public int state; // 状态: 0未使用 1使用
    public String name; // 简称
    public String title; // 标题
    public String endTime; // 页面中展示的过期时间
    public String expireTime; // 点击查看详情时展示的过期时间
    public String detail; // 详情
    public String score; // 面值 幸福值

    /**
     * Reads three ints and then six strings, in exactly the order writeToParcel writes them.
     * Reordering either side alone puts every later value into the wrong field.
     */
    protected HappyCoupon(Parcel in) {
        couponId = in.readInt();
        logId = in.readInt();
        state = in.readInt();
        name = in.readString();
        title = in.readString();
        endTime = in.readString();
        expireTime = in.readString();
        detail = in.readString();
        score = in.readString();
    }

    /**
     * Empty constructor leaves ints at 0 and strings null, for building instances outside a
     * Parcel.
     */
    public HappyCoupon() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(couponId);
        parcel.writeInt(logId);
        parcel.writeInt(state);
        parcel.writeString(name);
        parcel.writeString(title);
        parcel.writeString(endTime);
        parcel.writeString(expireTime);
        parcel.writeString(detail);
        parcel.writeString(score);
    }

    /**
     * Android finds this factory by the name CREATOR, so it must stay public static final under
     * that name. createFromParcel hands off to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<HappyCoupon> CREATOR = new Parcelable.Creator<HappyCoupon>() {
        @Override
        public HappyCoupon createFromParcel(Parcel in) {
            return new HappyCoupon(in);
        }

        @Override
        public HappyCoupon[] newArray(int size) {
            return new HappyCoupon[size];
        }
    };
}
