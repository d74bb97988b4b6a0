package com.fentetec.hbpay.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pages of the transaction tab: profit share, repayment and patch.
 * The page titles are what the tab indicator shows.
 */
public class TransDetailFragmentAdapter extends MainFragmentAdapter {
    private final String[] mTitles = {"分润", "还款", "补贴"};

    public TransDetailFragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm, list);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
