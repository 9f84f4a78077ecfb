/*
 * Pages a fixed list of ready-made Fragments in a ViewPager, returning the list entry for each
 * position and the list size as the page count.
 */
package com.soltenia.uhelp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 标签页 Fragment 的 ViewPager 适配器
 */
public class MainViewPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public MainViewPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Only the visible page is resumed; neighbouring pages stay started, so per-page work
        // belongs in onResume.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
