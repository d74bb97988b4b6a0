/*
 * Shows an agent's stock as a four-page ViewPager with a tab indicator, plus a bottom sheet that
 * opens from the toolbar's right icon. onCreate sets the layout, binds the views with ButterKnife
 * and then calls initView, which fills the pager with four fragments and styles the indicator. The
 * network hooks inherited from BaseActivity are left empty here. onDestroy resets a static reload
 * flag on each of the four fragment classes, so that state is shared across all pages.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.MainFragmentAdapter;
import com.fentetec.hbpay.fragment.StockPutFragmet;
import com.fentetec.hbpay.fragment.StockSaleFragmet;
import com.fentetec.hbpay.fragment.StockSelfFragmet;
import com.fentetec.hbpay.fragment.StockSelfTwoFragmet;
import com.fentetec.hbpay.view.SimpleViewpagerIndicator;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentStockActivity extends BaseActivity {

    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_tv)
    ImageView mTopRightTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.stock_pager)
    ViewPager mStockPager;
    @BindView(R.id.indicator)
    SimpleViewpagerIndicator mIndicator;

    /**
     * Pages in display order; the indicator reads its tabs from the pager in this same order.
     */
    private ArrayList<Fragment> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_stock);
        // Binding must follow setContentView, because the binding finds its views in the decor
        // view and throws if a required id is absent.
        ButterKnife.bind(this);
        initView();

    }

    @Override
    public void initView() {
        // The list is rebuilt on each call, so each call makes fresh fragment instances.
        mList = new ArrayList<>();
        mList.add(new StockSelfFragmet());
        mList.add(new StockSelfTwoFragmet());
        mList.add(new StockPutFragmet());
        mList.add(new StockSaleFragmet());

        MainFragmentAdapter mainFragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager(), mList);
        mStockPager.setAdapter(mainFragmentAdapter);
        // With four pages, a limit of 4 keeps every page alive, so switching tabs does not rebuild
        // a fragment's view.
        mStockPager.setOffscreenPageLimit(4);
        mStockPager.setAdapter(mainFragmentAdapter);

        // Styling is set on the indicator before it is attached to the pager below.
        mIndicator
                .setExpand(false)//设置是否满屏展示
                .setTabTextSize(14)//设置标题大小
                .setIndicatorWrapText(true)//设置指示器宽度为文字宽度
                .setSelectedTabTextSize(16)//设置选中后的字体大小
                .setIndicatorColor(Color.parseColor("#ffffffff"))//设置指示器的颜色
                .setTabTextColor(Color.parseColor("#82ffffff"))//设置文字未选中字体颜色
                .setSelectedTabTextColor(Color.parseColor("#ffffffff"))//设置选中文字字体颜色
                .setScrollOffset(0)//设置满屏时候 指示器和标题的偏移量
                ;
        // Attached last so the tabs come from the pager's adapter, which must already be set.
        mIndicator.setViewPager(mStockPager);
    }

    /**
     * 数据请求
     */
    @Override
    public void requestData(int what, String... objects) throws IOException {
    }

    /**
     * 过滤
     */
    @Override
    public boolean filter() {
        // Returns false, which disables this screen's filtering.
        return false;
    }

    /**
     * 网络成功的处理
     */
    @Override
    public void processBusinessWork(Activity activity, JSONObject object, int what, String... objects) throws IOException, JSONException {

    }

    @Override
    public Dialog getDialog() {
        // Returns null, so no progress dialog is supplied for requests.
        return null;
    }

    @OnClick({R.id.top_back_tv, R.id.top_back_btn, R.id.top_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back arrow and its container fall through to the same finish call.
            case R.id.top_back_tv:
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.top_right_tv:
                // Opens a bottom sheet whose content is only the stock_info header; no list items
                // are added, so the item listener only runs if items exist.
                QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
                // Inflated without a parent, so the builder decides its layout when adding it as
                // the header.
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.stock_info, null, false);
                builder.addHeaderView(view1);
                builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                    }
                })
                        .build()
                        .show();

                break;
            default:
                break;

        }
    }

    /**
     * Converts dp to pixels using the screen density and rounds to nearest by adding 0.5 before
     * truncation; for example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, returned as 28.
     */
    public static int dip2px(Context mContext, float dpValue) {
        float px;
        px = dpValue * mContext.getResources().getDisplayMetrics().density;
        return (int) (px + 0.5f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These flags are static, so without this reset a later instance of any page would start
        // with the value left by this screen.
        StockSaleFragmet.isReloadData = false;
        StockPutFragmet.isReloadData = false;
        StockSelfFragmet.isReloadData = false;
        StockSelfTwoFragmet.isReloadData = false;
    }
}
