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
 * Second page (type "2") of NewTransFragment, the trans tab.
 * The code names no backend path for this page, so its list stays empty.
 */
public class TransRepayFragment extends Fragment {
    @BindView(R.id.rl_list)
    RecyclerView rl_list;
    private Unbinder unbinder;
    private String mType;

    /** Set by NewTransFragment before the page is shown. */
    public void setType(String type) {
        mType = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.layout_rl_list, null);
        unbinder = ButterKnife.bind(this, view);
        rl_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
