/*
 * One bar entry: a date label, a today flag and a score held as a string.
 */
package com.cyrirex.happyjewel.bean.happy;

public class PersonBarItem {
    public String date; // 6/28/星期日
    public boolean isToday;
    public String score; // 幸福值
}
