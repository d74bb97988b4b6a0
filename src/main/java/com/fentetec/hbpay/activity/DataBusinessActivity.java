/*
 * Sets up a merchant-detail screen. ButterKnife binds the header, search box, list and checkbox
 * views, and then initView sets the title and wires the back and clear buttons. The list gets a
 * vertical layout manager but no adapter, and requestData does nothing.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.R;

import org.json.JSONObject;

/**
 * 商户明细: search box, period and belonging filters over a merchant list. The code names no backend
 * path for this screen, so the list stays empty.
 */
public class DataBusinessActivity extends BaseActivity {
    /**
     * Assigned by ButterKnife.bind in onCreate, and null until then. The bind throws if any of
     * these views is absent from activity_data_business.
     */
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.rl_list)
    RecyclerView mRlList;
    @BindView(R.id.cb_today)
    CheckBox mCbToday;
    @BindView(R.id.cb_week)
    CheckBox mCbWeek;
    @BindView(R.id.cb_month)
    CheckBox mCbMonth;
    @BindView(R.id.cb_year)
    CheckBox mCbYear;
    @BindView(R.id.ll_check)
    LinearLayout mLlCheck;
    @BindView(R.id.cb_zhishu)
    CheckBox mCbZhishu;
    @BindView(R.id.cb_suoshu)
    CheckBox mCbSuoshu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_business);
        // Must come after setContentView, so that the views exist, and before initView, which
        // reads mTopTitle, mTopBackBtn, mIvDelete and mRlList.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        mTopTitle.setText("商户明细");
        mTopBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the search text; nothing else is refreshed here.
                mEtSearch.setText("");
            }
        });
        // A RecyclerView lays out no rows without a layout manager; this one stacks rows top to
        // bottom, not reversed.
        mRlList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void requestData(int type, String... otherData) {
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject jb, int type, String... otherData) {
    }

    @Override
    public boolean filter() {
        // Always false; this class never calls it.
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }
}
