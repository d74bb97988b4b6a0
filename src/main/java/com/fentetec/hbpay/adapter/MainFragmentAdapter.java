/*
 * Backs a ViewPager with a fixed list of fragments, where the page position equals the list index.
 * FragmentPagerAdapter calls getItem only for positions it hasn't yet created, so later edits to
 * the list don't replace pages already made.
 */
package com.fentetec.hbpay.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the given list, in list order.
 */
public class MainFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mList;

    public MainFragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
