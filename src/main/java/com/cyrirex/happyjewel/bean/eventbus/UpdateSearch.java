/*
 * Carries one public name string, which the constructor sets and which is mutable afterwards.
 */
package com.cyrirex.happyjewel.bean.eventbus;

/**
 * @function 更新主页搜索栏
 */
public class UpdateSearch {
    public String name;

    public UpdateSearch(String name) {
        this.name = name;
    }
}
