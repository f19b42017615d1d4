/*
 * Serializable data holder with no behavior. It includes every HomeManageItem field and adds door
 * and device ones: doorId, deviceId, devName, doorName, fullName, modelName, and the int flags
 * isSupportNetwork, isSupportOfflineWriteCard and isSupportSipVideo.
 */
package com.cyrirex.happyjewel.bean.happy;

import java.io.Serializable;

public class HomeVisitorAddrsItem implements Serializable {

    /**
     * The fixed serialVersionUID keeps earlier serialized copies readable, but only while field
     * changes stay compatible.
     */
    private static final long serialVersionUID = 1L;
    public int id;
    public int roomEmpRelId;
    public int buildingId;
    public int communityId;
    public int orientation;
    public int decorGrade;
    public int isSipCallAnswer;
    public int isSupportNetwork;
    public int isSupportOfflineWriteCard;
    public int deviceId;
    public int doorId;
    public String code;
    public String name;
    public String useStatusName;
    public String decorGradeName;
    public String checkInTypeName;
    public String orientationName;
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
    public String devName;
    public String devSn;
    public int appUploadFaceImageNumber;
    public int isSupportFingerprint;
    public int deviceModelValue;
    public String fullName;
    public String doorName;
    public String modelName;
    public int isSupportCard;

    public int isSupportSipVideo;
}
