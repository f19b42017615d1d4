package com.cyrirex.happyjewel.bean.eventbus;

/**
 * @package com.cyrirex.happyjewel.bean.eventbus
 * @documentation 订单申请退款成功
 */
public class OrderRefund {

}
