/*
 * Rental list with search set in the constructor, so nothing loads before a keyword.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

/**
 * 搜索租房：按关键词的租房列表
 */
public class WantRentSearchFragment extends WantRentFragment {

    public WantRentSearchFragment() {
        search = true;
    }

    public static WantRentSearchFragment newInstance() {
        return new WantRentSearchFragment();
    }
}
