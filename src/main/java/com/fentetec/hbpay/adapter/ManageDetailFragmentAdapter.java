package com.fentetec.hbpay.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pages of the managed merchant detail: info and terminals.
 * The page titles are what the tab indicator shows.
 */
public class ManageDetailFragmentAdapter extends MainFragmentAdapter {
    private final String[] mTitles = {"商户信息", "终端信息"};

    public ManageDetailFragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm, list);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
