package com.cyrirex.happyjewel.bean.request.happy;

/**
 * A tourist login carries nothing.
 */
public class VisitorToken {
}
