package com.fentetec.hbpay.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pages of the aggregated merchant search, by type 1, 2 and 3.
 * The page titles are what the tab indicator shows.
 */
public class AllSearchFragmentAdapter extends MainFragmentAdapter {
    private final String[] mTitles = {"审核中", "已驳回", "已通过"};

    public AllSearchFragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm, list);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
