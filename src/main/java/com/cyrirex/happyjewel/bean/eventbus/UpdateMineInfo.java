package com.cyrirex.happyjewel.bean.eventbus;

/**
 * @function 更新我的个人信息
 */
public class UpdateMineInfo {

}
