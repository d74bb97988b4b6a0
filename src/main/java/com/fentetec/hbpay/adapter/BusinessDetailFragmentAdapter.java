package com.fentetec.hbpay.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pages of the aggregated merchant detail: info, photos and fees.
 * The page titles are what the tab indicator shows.
 */
public class BusinessDetailFragmentAdapter extends MainFragmentAdapter {
    private final String[] mTitles = {"基本信息", "照片信息", "费率信息"};

    public BusinessDetailFragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm, list);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
