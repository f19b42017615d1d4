/*
 * Plain record pairing an int score with type and createTime strings.
 */
package com.cyrirex.happyjewel.bean.happy;

public class HappyRecordItem {
    public int score;
    public String type; // 求颜色
    public String createTime; // 2020-08-10 14:15
}
