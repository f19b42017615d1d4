package com.cyrirex.happyjewel.bean.happy;

/**
 * total is read as given, not summed from today and yesterday here.
 */
public class PersonInvite {
//    {"today":0,"yesterday":0,"total":12}
    public int today; // 今天
    public int yesterday; // 昨天
    public int total; // 累计
}
