package com.fentetec.hbpay.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentetec.hbpay.R;

/**
 * Page 1 of OrderActivity (定制机活动). The code names no backend path for it, so it stays empty.
 */
public class Activity1Fragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return View.inflate(getContext(), R.layout.layout_rl_list, null);
    }
}
