package com.cyrirex.happyjewel.bean.eventbus;

/**
 * @package com.cyrirex.happyjewel.bean.eventbus
 * @documentation 搜索 发现页面专用
 */
public class UpdateFind {
}
