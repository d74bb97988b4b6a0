/*
 * Hosts three fragment pages in a ViewPager under three tab labels and keeps the highlighted label
 * in step with the visible page. A tap on a label calls changeSate and setCurrentItem. A swipe
 * reaches changeSate through onPageSelected. Page index, position in mList and label number (0 to
 * 2 for order_tv_1 to order_tv_3) must stay aligned, because changeSate and the click handler
 * hard-code that mapping.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.MainFragmentAdapter;
import com.fentetec.hbpay.fragment.Activity1Fragment;
import com.fentetec.hbpay.fragment.Activity2Fragment;
import com.fentetec.hbpay.fragment.Activity3Fragment;
import com.fentetec.hbpay.utils.StatusBarUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/*定制机活动*/
public class OrderActivity extends BaseActivity {
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.order_tv_1)
    TextView mOrderTv1;
    @BindView(R.id.order_tv_2)
    TextView mOrderTv2;
    @BindView(R.id.order_tv_3)
    TextView mOrderTv3;
    @BindView(R.id.order_pager)
    ViewPager mOrderPager;
    /**
     * Its order fixes the page indices: Activity1Fragment is page 0, Activity2Fragment page 1 and
     * Activity3Fragment page 2.
     */
    private ArrayList<Fragment> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        mTopTitle.setText("定制机活动");
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so the dark-icon status bar
        // and the transparent color are applied only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            StatusBarUtil.setStatusBarColor(this, R.color.transparent);
        }
        /*对ViewPager必要的数据进行填充*/

        mList = new ArrayList<>();
        mList.add(new Activity1Fragment());
        mList.add(new Activity2Fragment());
        mList.add(new Activity3Fragment());

        MainFragmentAdapter mainFragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager(), mList);
        mOrderPager.setAdapter(mainFragmentAdapter);
        // With three pages and a limit of 3, every page is within range of any other, so all three
        // fragments stay created while the user switches between them.
        mOrderPager.setOffscreenPageLimit(3);
        mOrderPager.setAdapter(mainFragmentAdapter);
        mOrderPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Swipes restyle the labels here; the page index is used directly as the label
                // index.
                changeSate(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void requestData(int type, String... strings) throws IOException {

    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject json, int type, String... strings) throws IOException, JSONException {

    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @OnClick({R.id.top_back_btn, R.id.order_tv_1, R.id.order_tv_2, R.id.order_tv_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.order_tv_1:
                // setCurrentItem also fires onPageSelected when the page actually changes, so
                // changeSate can run twice; both calls apply the same styling.
                changeSate(0);
                mOrderPager.setCurrentItem(0);
                break;
            case R.id.order_tv_2:
                changeSate(1);
                mOrderPager.setCurrentItem(1);
                break;
            case R.id.order_tv_3:
                changeSate(2);
                mOrderPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * Gives the label at the given position its own selected drawable (order1, order2 or order3)
     * and white text, and gives the other two the shared unselected drawable and order_grey text.
     * Any position outside 0 to 2 changes nothing. Nothing calls it at startup, so the labels keep
     * their layout styling until the first tap or swipe.
     */
    public void changeSate(int position) {
        switch (position) {
            case 0:
                mOrderTv1.setBackgroundResource(R.drawable.order1_tv_bg);
                mOrderTv1.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                mOrderTv2.setBackgroundResource(R.drawable.order_tv_not_bg);
                mOrderTv2.setTextColor(ContextCompat.getColor(mContext, R.color.order_grey));
                mOrderTv3.setBackgroundResource(R.drawable.order_tv_not_bg);
                mOrderTv3.setTextColor(ContextCompat.getColor(mContext, R.color.order_grey));
                break;
            case 1:
                mOrderTv1.setBackgroundResource(R.drawable.order_tv_not_bg);
                mOrderTv1.setTextColor(ContextCompat.getColor(mContext, R.color.order_grey));
                mOrderTv2.setBackgroundResource(R.drawable.order2_tv_bg);
                mOrderTv2.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                mOrderTv3.setBackgroundResource(R.drawable.order_tv_not_bg);
                mOrderTv3.setTextColor(ContextCompat.getColor(mContext, R.color.order_grey));
                break;
            case 2:
                mOrderTv1.setBackgroundResource(R.drawable.order_tv_not_bg);
                mOrderTv1.setTextColor(ContextCompat.getColor(mContext, R.color.order_grey));
                mOrderTv2.setBackgroundResource(R.drawable.order_tv_not_bg);
                mOrderTv2.setTextColor(ContextCompat.getColor(mContext, R.color.order_grey));
                mOrderTv3.setBackgroundResource(R.drawable.order3_tv_bg);
                mOrderTv3.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                break;
        }
    }
}
