package com.cyrirex.happyjewel.bean.eventbus;

/**
 * @function 更新首页数据
 */
public class UpdateHomeMainData {
}
