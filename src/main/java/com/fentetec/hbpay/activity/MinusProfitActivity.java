/*
 * Shows the negative-profit list as two swipeable pages under a two-tab header. onCreate inflates
 * the layout and builds everything in initView: a back button that finishes the activity, a
 * ViewPager holding two MinusFragmet instances told apart by setType, and a QMUITabSegment whose
 * tabs mirror the pages by index. Tab order and page order must match, because a tab click jumps
 * to the page with the same index.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.MainFragmentAdapter;
import com.fentetec.hbpay.fragment.MinusFragmet;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 负利润提醒: the logged-in agent's negative profit, one page for agents and one for merchants. Each
 * MinusFragmet loads its own rows.
 */
public class MinusProfitActivity extends BaseActivity {
    private ViewPager mMinusList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minus_profit);
        initView();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.top_title)).setText("负利润提醒");
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mMinusList = (ViewPager) findViewById(R.id.minus_list);
        ArrayList<Fragment> list = new ArrayList<>();
        MinusFragmet agent = new MinusFragmet();
        // Type 0 sits at index 0, matching the first tab added below.
        agent.setType(0);
        list.add(agent);
        MinusFragmet merc = new MinusFragmet();
        merc.setType(1);
        list.add(merc);
        mMinusList.setAdapter(new MainFragmentAdapter(getSupportFragmentManager(), list));
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate them.
        mMinusList.setOffscreenPageLimit(2);
        QMUITabSegment tabs = (QMUITabSegment) findViewById(R.id.tabs);
        QMUITabSegment.Tab tab = new QMUITabSegment.Tab("代理");
        // The first color is the unselected text color and the second is the selected one.
        tab.setTextColor(getResources().getColor(R.color.cen_white), Color.WHITE);
        QMUITabSegment.Tab tab1 = new QMUITabSegment.Tab("商户");
        tab1.setTextColor(getResources().getColor(R.color.cen_white), Color.WHITE);
        tabs.addTab(tab);
        tabs.addTab(tab1);
        // Passing false keeps the two tabs added above instead of building tabs from the adapter's
        // page titles.
        tabs.setupWithViewPager(mMinusList, false);
        tabs.setHasIndicator(true);
        tabs.setOnTabClickListener(new QMUITabSegment.OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                mMinusList.setCurrentItem(index, true);
            }
        });
    }

    /**
     * Left empty because the activity sends no request of its own.
     */
    @Override
    public void requestData(int type, String... otherData) {
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject jb, int type, String... otherData) {
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }
}
