package com.cyrirex.happyjewel.bean.eventbus;

/**
 * @function 更新我的页面余额
 */
public class UpdateMinebalance {
}
