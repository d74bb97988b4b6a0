/*
 * Shows negative-profit reminders on two swipeable pages, agents first and merchants second.
 * initView parses the "data" intent extra as JSON into ManageAgentMinusBean and gives each
 * AgentMinusFragmet a type (0 for agents, 1 for merchants) and its own list. MainFragmentAdapter
 * pages the two fragments, and a two-tab QMUITabSegment is linked to the pager. If the extra is
 * missing, Gson returns null and the getResponse call throws during onCreate.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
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
import butterknife.OnClick;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.MainFragmentAdapter;
import com.fentetec.hbpay.entity.ManageAgentMinusBean;
import com.fentetec.hbpay.fragment.AgentMinusFragmet;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 负利润提醒
 */
public class AgentMinusProfitActivity extends BaseActivity {
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.minus_list)
    ViewPager mMinusList;
    @BindView(R.id.tabs)
    QMUITabSegment mTabs;
    /**
     * List order sets the page order: index 0 is agents and index 1 is merchants, matching the
     * order the tabs are added.
     */
    private ArrayList<Fragment> mList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minus_profit);
        ButterKnife.bind(this);
        initView();
    }


    @Override
    public void initView() {

        mTopTitle.setText("负利润提醒");

        String list = getIntent().getStringExtra("data");
        ManageAgentMinusBean bean = new Gson().fromJson(list, ManageAgentMinusBean.class);
        AgentMinusFragmet agent = new AgentMinusFragmet();
        AgentMinusFragmet merc = new AgentMinusFragmet();
        mList = new ArrayList<>();
        // Type and data are set before the fragment is handed to the adapter.
        agent.setType(0);
        agent.setData(bean.getResponse().getAgent());
        mList.add(agent);
        merc.setType(1);
        merc.setData(bean.getResponse().getMerc());
        mList.add(merc);
        MainFragmentAdapter adapter1 =
                new MainFragmentAdapter(getSupportFragmentManager(), mList);

        mMinusList.setAdapter(adapter1);
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // between them.
        mMinusList.setOffscreenPageLimit(2);
        mMinusList.setAdapter(adapter1);
        // Both tabs use cen_white as the normal color and white as the selected color.
        QMUITabSegment.Tab tab = new QMUITabSegment.Tab("代理");
        tab.setTextColor(getApplication().getResources().getColor(R.color.cen_white), Color.WHITE);
        QMUITabSegment.Tab tab1 = new QMUITabSegment.Tab("商户");
        tab1.setTextColor(getApplication().getResources().getColor(R.color.cen_white), Color.WHITE);
        mTabs.addTab(tab);
        mTabs.addTab(tab1);
        //与viewPager绑定
        mTabs.setupWithViewPager(mMinusList, false);
        mTabs.setIndicatorWidthAdjustContent(true);
        mTabs.setIndicatorPosition(false);
        mTabs.setHasIndicator(true);
        // A tab tap moves the pager to the same index with a smooth scroll.
        mTabs.setOnTabClickListener(new QMUITabSegment.OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                mMinusList.setCurrentItem(index, true);
            }
        });
    }

    /**
     * Left empty; this screen makes no network request and gets all its data from the intent.
     */
    @Override
    public void requestData(int tag, String... errorCode) throws Exception {

    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject object, int tag, String... errorCode) throws IOException, JSONException {

    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    /**
     * R.id.top_back_tv is bound to top_back_tv and R.id.top_back_btn to mTopBackBtn. Both close the screen.
     */
    @OnClick({R.id.top_back_tv, R.id.top_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_tv:
            case R.id.top_back_btn:
                finish();
                break;
        }
    }
}
