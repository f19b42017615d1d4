package com.cyrirex.happyjewel.http;

/**
 * Every answer carries code and msg: code 0 is success, any other code comes with msg.
 */
public class Result {
    public int code;
    public String msg;
}
