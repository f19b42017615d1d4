/*
 * Filter entry pairing a label with a checked flag set at construction.
 */
package com.cyrirex.happyjewel.bean.happy;

public class Filter2Bean {
    public String name;
    public boolean isCheck;

    public Filter2Bean(String name, boolean isCheck) {
        this.name = name;
        this.isCheck = isCheck;
    }


}
