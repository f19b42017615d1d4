package com.cyrirex.happyjewel.bean.eventbus;

/**
 * @package com.cyrirex.happyjewel.bean.eventbus
 * @documentation 购物车
 */
public class UpdateCart {
}
