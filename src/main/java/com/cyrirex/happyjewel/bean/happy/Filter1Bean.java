/*
 * Named filter group holding its Filter2Bean entries; the constructor stores the passed list
 * itself, not a copy.
 */
package com.cyrirex.happyjewel.bean.happy;

import java.util.List;

public class Filter1Bean {
    public String name;
    public List<Filter2Bean> list;

    public Filter1Bean(String name, List<Filter2Bean> list) {
        this.name = name;
        this.list = list;
    }
}
