/*
 * Hosts two fragment pages, SearchFragmet and DiaoDanFragmet, in a ViewPager driven by a two-tab
 * QMUITabSegment. onCreate inflates the layout and binds the views, then initView builds the
 * fragment list, adapter and tabs, and links tabs and pager so taps and swipes stay in step. The
 * back button finishes the screen, and the right-hand icon opens a bottom sheet headed by the
 * search_order_mation layout.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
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

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.MainFragmentAdapter;
import com.fentetec.hbpay.fragment.DiaoDanFragmet;
import com.fentetec.hbpay.fragment.SearchFragmet;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchOrderActivity extends BaseActivity {

    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_right_tv)
    ImageView mTopRightTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tabs)
    QMUITabSegment mTabs;
    @BindView(R.id.order_pager)
    ViewPager mOrderPager;
    /**
     * The page order here sets the tab order: index 0 goes with the first tab and index 1 with the
     * second.
     */
    private ArrayList<Fragment> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void requestData(int responseCode, String... res) throws IOException {

    }

    @Override
    public void processBusinessWork(Activity ctx, JSONObject jb, int responseCode, String... res) throws IOException, JSONException {

    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public void initView() {
        mList = new ArrayList<>();
        mList.add(new SearchFragmet());
        mList.add(new DiaoDanFragmet());


        MainFragmentAdapter mainFragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager(), mList);
        mOrderPager.setAdapter(mainFragmentAdapter);
        // An offscreen limit of 2 with only two pages keeps both fragments alive, so switching
        // tabs never recreates either one.
        mOrderPager.setOffscreenPageLimit(2);
        mOrderPager.setAdapter(mainFragmentAdapter);

        //声明 TabView 选项
        QMUITabSegment.Tab firstTab = new QMUITabSegment.Tab("查询");
        firstTab.setTextColor(getApplication().getResources().getColor(R.color.cen_white), -1) ;
        QMUITabSegment.Tab secondTab = new QMUITabSegment.Tab("调单");
        mTabs.setIndicatorWidthAdjustContent(false);
        secondTab.setTextColor(getApplication().getResources().getColor(R.color.cen_white), -1) ;

        //将选项卡加入到TabView中
        mTabs.addTab(firstTab);
        mTabs.addTab(secondTab);
        // Tabs are added by hand before this call; the false argument stops QMUI from rebuilding
        // them from the adapter's page titles, so the two labels set above are kept.
        mTabs.setupWithViewPager(mOrderPager, false);  //设置辅助ViewPager

        mTabs.setIndicatorWidthAdjustContent(false);

        mTabs.setIndicatorPosition(false);
        mTabs.setHasIndicator(true);
        // A tab tap moves the pager to the same index with a smooth scroll.
        mTabs.setOnTabClickListener(new QMUITabSegment.OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                mOrderPager.setCurrentItem(index, true);
            }
        });

    }

    @Override
    public Dialog getDialog() {
        return null;
    }


    @OnClick({R.id.top_back_btn, R.id.top_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.top_right_tv:

                // Builds the sheet with the inflated layout as its header; picking any sheet item
                // just dismisses the sheet.
                QMUIBottomSheet.BottomListSheetBuilder bottomListSheetBuilder
                        = new QMUIBottomSheet.BottomListSheetBuilder(this);
                // Inflated with a null parent and attachToRoot false, so the root's layout_
                // attributes from the XML are not applied.
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.search_order_mation, null, false);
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
        }
    }
}
