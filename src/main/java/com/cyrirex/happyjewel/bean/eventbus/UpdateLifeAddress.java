package com.cyrirex.happyjewel.bean.eventbus;

/**
 * @function 地址更新订阅
 */
public class UpdateLifeAddress {
}
