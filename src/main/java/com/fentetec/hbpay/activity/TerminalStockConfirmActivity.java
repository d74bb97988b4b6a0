/*
 * Confirms moving one terminal out of stock to a chosen subordinate agent. initView shows the
 * terminal details passed in the starting Intent and keeps its sn. The first tap on the agent
 * field loads the agent list from the server; later taps toggle it, and picking a row records that
 * agent's number in toAgentNum. The submit button calls requestData with type 1, which checks that
 * an agent was picked, asks for confirmation in a ColorDialog and posts the stock-out request. A
 * 0000 reply closes the screen, and back first closes an open agent list before leaving.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.StockComfirmBean;
import com.fentetec.hbpay.entity.StockConfirmBean;
import com.fentetec.hbpay.utils.ColorDialog;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class TerminalStockConfirmActivity extends BaseActivity {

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
    @BindView(R.id.bt_submit)
    Button mBtSubmit;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_terminal_chang)
    TextView tvTerminalChang;
    @BindView(R.id.tv_terminal_type)
    TextView tvTerminalType;
    @BindView(R.id.tv_terminal_sn)
    TextView tvTerminalSn;
    @BindView(R.id.tv_active_type)
    TextView tvActiveType;
    @BindView(R.id.tv_agent)
    TextView mTvAgent;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.rl_active)
    RelativeLayout rlActive;
    @BindView(R.id.agent_list)
    ListView mAgentList;
    /**
     * Display labels for the agent list, built in the same order as mResponse1 so that one list
     * position indexes both.
     */
    private List<String> mData = new ArrayList<>();
    private List<StockConfirmBean.ResponseBean> mResponse1; // 下级代理信息
    private String mType;
    /**
     * The terminal sn from the Intent; it is sent as the only entry of posNumList.
     */
    private String mSn;
    private String toAgentNum; // 选定的出库对象
    /**
     * Created on the first setList call and wraps mData directly; later changes only need to
     * notify it.
     */
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_stock_confirm);
        ButterKnife.bind(this);
        initView();
    }


    /**
     * Type 0 loads the agent list; any other type runs the stock-out submission. args is not read.
     */
    @Override
    public void requestData(int type, String... args) throws Exception {
        if (type == 0) {
            getTipDialog().show();
            Map<String, String> map = new HashMap<>();
            // Both requests in this method send the value stored under the key num as agentNum.
            map.put("agentNum", BaseApplication.get("num", ""));
            String jsonString = new Gson().toJson(map);
            OkGo.post(URLManager.BASE_URL + "pmsposinfo/selectOutLibAgent.action")
                    .params("requestData", Des3Util.encode(jsonString))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String body, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                String responseData = jsonObject.getString("responseData");
                                String decode = Des3Util.decode(responseData);
                                LogUtils.d(decode);
                                StockConfirmBean stockConfirmBean = new Gson().fromJson(decode, StockConfirmBean.class);
                                // On 0000 each agent becomes a label of name, hyphen and number;
                                // for example, name X and number 100 give X-100. setList then
                                // shows the list. mResponse1 is set only on this path, so a failed
                                // load leaves it null and the next tap on the agent field retries
                                // the load.
                                if (stockConfirmBean.getCode().equals("0000")) {
                                    mResponse1 = stockConfirmBean.getResponse();
                                    for (StockConfirmBean.ResponseBean responseBean :mResponse1){
                                        mData.add(responseBean.getAgentName()+"-"+responseBean.getAgentNum());
                                    }
                                    setList();
                                } else {
                                    ToastUtil.ToastShort(mContext, stockConfirmBean.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showErr(getTipDialog());
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            showErr(getTipDialog());
                        }
                    });
        } else  {
            // Without a picked agent the request stops here with a toast, before any dialog opens
            // or network call starts.
            if (TextUtils.isEmpty(toAgentNum)){
                ToastUtil.ToastShort(mContext, "请先选择代理");
                return;
            }
            final ColorDialog mDialog = new ColorDialog(this);
            mDialog.setTitle("终端出库");
            mDialog.setContentText("确定要终端出库吗？")
                    .setAnimationEnable(true)
                    .setColor(ContextCompat.getColor(this, R.color.white))
                    .setCancelable(false);
            // Only the positive button sends the request; the confirm dialog is dismissed first
            // and the tip dialog is shown for the duration of the call.
            mDialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
                @Override
                public void onClick(ColorDialog dialog) {
                    dialog.dismiss();
                    getTipDialog().show();
                    // The body holds the sender's agent number, the chosen toAgentNum and a
                    // one-element posNumList containing mSn.
                    StockComfirmBean stockComfirmBean = new StockComfirmBean();
                    stockComfirmBean.setAgentNum(BaseApplication.get("num",""));
                    stockComfirmBean.setToAgentNum(toAgentNum);
                    ArrayList<String> posNumList = new ArrayList<>();
                    posNumList.add(mSn);
                    stockComfirmBean.setPosNumList(posNumList);
                    String jsonString = new Gson().toJson(stockComfirmBean);
                    LogUtils.d(jsonString);
                    try {
                        OkGo.post(URLManager.BASE_URL + "pmsposinfo/stackOut.action")
                                .params("requestData", Des3Util.encode(jsonString))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String body, Call call, Response response) {
                                        getTipDialog().dismiss();
                                        try {
                                            // The reply is decoded the same way as the list reply,
                                            // but read directly as a JSONObject for code and msg
                                            // instead of into a bean.
                                            JSONObject jsonObject = new JSONObject(body);
                                            String responseData = jsonObject.getString("responseData");
                                            String decode = Des3Util.decode(responseData);
                                            JSONObject result = new JSONObject(decode);
                                            LogUtils.d(decode);
                                            // On 0000 the server msg is toasted and the screen
                                            // finishes; otherwise the msg is shown in an alert
                                            // dialog and the screen stays open for another try.
                                            if (result.getString("code").equals("0000")){
                                                ToastUtil.ToastShort(mContext, result.getString("msg"));
                                                finish();
                                            }else {
                                                ErrorDialogUtil.showAlertDialog(mContext,result.getString("msg"));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            showErr(getTipDialog());
                                        }
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        showErr(getTipDialog());
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
                @Override
                public void onClick(ColorDialog dialog) {
                    dialog.dismiss();
                };
            }).show();
        }
    }
    /**
     * Toggles the list: if it is visible it becomes gone with the top arrow, and in any other
     * state it becomes visible with the down arrow. Because the adapter wraps mData itself,
     * appended labels appear after notifyDataSetChanged.
     */
    private void setList() {
        if (mAgentList.getVisibility() == View.VISIBLE) {
            mAgentList.setVisibility(View.GONE);
            mIvArrow.setImageResource(R.drawable.arrow_drop_top);
        } else {
            mAgentList.setVisibility(View.VISIBLE);
            mIvArrow.setImageResource(R.drawable.arrow_drop_down);
        }
        if (mAdapter == null) {
            mAdapter = new ArrayAdapter<String>(mContext, R.layout.simple_list_item_custom, mData);
            mAgentList.setAdapter(mAdapter);
        } else mAdapter.notifyDataSetChanged();
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject response, int type, String... args) throws IOException, JSONException {

    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public void initView() {
        mTopTitle.setText("确认出库");

        Intent intent = getIntent();
        String time = intent.getStringExtra("time");
        String chang = intent.getStringExtra("chang");
        String type = intent.getStringExtra("type");
        String sn = intent.getStringExtra("sn");
        mSn = sn;
        String active = intent.getStringExtra("active");
        tvTime.setText(time);
        tvTerminalChang.setText(chang);
        tvTerminalType.setText(type);
        tvTerminalSn.setText(sn);
        // A null or empty active extra hides the whole active-type row.
        if ((active == null) || (active.isEmpty())) {
            rlActive.setVisibility(View.GONE);
        } else {
            rlActive.setVisibility(View.VISIBLE);
            tvActiveType.setText(active);
        }
        // position matches mResponse1 because mData was built from it in the same order. Picking a
        // row closes the list, shows the agent name and stores the agent number used at submit.
        mAgentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAgentList.setVisibility(View.GONE);
                mIvArrow.setImageResource(R.drawable.arrow_drop_top);
                mTvAgent.setText(mResponse1.get(position).getAgentName());
                toAgentNum = mResponse1.get(position).getAgentNum();
            }
        });
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @OnClick({R.id.top_back_btn, R.id.tv_agent, R.id.bt_submit})
    public void onViewClicked(View view) {
        // requestData declares throws Exception, so each call is wrapped and any failure is only
        // printed.
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.bt_submit:
                try {
                    requestData(1, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_agent:
                // The first tap, or a tap after a failed load, fetches the list; once it has
                // loaded, taps only toggle it.
                if (mResponse1 == null) {
                    try {
                        requestData(0, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    setList();
                }
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // Back closes an open agent list instead of leaving the screen.
        if (mAgentList.getVisibility() == View.VISIBLE){
            mAgentList.setVisibility(View.GONE);
            mIvArrow.setImageResource(R.drawable.arrow_drop_top);
        }else {
            super.onBackPressed();
        }
    }
}
