/*
 * Pairs a name with an int res value, both set through the constructor.
 */
package com.cyrirex.happyjewel.bean.happy;

public class OnlineAnswerBean {
    public OnlineAnswerBean(String name, int res) {
        this.name = name;
        this.res = res;
    }

    public String name;
    public int res;
}
