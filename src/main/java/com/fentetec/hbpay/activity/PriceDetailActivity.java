/*
 * Shows an agent's activation or qualifying-device detail for one event. onCreate binds the views
 * and runs initView, which reads the intent extras "type", "posi" and "withdrawType" and sets up
 * the header and the expandable list. It then calls requestData, which posts those values with the
 * stored user number to the selectActivateDetail action. The JSON request is encoded with
 * Des3Util, and the reply's responseData field is decoded the same way, checked with JsonUtil,
 * parsed into a PriceDetailBean and handed to a PriceDetailAdapter. mType and withdrawType feed
 * both the request and the adapter, so initView must run before requestData.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.PriceDetailAdapter;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.PriceDetailBean;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.JsonUtil;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PriceDetailActivity extends BaseActivity {

    @BindView(R.id.ll_detail_bg)
    LinearLayout mLlDetailBg;
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.total)
    TextView mTotal;
    @BindView(R.id.price_list)
    ExpandableListView mPriceList;
    @BindView(R.id.ll_empty)
    LinearLayout mLlempty;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private ArrayList<String> mTitle=new ArrayList<>();
    private ArrayList<Fragment> mList;
    /**
     * Event code from the "type" extra. It is sent as eventNum, passed to the adapter, and is the
     * value setBg switches on.
     */
    private String mType;
    private QMUITipDialog tipDialog;
    /**
     * Taken from the "withdrawType" extra and used unchanged, both as a request field and as an
     * adapter argument.
     */
    private String withdrawType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_detail);
        ButterKnife.bind(this);
        // initView has to come first because it fills mType and withdrawType, which requestData
        // reads into its request map.
        initView();
        try {
            // typeID 0 and the empty string are passed, but requestData reads neither; the request
            // is built only from fields set in initView.
            requestData(0,"");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty here; this screen handles its reply inside the StringCallback in requestData.
     */
    @Override
    public void processBusinessWork(Activity activity, JSONObject response, int typeID, String... params) throws IOException, JSONException {

    }

    @Override
    public void initView() {

        mType=getIntent().getStringExtra("type");
        try {
            // "0" selects the activation wording and any other value selects the qualifying
            // wording. A missing "posi" extra makes equals throw on null; the catch then leaves
            // the title and label with the layout's own text.
            if(getIntent().getStringExtra("posi").equals("0")){
                mTopTitle.setText("激活明细");
                tv_title.setText("激活总数量(台)");
            }else{
                mTopTitle.setText("达标明细");
                tv_title.setText("达标总数量(台)");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        withdrawType=getIntent().getStringExtra("withdrawType");
        mPriceList.setGroupIndicator(null);  // 分组前面设置空图片,去掉默认向下的箭头
        // 设置点击
        mPriceList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {


            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {

                // Returning true for group 0 swallows the tap, so taps never change that group's
                // expanded state; every other group keeps the default toggle.
                if (groupPosition == 0)
                    return true; // 不展开自己，完全消费点击事件
                return false; // 展开
            }
        });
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
     * Picks the header background drawable from mType; a value other than the three listed cases
     * leaves the current background unchanged.
     */
    private void setBg() {
        switch (mType) {
            case "event":
                mLlDetailBg.setBackgroundResource(R.drawable.order1_bg);
                break;
            case "cusComm":
                mLlDetailBg.setBackgroundResource(R.drawable.order2_bg);
                break;
            case "elecSign":
                mLlDetailBg.setBackgroundResource(R.drawable.order3_bg);
                break;

        }
    }

    @Override
    public void requestData(final int typeID, String... params) throws IOException {
        // The loading dialog is shown before the call and dismissed in both onSuccess and onError,
        // so each callback path has to dismiss it.
        getTipDialog().show();

        Map<String, String> map = new HashMap<>();
        // The agent number is read from the value stored under "user" in BaseApplication.
        map.put("agentNum", BaseApplication.get("user", ""));
        map.put("eventNum", mType);
        map.put("withdrawType", withdrawType);
        // The telephone field carries the fixed platform string "android", not a phone number.
        map.put("telephone", "android");
        Gson gson = new Gson();

        String json = gson.toJson(map);
        LogUtils.d(json);
        try {
            // The encoded JSON travels as the single form field requestData; the reply wraps its
            // payload in a responseData field that is decoded the same way.
            OkGo.<String>post(URLManager.BASE_URL + "PosActivation/selectActivateDetail.action")
                    .params("requestData", Des3Util.encode(json))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();

                            // Content is made visible as soon as any reply arrives, before
                            // parsing; the failure branches below hide it again where they need
                            // to.
                            mLlContent.setVisibility(View.VISIBLE);
                            try {

                                JSONObject object = new JSONObject(s);
                                String responseData = object.getString("responseData");

                                String decode = Des3Util.decode(responseData);
                                LogUtils.d(decode);


                                // When JsonUtil.checkCode rejects the decoded reply, an error
                                // dialog shows JsonUtil.getMsg's text and the panels are left as
                                // they are.
                                if (!JsonUtil.checkCode(decode)){
                                    ErrorDialogUtil.showDialog(mContext,JsonUtil.getMsg(decode));
                                    return;
                                }
                                try {

                                    Gson gson = new Gson();
                                    PriceDetailBean bean = gson.fromJson(decode, PriceDetailBean.class);
                                    // Even after checkCode passes, only code "0000" fills the
                                    // list; any other code switches to the empty panel and toasts
                                    // the server's msg.
                                    if (bean.getCode().equals("0000")) {
                                        mLlContent.setVisibility(View.VISIBLE);
                                        mLlempty.setVisibility(View.GONE);
                                        PriceDetailBean.ResponseBean response1 = bean.getResponse();
                                        mTotal.setText(response1.getActivateTotal());
                                        List<PriceDetailBean.ResponseBean.ListBean> list = response1.getList();
                                        if (list != null) {
                                            // An empty list gets one placeholder row whose agent
                                            // number holds the no-subordinate text, so the adapter
                                            // receives at least one row whenever the list is
                                            // non-null.
                                            if(list.size()==0){
                                                PriceDetailBean.ResponseBean.ListBean emptyRow=new PriceDetailBean.ResponseBean.ListBean();
                                                emptyRow.setAgentNum("暂无下级代理明细");
                                                list.add(emptyRow);
                                            }
                                            // Besides the rows, the adapter receives the
                                            // response's mercAc and listSize and this screen's
                                            // mType and withdrawType.
                                            PriceDetailAdapter adapter = new PriceDetailAdapter(mContext, list, response1.getMercAc(), mType,withdrawType, response1.getListSize());
                                            mPriceList.setAdapter(adapter);
                                            // Group 1 opens by default, while group 0 is the group
                                            // whose taps the click listener in initView consumes.
                                            mPriceList.expandGroup(1);    //默认展开position为1的组

                                        }
                                    } else {
                                        mLlempty.setVisibility(View.VISIBLE);
                                        mLlContent.setVisibility(View.GONE);
                                        ToastUtil.ToastShort(mContext, bean.getMsg());
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.ToastShort(mContext,"数据异常，请稍后再试！");
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                mLlContent.setVisibility(View.GONE);
                                mLlempty.setVisibility(View.VISIBLE);
                                ToastUtil.ToastShort(mContext,"数据异常，请稍后再试！");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // A network or server failure dismisses the dialog, shows the empty
                            // panel and toasts a generic server message.
                            getTipDialog().dismiss();
                            mLlContent.setVisibility(View.GONE);
                            mLlempty.setVisibility(View.VISIBLE);
                            ToastUtil.ToastShort(mContext,"服务器异常，请稍后再试！");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The top-left back button closes the screen.
     */
    @OnClick(R.id.top_back_btn)
    public void onViewClicked() {
        finish();
    }
}
