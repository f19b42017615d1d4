package com.cyrirex.happyjewel.bean.eventbus;

/**
 * @package com.cyrirex.happyjewel.bean.eventbus
 * @documentation 订单评论成功
 */
public class OrderComment {
}
