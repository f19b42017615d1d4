package com.cyrirex.happyjewel.bean.request.happy;

/**
 * validCode empty: login of a registered phone with its password; otherwise register or log in
 * with the SMS code, setting the password given.
 */
public class RequestLogin {
    public String phoneNumber;
    public String validCode;
    public String password;
}
