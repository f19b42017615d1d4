/*
 * Minimal id and name pair with no behavior.
 */
package com.cyrirex.happyjewel.bean.happy;

public class HomeMemberBuildItem {
    public int id;
    public String name;
}
