/*
 * Holds a user profile in public fields and moves it between Android components as a Parcelable.
 * It also derives display text: getName and getHappyAccount substitute placeholders for empty
 * values, and the birth methods slice userCode at fixed offsets for its 15- and 18-character
 * forms.
 */
package com.cyrirex.happyjewel.bean.happy;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class PersonInfo implements Parcelable {
    public int userId;
    public String avatar;
    public String name;
    public String nickname;
    public String happyAccount; // 幸福账号
    public String phoneNumber;
    public int happinessScore; // 幸福值
    public int credits; // 积分值
    public String company;
    public String companyAddress;
    public String userCode; // 证件号
    public String address; // 地址
    public String createTime;


    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either case returns the placeholder.
     */
    public String getName() {
        return TextUtils.isEmpty(name) ? "暂无" : name;
    }

    public String getHappyAccount() {
        return TextUtils.isEmpty(happyAccount) ? "暂无幸福账号" : happyAccount;
    }

    /**
     * Reads values in writeToParcel's exact order, with ints and strings interleaved; createTime
     * is not part of this sequence.
     */
    protected PersonInfo(Parcel in) {
        userId = in.readInt();
        avatar = in.readString();
        name = in.readString();
        nickname = in.readString();
        happyAccount = in.readString();
        phoneNumber = in.readString();
        happinessScore = in.readInt();
        credits = in.readInt();
        company = in.readString();
        companyAddress = in.readString();
        userCode = in.readString();
        address = in.readString();
    }

    public PersonInfo() {
    }

    /**
     * Android finds this factory by the field name CREATOR; createFromParcel hands off to the
     * protected constructor.
     */
    public static final Creator<PersonInfo> CREATOR = new Creator<PersonInfo>() {
        @Override
        public PersonInfo createFromParcel(Parcel in) {
            return new PersonInfo(in);
        }

        @Override
        public PersonInfo[] newArray(int size) {
            return new PersonInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(userId);
        dest.writeString(avatar);
        dest.writeString(name);
        dest.writeString(nickname);
        dest.writeString(happyAccount);
        dest.writeString(phoneNumber);
        dest.writeInt(happinessScore);
        dest.writeInt(credits);
        dest.writeString(company);
        dest.writeString(companyAddress);
        dest.writeString(userCode);
        dest.writeString(address);
    }

    /**
     * Slices the birth date: "xxxxxx19900102xxxx" gives "1990-01-02", and the 15-digit
     * "xxxxxx900102xxx" gives "1990-01-02" too. Returns "" when userCode is null or the regex
     * fails.
     */
    public String getBirth() {
        // String.matches needs the whole string to fit the pattern, so only 15 digits, or 17
        // digits followed by a digit, x or X, get through.
        if (userCode != null && userCode.matches("^\\d{15}|\\d{17}[\\dxX]$")) {
            // y is the year width: 2 digits for the 15-character form, which gets a "19" prefix,
            // and 4 otherwise. An 18-character code therefore reads year 6-10, month 10-12 and day
            // 12-14.
            int y = userCode.length() == 15 ? 2 : 4;
            String year = (y == 2 ? "19" : "") + userCode.substring(6, 6 + y);
            String Month = userCode.substring(6 + y, 8 + y);
            String day = userCode.substring(8 + y, 10 + y);
            return year + "-" + Month + "-" + day;
        } else {
            System.out.println("身份证号码不匹配！");

        }
        return "";
    }

    /**
     * 根据身份证号获取生日年月日、性别
     */
    public String[] getBirthAndSexByIdNo() {
        String birthday = "";
        String sex = "";
        // Null, "", or any length other than 15 or 18 skips both branches and returns {"", ""}.
        if (userCode != null && !"".equals(userCode)) {
            if (userCode.length() == 15) {
                // There is no digit check here: any 15-character string is sliced at 6-8, 8-10 and
                // 10-12.
                birthday = "19" + userCode.substring(6, 8) + "-"
                        + userCode.substring(8, 10) + "-"
                        + userCode.substring(10, 12);
                // The character at index 14 decides sex by parity: 4 gives 女 and 7 gives 男. A
                // non-digit there makes parseInt throw NumberFormatException.
                if (Integer.parseInt(userCode.substring(14, 15)) % 2 == 0) {
                    sex = "女";
                } else {
                    sex = "男";
                }

            } else if (userCode.length() == 18) {
                birthday = userCode.substring(6, 10) + "-"
                        + userCode.substring(10, 12) + "-"
                        + userCode.substring(12, 14);
                // Index 16 is parsed here, so a trailing X at index 17 has no effect; a non-digit
                // at index 16 throws.
                if (Integer.parseInt(userCode.substring(16, 17)) % 2 == 0) {
                    sex = "女";
                } else {
                    sex = "男";
                }
            }
        }
        return new String[]{birthday, sex};
    }
}
