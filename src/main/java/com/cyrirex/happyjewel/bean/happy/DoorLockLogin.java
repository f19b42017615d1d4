/*
 * Holds an access token plus phone, ID card and real name strings.
 */
package com.cyrirex.happyjewel.bean.happy;

public class DoorLockLogin {
    public String accessToken;
    public String phone;
    public String idCard;
    public String realName;
}
