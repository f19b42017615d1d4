package com.cyrirex.happyjewel.adapter.happy;

import com.cyrirex.happyjewel.adapter.recycleview.HomeAdapter;

/**
 * 学习园地的文章列表：文章卡片与 HomeAdapter 相同，点开进入文章详情
 */
public class LearnFieldListAdapter extends HomeAdapter {
}
