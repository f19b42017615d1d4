/*
 * Holds a single total value, kept as a string here.
 */
package com.cyrirex.happyjewel.bean.happy;

public class InviteRank {
    public String total;
}
