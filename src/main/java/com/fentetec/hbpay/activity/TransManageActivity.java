/*
 * Hosts two transaction fragments, by day and by month, in a ViewPager that a two-tab segment
 * switches between. initView passes the selectAgentNum extra from the launching Intent to both
 * fragments before they go to the adapter. It also sets the title and back button and links the
 * tabs to the pager. requestData, getDialog, filter and processBusinessWork are empty overrides
 * here.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.MainFragmentAdapter;
import com.fentetec.hbpay.fragment.TransByDFragment;
import com.fentetec.hbpay.fragment.TransByMFragment;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TransManageActivity extends BaseActivity {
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
    @BindView(R.id.tabs)
    QMUITabSegment mTabs;
    @BindView(R.id.minus_list)
    ViewPager mMinusList;
    private ArrayList<Fragment> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trans_manage);
        ButterKnife.bind(this);
        // Makes the status bar translucent, then tries light mode; a failure there is only logged.
        QMUIStatusBarHelper.translucent(this);
        try {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initView runs after bind, so the views it uses are already set.
        initView();

    }


    @Override
    public void initView() {

        mTopTitle.setText("交易管理");
        mTopBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //传值给子fragment
        Intent intent = getIntent();
        // This is null if the caller did not add the extra, and it is passed on unchanged.
        String selectAgentNum = intent.getStringExtra("selectAgentNum");
        System.out.println(selectAgentNum);
        TransByDFragment transByDFragment = new TransByDFragment();
        transByDFragment.setSelectAgentNum(selectAgentNum);
        TransByMFragment transByMFragment = new TransByMFragment();
        transByMFragment.setSelectAgentNum(selectAgentNum);

        // Fragment order sets page order: index 0 is by day and 1 is by month, matching the order
        // of the tabs added below.
        mList = new ArrayList<>();
        mList.add(transByDFragment);
        mList.add(transByMFragment);

        MainFragmentAdapter mainFragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager(), mList);
        mMinusList.setAdapter(mainFragmentAdapter);
        // A limit of 2 keeps both pages alive, so neither fragment is rebuilt when switching tabs.
        mMinusList.setOffscreenPageLimit(2);
        mMinusList.setAdapter(mainFragmentAdapter);

        QMUITabSegment.Tab item1 = new QMUITabSegment.Tab(
                "按日"
        );
        // The two colours are the normal and the selected text colour.
        item1.setTextColor(getApplication().getResources().getColor(R.color.color_99), getApplication().getResources().getColor(R.color.title));
        QMUITabSegment.Tab item2 = new QMUITabSegment.Tab(
                "按月"
        );
        item2.setTextColor(getApplication().getResources().getColor(R.color.color_99), getApplication().getResources().getColor(R.color.title));
        mTabs.addTab(item1);
        mTabs.addTab(item2);
        // The false argument keeps the tabs added above instead of building them from the
        // adapter's page titles.
        mTabs.setupWithViewPager(mMinusList, false);
        mTabs.setIndicatorWidthAdjustContent(true);
        mTabs.setIndicatorPosition(false);
        mTabs.setHasIndicator(true);

        // Tapping a tab scrolls the pager to the same index with animation.
        mTabs.setOnTabClickListener(new QMUITabSegment.OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                mMinusList.setCurrentItem(index, true);
            }
        });
    }

    @Override
    public void requestData(int type, String... data) throws Exception {

    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject allResObj, int type, String... responseDatas) throws IOException, JSONException {

    }
}
