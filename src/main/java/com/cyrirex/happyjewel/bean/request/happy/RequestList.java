package com.cyrirex.happyjewel.bean.request.happy;

/**
 * A page of a list; pageNum counts from 1.
 */
public class RequestList {
    public String pageNum;
}
