/*
 * The page is built from person_fragment, and its three rows share one click handler that starts
 * the matching screen. The name and number are not kept here; showAgent reads them from
 * BaseApplication each time. It runs on both onResume and a visible-hint change, so a value stored
 * while the page stays alive still shows on the next visit.
 */
package com.fentetec.hbpay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.activity.AboutUsActivity;
import com.fentetec.hbpay.activity.ChangePwdActivity;
import com.fentetec.hbpay.activity.PersonalInforActivity;

/**
 * MainActivity's fifth tab ("setting"): the agent's name and number, which MainActivity stores
 * after its findByOne call, and the entries to personal info, password change and about us.
 */
public class PersonFragment extends Fragment implements View.OnClickListener {
    /**
     * Null until onCreateView runs. setUserVisibleHint checks mTvName before refreshing.
     */
    private TextView mTvName;
    private TextView mTvNum;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.person_fragment, null);
        mTvName = (TextView) view.findViewById(R.id.tv_name);
        mTvNum = (TextView) view.findViewById(R.id.tv_num);
        view.findViewById(R.id.ll_info).setOnClickListener(this);
        view.findViewById(R.id.ll_pwd).setOnClickListener(this);
        view.findViewById(R.id.ll_about).setOnClickListener(this);
        return view;
    }

    /**
     * Covers the first display and any return from a started screen, such as after personal info
     * was edited.
     */
    @Override
    public void onResume() {
        super.onResume();
        showAgent();
    }

    /** The pager keeps this page alive, so the name is read again each time the tab is shown. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists. Without the null check, showAgent would hit
        // unset TextViews.
        if (isVisibleToUser && mTvName != null) {
            showAgent();
        }
    }

    /**
     * A missing value falls back to "", so the row shows blank instead of failing.
     */
    private void showAgent() {
        mTvName.setText(BaseApplication.get("name", ""));
        mTvNum.setText(BaseApplication.get("num", ""));
    }

    @Override
    public void onClick(View v) {
        // Only the three rows wired in onCreateView reach here. Any other id falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.ll_info:
                startActivity(new Intent(getContext(), PersonalInforActivity.class));
                break;
            case R.id.ll_pwd:
                startActivity(new Intent(getContext(), ChangePwdActivity.class));
                break;
            case R.id.ll_about:
                startActivity(new Intent(getContext(), AboutUsActivity.class));
                break;
        }
    }
}
