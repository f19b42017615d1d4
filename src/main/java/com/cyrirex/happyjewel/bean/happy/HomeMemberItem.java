/*
 * Plain record with no behavior: ids linking platform, community, employee and room, contact
 * details, int codes such as gender and identityType, and check-in and expiry time strings.
 */
package com.cyrirex.happyjewel.bean.happy;

public class HomeMemberItem {
    public int id;
    public int platformId;
    public int communityId;
    public int empId;
    public int roomId;
    public String name;
    public String createTime;
    public String phone;
    public int gender;
    public int identityType;
    public String identityTypeName;
    public int disableDevice;
    public String chenkInTime;
    public String expireEndTime;
    public int isSipCallAnswer;
    public int industryType;
    public int certType;
}
