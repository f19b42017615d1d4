package com.cyrirex.happyjewel.bean.eventbus;

/**
 * 返回数据刷新订阅
 * @function 周边活动订单
 */
public class UpdateShortServiceOrder {
}
