/*
 * Feeds a ViewPager from two parallel lists: a fragment and a title at the same index. getCount
 * uses only the fragments, so the titles list must be at least as long.
 */
package com.cyrirex.happyjewel.adapter.viewpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tozzais.baselibrary.ui.BaseFragment;

import java.util.List;

/**
 * The pager's fragments, each with its title at the same index.
 */
public class GoodsDetailPagerAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragments;
    private final List<String> titles;

    public GoodsDetailPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        // With this behaviour only the page on screen reaches the resumed state; the other pages
        // stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
