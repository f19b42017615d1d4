package com.cyrirex.happyjewel.bean.net;

/**
 * The account a third-party login found: is_bind false means no phone is bound to it yet;
 * otherwise the session of that account (app token, door token and the person's data).
 */
public class UserInfo {
    public boolean is_bind;
    public String token;
    public String accessToken;
    public String phoneNumber;
    public String realName;
    public String idCard;
    public boolean isVerified;
}
