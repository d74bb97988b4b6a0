/*
 * Confirms moving a set of terminals out of stock to a lower-level agent. The previous screen
 * passes the selected terminal numbers ("data"), event names ("activedata") and a page type
 * ("type") in the intent. The first tap on the agent field fetches the agents for those terminals
 * and shows them as a drop-down. Picking a row stores that agent's number. Submitting checks that
 * an agent and at least one terminal are chosen, asks for confirmation, then posts the transfer;
 * on success it flags the matching stock fragment to reload and closes. Both requests send JSON
 * encoded with Des3Util under requestData and decode the reply's responseData the same way.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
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
import com.fentetec.hbpay.fragment.StockPutFragmet;
import com.fentetec.hbpay.fragment.StockSaleFragmet;
import com.fentetec.hbpay.fragment.StockSelfFragmet;
import com.fentetec.hbpay.fragment.StockSelfTwoFragmet;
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

public class StockConfirmActivity extends BaseActivity {


    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.tv_agent)
    TextView mTvAgent;
    @BindView(R.id.agent_list)
    ListView mAgentList;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.bt_submit)
    Button mBtSubmit;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Agent list from the last successful fetch. It stays null until then, which is what makes a
     * tap on the agent field fetch rather than just toggle the list. Its indexes line up with the
     * rows of mData, so the item click can read the agent by position.
     */
    private List<StockConfirmBean.ResponseBean> mResponse1;
    /**
     * Display strings of the form "name-number", one per agent, backing mAdapter; they are added
     * only in the fetch success handler.
     */
    private List<String> mData = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    /**
     * Number of the agent chosen from the drop-down; it stays empty until a row is clicked, and
     * submit stops with a toast while it is empty.
     */
    private String toAgentNum;
    /**
     * Terminal numbers passed in under "data"; its size is shown as the count, it is joined into
     * posNum for the agent query and it is sent as the list on submit.
     */
    private ArrayList<String> mPosList;
    /**
     * Selects which stock fragment gets its static reload flag after a successful submit: "0" to
     * "3" each map to one fragment.
     */
    private String mType;
    private ArrayList<String> mActiveList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_confirm);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        mTopTitle.setText("确认出库");
        mType=getIntent().getStringExtra("type");
        mAgentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mAgentList.setVisibility(View.GONE);
                mIvArrow.setImageResource(R.drawable.arrow_drop_top);
                mTvAgent.setText(mResponse1.get(i).getAgentName());
                toAgentNum = mResponse1.get(i).getAgentNum();

            }
        });
        // A missing extra leaves these lists null; the count is only shown when terminals were
        // passed.
        mPosList = (ArrayList<String>) getIntent().getSerializableExtra("data");
        mActiveList = (ArrayList<String>) getIntent().getSerializableExtra("activedata");
        if (mPosList != null) {
            mTvNum.setText(mPosList.size() + "");
        }
    }

    @Override
    public boolean filter() {
        return false;
    }

    @OnClick({R.id.top_back_btn, R.id.tv_agent, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.tv_agent:
                // The first tap fetches the agents, and the success handler then opens the list
                // through setList; later taps only toggle the list that is already loaded.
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
            case R.id.bt_submit:
                try {
                    requestData(1, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }
    //获取下级代理商列表，或提交出库
    @Override
    public void requestData(int type, String... param) throws Exception {
        if (type == 0) {
            getTipDialog().show();
            Map<String, String> map = new HashMap<>();
            map.put("agentNum", BaseApplication.get("num",""));
            StringBuilder posNum = new StringBuilder(new String());
            StringBuilder eventName = new StringBuilder(new String());
            if (mPosList!=null) {
                // A single entry is used as is; several are joined with a comma after each, e.g.
                // [A, B] gives "A,B," and the next statement strips the last comma to leave "A,B".
                // A null or empty list leaves the string empty.
                if (mPosList.size() == 1) {
                    posNum = new StringBuilder(mPosList.get(0));
                } else {
                    for (String s : mPosList) {
                        posNum.append(s);
                        posNum.append(",");
                    }
                }
            }
            map.put("posNum", posNum.toString().endsWith(",") ? posNum.toString().substring(0, posNum.toString().length() - 1) : posNum.toString());
            if (mActiveList!=null) {
                if (mActiveList.size() == 1) {
                    eventName = new StringBuilder(mActiveList.get(0));
                } else {
                    for (String s : mActiveList) {
                        eventName.append(s);
                        eventName.append(",");
                    }
                }
            }
            // Same trailing-comma trim as for posNum, so ["x", "y"] is sent as "x,y".
            if (eventName.toString().endsWith(",")){
                map.put("eventName", eventName.toString().substring(0, eventName.toString().length() - 1) );
            }else {
                map.put("eventName", eventName.toString());
            }

            Gson gson = new Gson();
            String json = gson.toJson(map);
            System.out.println("选择代理===" + json);
            // The map holds agentNum (the stored "num"), posNum and eventName; it is serialized to
            // JSON, encoded, and posted as the requestData form field.
            OkGo.post(URLManager.BASE_URL + "pmsposinfo/selectOutLibAgent.action")
                    .params("requestData", Des3Util.encode(json)).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getTipDialog().dismiss();
                    try {
                        // Decoding or parsing failures fall into the catch below, which shows the
                        // generic error through showErr.
                        String responsebody = new JSONObject(s).getString("responseData");
                        String decode = Des3Util.decode(responsebody);
                        LogUtils.d(decode);

                        StockConfirmBean bean = new Gson().fromJson(decode, StockConfirmBean.class);
                        // Only code "0000" counts as success; any other code shows the server's
                        // msg as a toast and leaves mResponse1 null, so the next tap fetches
                        // again.
                        if (bean.getCode().equals("0000")) {
                            mResponse1 = bean.getResponse();
                            // Each agent becomes one "name-number" row, in the same order as
                            // mResponse1.
                            for (StockConfirmBean.ResponseBean responseBean : mResponse1) {
                                mData.add(responseBean.getAgentName() + "-" + responseBean.getAgentNum());
                            }
                            setList();
                        } else {
                            ToastUtil.ToastShort(mContext, bean.getMsg());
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


        } else {
            // The checks run in order: an agent must be chosen first, then at least one terminal;
            // only then is the confirmation dialog shown.
            if (TextUtils.isEmpty(toAgentNum)) {
                ToastUtil.ToastShort(mContext, "请先选择代理");
            } else if (mPosList == null || mPosList.size() == 0) {
                ToastUtil.ToastShort(mContext, "数量不能为空");
            } else {
                final ColorDialog mDialog = new ColorDialog(this);
                mDialog.setTitle("终端出库");
                mDialog.setContentText("确定要终端出库吗？");
                mDialog.setAnimationEnable(true)
                        .setColor(ContextCompat.getColor(this, R.color.white))
                        .setCancelable(false);
                mDialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        // The confirm button closes the dialog and sends agentNum (the stored
                        // "num"), toAgentNum and the terminal list, serialized by Gson from
                        // StockComfirmBean.
                        dialog.dismiss();
                        getTipDialog().show();
                        StockComfirmBean bean = new StockComfirmBean();
                        bean.setAgentNum(BaseApplication.get("num",""));
                        bean.setToAgentNum(toAgentNum);
                        bean.setPosNumList(mPosList);
                        String body = new Gson().toJson(bean);
                        LogUtils.d(body);
                        try {
                            //提交确认出库
                            OkGo.post(URLManager.BASE_URL + "pmsposinfo/stackOut.action")
                                    .params("requestData", Des3Util.encode(body)).execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    getTipDialog().dismiss();

                                    String decode = null;
                                    try {
                                        System.out.println(decode);
                                        decode = Des3Util.decode(new JSONObject(s).getString("responseData"));
                                        JSONObject object = new JSONObject(decode);

                                        // On code "0000" the server message is toasted, the reload
                                        // flag of the fragment matching mType is set, and the
                                        // screen closes. A type outside "0" to "3" sets no flag.
                                        // Any other code shows msg in an alert dialog and keeps
                                        // the screen open.
                                        if (object.getString("code").equals("0000")) {
                                            ToastUtil.ToastShort(mContext, object.getString("msg"));
                                            switch (mType) {//出库成功，标记对应库存页面需要刷新
                                                case "0":
                                                    StockSelfTwoFragmet.isReloadData = true;
                                                    break;
                                                case "1":
                                                    StockSelfFragmet.isReloadData = true;
                                                    break;
                                                case "2":
                                                    StockPutFragmet.isReloadData = true;
                                                    break;
                                                case "3":
                                                    StockSaleFragmet.isReloadData = true;
                                                    break;

                                            }

                                            finish();
                                        } else {
                                            ErrorDialogUtil.showAlertDialog(mContext,object.getString("msg"));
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
                    }
                }).show();
            }
        }
    }

    /**
     * Replies are handled inside the request callbacks, so this hook does nothing.
     */
    @Override
    public void processBusinessWork(Activity activity, JSONObject json, int type, String... param) throws IOException, JSONException {

    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    /**
     * Toggles the drop-down and its arrow, so calling it while the list is open hides it. The
     * first call binds mData to the list through a new adapter; later calls only tell that adapter
     * the data may have changed.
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
            mAdapter = new ArrayAdapter<>(mContext, R.layout.simple_list_item_custom, mData);
            mAgentList.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open agent list; only when the list is hidden does it leave the
        // screen.
        if (mAgentList.getVisibility() == View.VISIBLE) {
            mAgentList.setVisibility(View.GONE);
            mIvArrow.setImageResource(R.drawable.arrow_drop_top);
        } else {
            super.onBackPressed();
        }
    }
}
