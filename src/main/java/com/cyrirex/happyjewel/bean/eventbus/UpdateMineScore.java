package com.cyrirex.happyjewel.bean.eventbus;

/**
 * @function 幸福值更新订阅
 */
public class UpdateMineScore {
}
