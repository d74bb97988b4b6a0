/*
 * Shows a merchant's details as a two-page ViewPager with a tab indicator. Page 0 is
 * ManageDetailInfoFragment and page 1 is ManageTerminalFragment, and both are given merchant
 * values read from the launching intent. The page-change listener records the current page in
 * pagePosition and switches the toolbar's right button. onViewClicked then uses pagePosition to
 * decide between opening ManageAddActivity for this merchant and asking for confirmation before
 * calling uploadData on the info fragment.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.ManageDetailFragmentAdapter;
import com.fentetec.hbpay.entity.BusinessDetailInfoBean;
import com.fentetec.hbpay.fragment.BusinessDetailFeeFragmet;
import com.fentetec.hbpay.fragment.ManageDetailInfoFragment;
import com.fentetec.hbpay.fragment.ManageTerminalFragment;
import com.fentetec.hbpay.utils.ColorDialog;
import com.fentetec.hbpay.view.SimpleViewpagerIndicator;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ManageBusinessDetailActivity extends BaseActivity {


    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.indicator)
    SimpleViewpagerIndicator mIndicator;
    @BindView(R.id.detail_pager)
    ViewPager mDetailPager;
    /**
     * Passed to both fragments and to ManageAddActivity as its "mercNum" extra.
     */
    private String mMercNum;
    private BusinessDetailInfoBean.ResponseBean.MercInfoBean mMercInfo;
    private ArrayList<Fragment> mList;
    private BusinessDetailFeeFragmet mBusinessDetailFeeFragmet;
    private ManageDetailInfoFragment mManageDetailInfoFragmet;
    private ManageTerminalFragment mManageTerminalFragment;
    private ManageDetailFragmentAdapter mManageDetailFragmentAdapter;
    private int mType;
    /**
     * Updated by onPageSelected; it starts at 0 because the pager opens on the first page and
     * onPageSelected is not called for that initial page.
     */
    private int pagePosition = 0;
    /**
     * Guards setInditer so the indicator is configured and attached once.
     */
    public boolean isInditerSet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_business_detail);
        ButterKnife.bind(this);
        try {
            // A failure to switch the status bar to light mode is logged and ignored, so the
            // screen still opens.
            QMUIStatusBarHelper.setStatusBarLightMode(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        mMercNum = intent.getStringExtra("mercNum");
        String rootType = intent.getStringExtra("rootType");
        String mercId = intent.getStringExtra("mercId");
        // businessType is compared below by calling equals on the extra itself, so the launching
        // intent must supply it.
        String businessType = intent.getStringExtra("businessType");

        mTopTitle.setText("商户详情");
        // When businessType is the literal "所属商户" the button is INVISIBLE rather than GONE,
        // keeping its space in the toolbar; the same rule is applied again whenever page 0 is
        // selected.
        if (businessType.equals("所属商户")) {
            mTopRightBtn.setVisibility(View.INVISIBLE);
        } else {
            mTopRightBtn.setVisibility(View.VISIBLE);

        }
        // Page 0 is shown first, so the button starts with the upload icon that goes with the
        // submit action.
        mTopRightBtn.setImageResource(R.drawable.manage_upload_icon);

        mList = new ArrayList<>();
        mManageDetailInfoFragmet = new ManageDetailInfoFragment();
        mManageDetailInfoFragmet.setInfo(mMercNum, rootType, mercId, businessType);
        mList.add(mManageDetailInfoFragmet);
        mManageTerminalFragment = new ManageTerminalFragment();
        mManageTerminalFragment.setInfo(mMercNum, businessType);
        mList.add(mManageTerminalFragment);
        // The adapter is created only when none exists yet; the order of mList fixes page 0 as
        // details and page 1 as terminals.
        if (mManageDetailFragmentAdapter == null) {
            mManageDetailFragmentAdapter = new ManageDetailFragmentAdapter(getSupportFragmentManager(), mList);
            mDetailPager.setAdapter(mManageDetailFragmentAdapter);
        }
        mDetailPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                pagePosition = i;
                // Only page 0 can show the right button; page 1 and any other index hide it.
                if (i == 0) {
                    mTopRightBtn.setImageResource(R.drawable.manage_upload_icon);


                    if (businessType.equals("所属商户")) {
                        mTopRightBtn.setVisibility(View.INVISIBLE);
                    } else {
                        mTopRightBtn.setVisibility(View.VISIBLE);
                    }
                } else if (i == 1) {
                    mTopRightBtn.setVisibility(View.INVISIBLE);

                } else {
                    mTopRightBtn.setVisibility(View.INVISIBLE);

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        setInditer();
    }

    private void setInditer() {
        if (!isInditerSet) {
            // A limit of 2 covers both pages, so neither fragment is torn down while the other is
            // selected.
            mDetailPager.setOffscreenPageLimit(2);
            // Only the tab look is set here; setViewPager runs after initView has already given
            // the pager its adapter.
            mIndicator
                    .setExpand(true)
                    .setTabTextSize(14)
                    .setIndicatorWrapText(true)
                    .setSelectedTabTextSize(16)
                    .setIndicatorColor(Color.parseColor("#ff9d3e"))
                    .setTabTextColor(Color.parseColor("#282828"))
                    .setSelectedTabTextColor(Color.parseColor("#ff9d3e"))
                    .setScrollOffset(0);

            mIndicator.setViewPager(mDetailPager);
        }
        isInditerSet = true;
    }
    @Override
    public void requestData(int requestWhat, String... extParams) throws Exception {

    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject respObj, int requestWhat, String... extParams) throws IOException, JSONException {

    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @OnClick({R.id.top_back_btn, R.id.top_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.top_right_btn:
                // pagePosition 1 opens ManageAddActivity for the same merchant; any other value
                // asks for confirmation of the upload first.
                if (pagePosition == 1) {//添加机具
                    Intent intent = new Intent(mContext, ManageAddActivity.class);
                    intent.putExtra("mercNum", mMercNum);
                    startActivity(intent);
                } else {
                    // The dialog is made non-cancelable, so the choice is made with its two
                    // buttons.
                    ColorDialog mDialog = new ColorDialog(this);
                    mDialog.setTitle("提示");
                    mDialog.setContentText("确定要提交吗？")
                            .setAnimationEnable(true)
                            .setColor(ContextCompat.getColor(this, R.color.white))
                            .setCancelable(false);
                    mDialog.setPositiveListener("提交", new ColorDialog.OnPositiveListener() {
                        @Override
                        public void onClick(ColorDialog dialog) {
                            // The dialog is dismissed before uploadData runs; the info fragment
                            // performs the submission itself.
                            dialog.dismiss();
                            mManageDetailInfoFragmet.uploadData();
                        }
                    })
                            .setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
                                @Override
                                public void onClick(ColorDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }

                break;
        }
    }
}
