package com.cyrirex.happyjewel.bean.eventbus;

/**
 * 返回数据刷新订阅
 * @function 门票订单
 */
public class UpdateLongServiceOrder {
}
