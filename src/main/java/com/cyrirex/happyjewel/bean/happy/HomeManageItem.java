/*
 * Serializable data holder with no behavior. It holds location ids and int codes paired with
 * display-name strings, such as useStatus with useStatusName. After the info marker come a
 * device's key, MAC and serial strings and its capability flags, stored as ints.
 */
package com.cyrirex.happyjewel.bean.happy;

import java.io.Serializable;

public class HomeManageItem implements Serializable {

    private static final long serialVersionUID = 1L;
    public int id;
    public int roomEmpRelId;
    public int buildingId;
    public int communityId;
    public int orientation;
    public int decorGrade;
    public int isSipCallAnswer;
    public String code;
    public String name;
    public String useStatusName;
    public String decorGradeName;
    public String checkInTypeName;
    public String orientationName;
    /**
     * Java serialization matches fields by name, so renaming this or any other field breaks
     * reading copies written earlier.
     */
    public String chenkInTime;
    public String expireEndTime;
    public int useStatus;
    public int category;
    public int industryType;
    public int checkInType;
    public int identityType;
    public String buildingName;
    public String communityName;
    public String cityName;
    //info
    public int hasInCount;
    public String appEkey;
    public String devKey;
    public String devMac;
    public String devSn;
    public int appUploadFaceImageNumber;
    public int isSupportFingerprint;
    public int deviceModelValue;
    public int isSupportCard;
}
