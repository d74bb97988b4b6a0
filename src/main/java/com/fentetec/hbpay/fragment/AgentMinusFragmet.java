package com.fentetec.hbpay.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.MinusAdapter;
import com.fentetec.hbpay.entity.MinusProfitBean;

import java.util.List;

/**
 * A sub-agent's negative profit rows, handed in by AgentMinusProfitActivity: agents for type 0,
 * merchants otherwise. Like MinusFragmet, but it shows what it is given instead of loading.
 */
public class AgentMinusFragmet extends Fragment {
    private int type = 0;
    private List<MinusProfitBean.ResponseBean> data;

    /** Call before the page is created, as setData. */
    public void setType(int type) {
        this.type = type;
    }

    public void setData(List<MinusProfitBean.ResponseBean> data) {
        this.data = data;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.layout_minus, null);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.minus_list);
        if (data == null || data.isEmpty()) {
            list.setVisibility(View.GONE);
            view.findViewById(R.id.ll_none).setVisibility(View.VISIBLE);
        } else {
            list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            MinusAdapter adapter = new MinusAdapter(getContext(), type);
            adapter.setData(data);
            list.setAdapter(adapter);
        }
        return view;
    }
}
