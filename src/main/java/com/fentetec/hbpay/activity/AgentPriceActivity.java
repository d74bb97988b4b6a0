/*
 * Shows two reward pages in a ViewPager driven by a tab segment: Price1Fragment for the 激活奖励 tab
 * and Price2Fragment for the 达标奖励 tab, each given the "type" extra from the launching intent.
 * Selecting a page stores its index in mPosition. The question and detail buttons read mPosition
 * to pick the explanation title for a bottom sheet, or the "posi" and title extras sent to
 * AdvanceDetailActivity. requestData has an empty body, so this screen fetches nothing itself.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.MainFragmentAdapter;
import com.fentetec.hbpay.fragment.Price1Fragment;
import com.fentetec.hbpay.fragment.Price2Fragment;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentPriceActivity extends BaseActivity {
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.question)
    ImageView mQuestion;
    @BindView(R.id.detail)
    ImageView mDetail;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tabs)
    QMUITabSegment tabs;
    @BindView(R.id.order_pager)
    ViewPager mOrderPager;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    private ArrayList<String> mTitle = new ArrayList<>();

    /**
     * 存放Fragment
     */
    private ArrayList<Fragment> mList;
    /**
     * Set from the launching intent's "type" extra in initView. It is passed to both fragments and
     * forwarded to AdvanceDetailActivity. It is null when the extra is absent.
     */
    private String mType;//活动类型
    Unbinder unbinder;
    public boolean isViewCreated = false;
    private String mWithdrawal = "0";
    /**
     * Index of the selected page: 0 is the first page and 1 is the second. It starts at 0 to match
     * the page shown first, is updated only by onPageSelected and is read by onViewClicked.
     */
    private int mPosition = 0;
    private QMUITipDialog tipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_price);
        // Binding must run before initView, which dereferences the bound views; otherwise they
        // would still be null.
        ButterKnife.bind(this);
        initView();
        try {
            // requestData has an empty body here, so this call does nothing; the catch exists only
            // because the method declares IOException.
            requestData(0, "");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        mTopTitle.setText("终端活动奖励");
        mType = getIntent().getStringExtra("type");
        System.out.println(mType);
        mTopBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Insertion order fixes the page index: Price1Fragment is page 0 and Price2Fragment is
        // page 1. This must match the tab order below and the mPosition branches in onViewClicked.
        mList = new ArrayList<>();
        Price1Fragment order1Fragment = new Price1Fragment();
        order1Fragment.setType(mType);
        mList.add(order1Fragment);
        Price2Fragment order2Fragment = new Price2Fragment();
        order2Fragment.setType(mType);
        mList.add(order2Fragment);

        MainFragmentAdapter mAdapter = new MainFragmentAdapter(getSupportFragmentManager(), mList);
        mOrderPager.setAdapter(mAdapter);
        mOrderPager.setOffscreenPageLimit(3);
        mOrderPager.setAdapter(mAdapter);
        // Tabs are added in the same order as the fragments, so tab i maps to page i.
        QMUITabSegment.Tab all = new QMUITabSegment.Tab("激活奖励");
        all.setTextColor(getApplication().getResources().getColor(R.color.cen_white), Color.WHITE);
        QMUITabSegment.Tab payment = new QMUITabSegment.Tab("达标奖励");
        payment.setTextColor(getApplication().getResources().getColor(R.color.cen_white), Color.WHITE);
        tabs.addTab(all);
        tabs.addTab(payment);
        // Passing false keeps the two tabs added above instead of building tabs from adapter page
        // titles.
        tabs.setupWithViewPager(mOrderPager, false);
        tabs.setIndicatorWidthAdjustContent(false);
        tabs.setIndicatorPosition(false);
        tabs.setHasIndicator(true);
        tabs.setOnTabClickListener(new QMUITabSegment.OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                // Tapping a tab scrolls the pager smoothly to that page, and the page listener
                // then updates mPosition.
                mOrderPager.setCurrentItem(index, true);
            }
        });
        mOrderPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void requestData(int tag, String... params) throws IOException {

    }

    @Override
    public void processBusinessWork(final Activity context, JSONObject response, int TAG, String... params) throws IOException, JSONException {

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
     * Click handler wired by the binding class to the question and detail icons.
     */
    @OnClick({R.id.question, R.id.detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.question:
                final QMUIBottomSheet.BottomListSheetBuilder bottomListSheetBuilder = new QMUIBottomSheet.BottomListSheetBuilder(this);
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.price_detail, null, false);
                TextView tag_title = (TextView) inflate.findViewById(R.id.tag_title);
                String result;
                // A position of 0 shows the activation-reward withdrawal explanation title; any
                // other value shows the target-reward one.
                if (mPosition == 0) {
                    result = "激活奖励提现说明";
                } else {
                    result = "达标奖励提现说明";
                }
                tag_title.setText(result);
                // The inflated price_detail layout is the sheet's header. The item listener only
                // dismisses the sheet.
                bottomListSheetBuilder.addHeaderView(inflate);
                bottomListSheetBuilder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                    }
                })
                        .build()
                        .show();
                break;
            case R.id.detail:
                Intent intent = new Intent(mContext, AdvanceDetailActivity.class);
                String typeExtra;
                if (mPosition == 0) {
                    // posi is sent as a string: on the second page the extras are posi "1", title
                    // 达标提现明细, flag "activity" and the current mType.
                    intent.putExtra("posi", "0");
                    typeExtra = "激活提现明细";
                } else {
                    intent.putExtra("posi", "1");
                    typeExtra = "达标提现明细";
                }
                intent.putExtra("title", typeExtra);
                intent.putExtra("flag", "activity");
                intent.putExtra("type", mType);
                startActivity(intent);
                break;
        }
    }
}
