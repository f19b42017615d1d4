/*
 * Plain record with no behavior for one entry. It holds ids for community, building, room and app
 * user, int status, type and gender codes, certificate type and number, rental start and end
 * strings, and display names for room, building and community.
 */
package com.cyrirex.happyjewel.bean.happy;

public class HomeMemberVerifyItem {
    public int id;
    public int communityId;
    public int buildingId;

    public String orderNo;
    public int platformId;
    public int dataStatus;
    public int roomId;
    public String realName;
    public int gender;
    public String createTime;
    public String updateTime;
    public int certType;
    public String certNo;
    public int reviewStatus;
    public int authType;
    public int applyWay;
    public String appUserPhone;
    public String phone;
    public int identityType;
    public String rentStartTime;
    public String rentEndTime;
    public int appUserId;
    public int membership;
    public String roomName;
    public String buildingName;
    public String communityName;
}
