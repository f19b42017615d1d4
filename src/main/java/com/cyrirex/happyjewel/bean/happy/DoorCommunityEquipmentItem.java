/*
 * Holds one door device's community, door, key and capability fields, and turns them into the door
 * SDK's LibDevModel through getLibDev.
 */
package com.cyrirex.happyjewel.bean.happy;

import com.intelligoo.sdk.LibDevModel;

public class DoorCommunityEquipmentItem {
    public String appEkey;
    public int communityId;
    public String communityName;
    public String devKey;
    public String devMac;
    public String devSn;
    public String fullName;
    public int deviceModelValue;
    public String modelName;
    public int doorId;
    public String doorName;
    public int deviceId;
    public String devName;

    public int isSupportOfflineWriteCard;
    public int isSupportNetwork;
    public int isSupportSipVideo;

    /**
     * Builds a new LibDevModel on each call, copying devSn, devMac, deviceModelValue as devType
     * and appEkey as eKey; devKey and the rest are not passed on.
     */
    public LibDevModel getLibDev() {
        LibDevModel libDevModel = new LibDevModel();
        libDevModel.devSn = devSn;
        libDevModel.devMac = devMac;
        libDevModel.devType = deviceModelValue;
        libDevModel.eKey = appEkey;
        return libDevModel;
    }
}
