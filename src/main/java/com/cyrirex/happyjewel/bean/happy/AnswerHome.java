/*
 * Pair of int fields holding time taken and score, with no behavior.
 */
package com.cyrirex.happyjewel.bean.happy;

public class AnswerHome {
    public int time; // 耗时
    public int score; // 得分
}
