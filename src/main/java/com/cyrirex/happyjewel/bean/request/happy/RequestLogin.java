package com.cyrirex.happyjewel.bean.request.happy;

/**
 * validCode empty: login of a registered phone; otherwise register or log in with the SMS code.
 */
public class RequestLogin {
    public String phoneNumber;
    public String validCode;
}
