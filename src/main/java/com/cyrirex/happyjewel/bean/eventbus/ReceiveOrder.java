package com.cyrirex.happyjewel.bean.eventbus;

/**
 * @package com.cyrirex.happyjewel.bean.eventbus
 * @documentation 确认收货
 */
public class ReceiveOrder {

}
