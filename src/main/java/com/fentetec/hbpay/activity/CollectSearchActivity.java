/*
 * Shows a titled screen with three search pages, which the user switches between by swiping or by
 * tapping tabs in an indicator. onCreate sets the layout, binds the annotated views with
 * ButterKnife, then calls initView, which relies on those views being bound. Each page is an
 * AllSearchFragmet given a type of 1, 2 or 3. The pages are held in mList in tab order and served
 * to the ViewPager through AllSearchFragmentAdapter. The back icon and the back button both close
 * the activity.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.AllSearchFragmentAdapter;
import com.fentetec.hbpay.fragment.AllSearchFragmet;
import com.fentetec.hbpay.view.SimpleViewpagerIndicator;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聚合商户查询
 */
public class CollectSearchActivity extends BaseActivity {
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.stock_pager)
    ViewPager mStockPager;


    @BindView(R.id.indicator)
    SimpleViewpagerIndicator mIndicator;

    /**
     * Pages in tab order: index 0 has type 1, index 1 has type 2, index 2 has type 3.
     */
    private ArrayList<Fragment> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, which looks up the annotated ids in the window's
        // content; without a layout the required lookups fail.
        setContentView(R.layout.activity_collect_search);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        mTopTitle.setText("聚合商户查询");
        mList = new ArrayList<>();
        AllSearchFragmet AllSearchFragmet1 = new AllSearchFragmet();
        AllSearchFragmet1.setType(1);
        mList.add(AllSearchFragmet1);
        AllSearchFragmet AllSearchFragmet2 = new AllSearchFragmet();
        AllSearchFragmet2.setType(2);
        mList.add(AllSearchFragmet2);
        AllSearchFragmet AllSearchFragmet3 = new AllSearchFragmet();
        AllSearchFragmet3.setType(3);
        mList.add(AllSearchFragmet3);
        AllSearchFragmentAdapter adapter = new AllSearchFragmentAdapter(getSupportFragmentManager(), mList);
        mStockPager.setAdapter(adapter);
        // With three pages, no page is more than two positions from any other. A limit of 3
        // therefore keeps all three fragments alive instead of destroying the ones off screen.
        mStockPager.setOffscreenPageLimit(3);
        mStockPager.setAdapter(adapter);
        // Each setter returns the indicator, so the calls chain. Tab text grows from 14 to 16 for
        // the selected tab. Selected text and the indicator line are opaque white, while other
        // tabs use white with alpha 0x82.
        mIndicator.setExpand(true)
                .setTabTextSize(14)
                .setIndicatorWrapText(true)
                .setSelectedTabTextSize(16)
                .setIndicatorColor(Color.parseColor("#ffffffff"))
                .setTabTextColor(Color.parseColor("#82ffffff"))
                .setSelectedTabTextColor(Color.parseColor("#ffffffff"))
                .setScrollOffset(0);
        mIndicator.setViewPager(mStockPager);

    }

    @OnClick({R.id.top_back_tv, R.id.top_back_btn})
    public void onViewClicked(View view) {
        // Both back controls share one case that calls finish(). Any other id falls through the
        // switch with no action.
        switch (view.getId()) {
            case R.id.top_back_tv:
            case R.id.top_back_btn:
                finish();
                break;
        }
    }

    /**
     * This activity starts no request of its own, so this hook has an empty body, as does
     * processBusinessWork below.
     */
    @Override
    public void requestData(int type, String... url) throws Exception {

    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject jsonObject, int type, String... url) throws IOException, JSONException {

    }

    @Override
    public Dialog getDialog() {
        return null;
    }
}
