/*
 * Body of getAuthRegisterVerify: the userCode (ID number) to check.
 */
package com.cyrirex.happyjewel.bean.request.happy;

public class RequestVerifyId {
    public String userCode;
}
