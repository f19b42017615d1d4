/*
 * Job list with search set in the constructor, so nothing loads before a keyword.
 */
package com.cyrirex.happyjewel.ui.fragment.happy;

/**
 * 搜索工作：按关键词的招聘列表
 */
public class WantWorkSearchFragment extends WantWorkFragment {

    public WantWorkSearchFragment() {
        search = true;
    }

    public static WantWorkSearchFragment newInstance() {
        return new WantWorkSearchFragment();
    }
}
