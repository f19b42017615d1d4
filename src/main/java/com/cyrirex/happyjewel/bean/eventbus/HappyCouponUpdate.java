package com.cyrirex.happyjewel.bean.eventbus;

/**
 * @package com.cyrirex.happyjewel.bean.eventbus
 * @documentation 幸福券更新点订阅
 */
public class HappyCouponUpdate {

}
