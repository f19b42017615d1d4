/*
 * Carries one public name string, which the constructor sets and which is mutable afterwards.
 */
package com.cyrirex.happyjewel.bean.eventbus;

/**
 * @function 更新专题的搜索提示
 */
public class UpdateSearchTopic {
    public String name;

    public UpdateSearchTopic(String name) {
        this.name = name;
    }
}
