/*
 * Carries one public name string, which the constructor sets and which is mutable afterwards.
 */
package com.cyrirex.happyjewel.bean.eventbus;

/**
 * @function 更新帖子页搜索提示
 */
public class UpdateSearchPost {
    public String name;

    public UpdateSearchPost(String name) {
        this.name = name;
    }
}
