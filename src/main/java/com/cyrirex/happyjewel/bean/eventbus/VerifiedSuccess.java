package com.cyrirex.happyjewel.bean.eventbus;

/**
 * @function 认证成功
 */
public class VerifiedSuccess {
}
