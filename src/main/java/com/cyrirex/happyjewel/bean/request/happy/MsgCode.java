/*
 * Request body carrying the phone number that getMsgCode sends a code to.
 */
package com.cyrirex.happyjewel.bean.request.happy;

public class MsgCode {
    public String phoneNumber;
}
