package com.fentetec.hbpay.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentetec.hbpay.R;

/**
 * 交易管理 by day (TransManageActivity's first page).
 * The code names no backend path for this page, so its list stays empty.
 */
public class TransByDFragment extends Fragment {
    @BindView(R.id.rl_list)
    RecyclerView mRlList;
    private Unbinder unbinder;
    private String mSelectAgentNum;

    /** The "selectAgentNum" extra of TransManageActivity; may be null. */
    public void setSelectAgentNum(String selectAgentNum) {
        mSelectAgentNum = selectAgentNum;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.layout_rl_list, null);
        unbinder = ButterKnife.bind(this, view);
        mRlList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
