/*
 * Carries one public name string, which the constructor sets and which is mutable afterwards.
 */
package com.cyrirex.happyjewel.bean.eventbus;

/**
 * @function 更新生活页搜索提示
 */
public class UpdateSearchLife {
    public String name;

    public UpdateSearchLife(String name) {
        this.name = name;
    }
}
