package com.fentetec.hbpay.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentetec.hbpay.R;

/**
 * One page (type 1, 2 or 3) of CollectSearchActivity, 聚合商户查询. The code names no backend path
 * for this list, so it stays empty. CollectBusinessDetailActivity sets isLoad after a resubmit.
 */
public class AllSearchFragmet extends Fragment {
    public static boolean isLoad = false;
    private int mType;

    public void setType(int type) {
        mType = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return View.inflate(getContext(), R.layout.layout_rl_list, null);
    }
}
