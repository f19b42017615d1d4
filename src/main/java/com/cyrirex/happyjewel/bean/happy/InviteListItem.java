/*
 * Ranking row with a style string, a nickname and an int count.
 */
package com.cyrirex.happyjewel.bean.happy;

public class InviteListItem {
    public String cssStyle;
    public String nickname;
    public int count;
}
