/*
 * Shows a transaction overview for the logged-in agent. When the fragment first becomes visible,
 * it fetches today's and the month's totals. The user can then set a date range, a card type, a
 * pay type and a yes/no/all flag, and search either by an agent picked from a tree or by merchant
 * number, name or order number. Picker and dialog callbacks store each filter in a field, and
 * getSearch reads them all at once, sends them as one encoded JSON string and decodes the reply.
 * The reply is drawn either as a merchant transaction list or as agent and direct-merchant totals,
 * depending on whether an agent was picked. Text watchers keep the agent choice and the merchant
 * fields mutually exclusive, and one loading dialog is shared by every request.
 */
package com.fentetec.hbpay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.activity.TransDetailActivity;
import com.fentetec.hbpay.adapter.SimpleTreeRecyclerAdapter;
import com.fentetec.hbpay.adapter.TransListBusinessAdapter;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.AllAgentBean;
import com.fentetec.hbpay.entity.PayTypeBean;
import com.fentetec.hbpay.entity.TransAgentBean;
import com.fentetec.hbpay.entity.TransListBusinessBean;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.JsonUtil;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.hss01248.lib.MyItemDialogListener;
import com.hss01248.lib.StytledDialog;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.multilevel.treelist.Node;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class TransFragment extends Fragment implements View.OnClickListener, SimpleTreeRecyclerAdapter.AgentTextListener {
    @BindView(R.id.month_num)
    TextView mMonth_num;
    @BindView(R.id.today_monry)
    TextView mToday_money;
    @BindView(R.id.today_num)
    TextView mToday_num;
    @BindView(R.id.trans_list)
    RecyclerView mTrans_list;
    @BindView(R.id.ll_tree)
    LinearLayout mLl_tree;
    @BindView(R.id.tv_data)
    TextView mTv_data;
    @BindView(R.id.smart_select)
    TextView smartSelect;
    @BindView(R.id.tv_endtime)
    TextView mTv_endtime;
    @BindView(R.id.tv_merc_count)
    TextView tvMercCount;
    @BindView(R.id.tv_merc_money)
    TextView tvMercMoney;
    @BindView(R.id.tv_agent_count)
    TextView tvAgentCount;
    @BindView(R.id.tv_agent_money)
    TextView tvAgentMoney;
    @BindView(R.id.tv_agent)
    TextView tvAgent;
    @BindView(R.id.et_business_num)
    EditText et_business_num;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;

    @BindView(R.id.tv_type)
    TextView mTv_type;
    private boolean isLoad;
    /**
     * Start and end dates in year-month-day form, empty until picked. getSearch sends them as
     * startTime and endTime, and both detail intents forward them.
     */
    private String mSenddate = "";
    private String mEndTime = "";
    /**
     * Card type code from the tv_type list. It stays empty until a type is chosen, and the last
     * choice in that list resets it to empty.
     */
    private String mCardType = "";
    /**
     * Flat node list for the agent tree, rebuilt from mAllAgentBean each time the tree is opened.
     */
    private List<Node> mDatas;

    private View mInflate;
    @BindView(R.id.yesterday_money)
    TextView mYesterday_money;
    @BindView(R.id.trans_today)
    TextView mTransToday;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    Unbinder unbinder;
    private OnDismissListener mOnDismissListener;
    private TransListBusinessAdapter mTransListBusinessAdapter;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_order)
    EditText etOrder;
    @BindView(R.id.iv_cha)
    ImageView ivCha;
    @BindView(R.id.bt_search)
    Button btSearch;
    @BindView(R.id.iv_top_back_btn)
    ImageView mTopBackBtn;
    @BindView(R.id.iv_top_title)
    TextView mTopTitle;
    @BindView(R.id.ll_top_content)
    LinearLayout llTopContent;
    @BindView(R.id.rl_merc)
    RelativeLayout rlMerc;
    @BindView(R.id.rl_agent)
    RelativeLayout rlAgent;
    @BindView(R.id.tv_notrans)
    TextView tv_notrans;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tree_list)
    RecyclerView treeList;
    @BindView(R.id.ll_agent_info)
    LinearLayout llAgentInfo;
    @BindView(R.id.ll_top_info)
    LinearLayout llTopInfo;
    /**
     * Set true in onActivityCreated. setUserVisibleHint clears it when it calls loadData, so the
     * summary loads once after each onActivityCreated, and only when the fragment is shown after
     * that point.
     */
    public boolean isViewCreated = false;
    /**
     * Cached agent tree reply. It stays null until findAgents returns a success code, so a failed
     * fetch is tried again on the next tv_agent click.
     */
    private AllAgentBean mAllAgentBean;
    private SimpleTreeRecyclerAdapter mAdapter;
    private QMUITipDialog tipDialog;
    /**
     * Pay type key sent as mercFeeType. mPayType receives the same key but is only forwarded to
     * the detail screen.
     */
    private String mercFeeType = "";
    private String mPayType = "";
    /**
     * Response shape selector for getSearch: "1" parses a merchant list and "2" parses agent
     * totals. It is a field, so the callback reads whatever the most recent getSearch call stored.
     */
    private String type = "1";
    /**
     * Flag from smart_select: "1", "0" or empty, forwarded both in the search and to the detail
     * screen.
     */
    private String witType="";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isLoad = true;
        // The view is inflated without a parent, and the ButterKnife bind that follows fills every
        // @BindView field. unbinder must be kept so onDestroyView can release them.
        mInflate = View.inflate(getContext(), R.layout.trans_fragment, null);
        unbinder = ButterKnife.bind(this, mInflate);
        mTopTitle.setText("交易总览");
        return mInflate;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the view exists and the fragment is visible. The flag is reset first, so
        // later visibility changes do not reload.
        if (isVisibleToUser && isViewCreated) {
            isViewCreated = false;
            loadData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTrans_list.setNestedScrollingEnabled(false);
        isViewCreated = true;

        // These four watchers keep the agent choice and the merchant fields exclusive: typing into
        // the merchant number, order number or name clears tvAgent, and a non-empty tvAgent clears
        // all three. The isEmpty checks end the chain, because each clear writes an empty value
        // that the other watcher ignores.
        et_business_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString()))
                    tvAgent.setText("");
            }
        });
        etOrder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString()))
                    tvAgent.setText("");
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString()))
                    tvAgent.setText("");
            }
        });
        tvAgent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    etName.setText("");
                    et_business_num.setText("");
                    etOrder.setText("");
                }
            }
        });
    }

    /**
     * Fetches the summary for the agent number stored under "user" in BaseApplication. Unlike the
     * search, this request sends plain form fields, and the reply is read as plain JSON with code,
     * msg and response.
     */
    public void loadData() {
        getDialog().show();
        String url = URLManager.BASE_URL + "posptransinfo/loginByUser.action";
        Map<String, String> params = new HashMap<>();
        params.put("agentNum", BaseApplication.get("user", ""));
        params.put("telephone", "android");
        OkGo.post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        LogUtils.d(body);
                        getDialog().dismiss();
                        // The view may be destroyed while the request runs, leaving the bound
                        // fields unusable, so the reply is dropped then. The dialog is dismissed
                        // before this check so it closes either way.
                        if (getView() == null) {
                            return;
                        }
                        try {
                            JSONObject json = new JSONObject(body);
                            String code = json.getString("code");
                            // Only code "0000" fills the three labels; any other code shows the
                            // server's msg in an error dialog.
                            if (code.equals("0000")) {
                                JSONObject response1 = json.getJSONObject("response");

                                mToday_money.setText(response1.getString("todayAmount"));
                                mToday_num.setText(response1.getString("todayNumber"));
                                mMonth_num.setText(response1.getString("monthAmount"));
                            } else {
                                ErrorDialogUtil.showDialog(getContext(), json.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        getDialog().dismiss();
                        ToastUtil.ToastShort(getContext(), "查询交易出错");
                    }
                });

    }

    /**
     * Toggles the agent tree. When the tree is hidden, this flattens the first response entry and
     * up to five levels of its children into Node entries and shows them; when it is visible, it
     * only hides it. Nothing happens unless the cached code is "0000", and an empty response list
     * leaves the tree hidden.
     */
    private void showTreeView() {
        if (mAllAgentBean.getCode().equals("0000")) {
            if (treeList.getVisibility() == View.GONE) {
                List<AllAgentBean.ResponseBean> response = mAllAgentBean.getResponse();
                if (response.size()==0){
                    return;
                }
                mDatas = new ArrayList<>();
                // The root node always has id 1 and parent -1. Each label joins the agent name and
                // number with a hyphen.
                mDatas.add(new Node(1, -1, response.get(0).getAgentName() + "-" + response.get(0).getAgentNum()));
                List<AllAgentBean.ResponseBean.ChildrenBeanXXXX> children1 = response.get(0).getChildren();
                if (children1 != null) {
                    // ids are numbered depth-first; every node points to the id of its parent
                    int j = 1;
                    for (int i = 1; i <= children1.size(); i++) {
                        // j holds the last id used, so each first-level child takes the next free
                        // id. Example: root 1, child A gets 2, A's two children get 3 and 4, j
                        // becomes 4, and child B then gets 5.
                        mDatas.add(new Node(++j, 1, children1.get(i - 1).getAgentName() + "-" + children1.get(i - 1).getAgentNum()));
                        List<AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX> children = children1.get(i - 1).getChildren();
                        if (children != null && children.size() != 0) {
                            // id keeps counting from the first-level child's id, while j stays as
                            // that child's id and serves as the parent for this level.
                            int id = j;
                            for (int k = 1; k <= children.size(); k++) {
                                AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX childrenBeanXXX = children.get(k - 1);
                                mDatas.add(new Node(++id, j, childrenBeanXXX.getAgentName() + "-" + childrenBeanXXX.getAgentNum()));
                                // pid2, and likewise pid3 and pid4 below, hold the id of the node
                                // just added, so its own children point back to it while id keeps
                                // counting.
                                int pid2 = id;
                                if (childrenBeanXXX.getChildren() == null || childrenBeanXXX.getChildren().size() == 0) {
                                    continue;
                                }
                                for (int n = 0; n < childrenBeanXXX.getChildren().size(); n++) {
                                    AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX childrenBeanXX = childrenBeanXXX.getChildren().get(n);
                                    mDatas.add(new Node(++id, pid2, childrenBeanXX.getAgentName() + "-" + childrenBeanXX.getAgentNum()));
                                    int pid3 = id;
                                    if (childrenBeanXX.getChildren() == null || childrenBeanXX.getChildren().size() == 0) {
                                        continue;
                                    }
                                    for (int iz = 0; iz < childrenBeanXX.getChildren().size(); iz++) {
                                        AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX childrenBeanX = childrenBeanXX.getChildren().get(iz);
                                        mDatas.add(new Node(++id, pid3, childrenBeanX.getAgentName() + "-" + childrenBeanX.getAgentNum()));
                                        int pid4 = id;
                                        if (childrenBeanX.getChildren() == null || childrenBeanX.getChildren().size() == 0) {
                                            continue;
                                        }
                                        for (int z = 0; z < childrenBeanX.getChildren().size(); z++) {
                                            mDatas.add(new Node(++id, pid4, childrenBeanX.getChildren().get(z).getAgentName() + "-" + childrenBeanX.getChildren().get(z).getAgentNum()));
                                        }

                                    }
                                }
                            }
                            // Moves j past every id used under this child. It runs only when the
                            // child had children, which is exactly when id has moved beyond j.
                            j = id;
                        }

                    }
                }
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                treeList.setLayoutManager(layoutManager);
                // A new adapter is built over the new list on every open and is told to call
                // setAgent when a node is picked.
                mAdapter = new SimpleTreeRecyclerAdapter(treeList, getContext(),
                        mDatas, 10, R.drawable.tree_ex,
                        R.drawable.tree_ec);
                treeList.setAdapter(mAdapter);
                mAdapter.setAgentTextListener(this);
                treeList.setVisibility(View.VISIBLE);
            } else {
                treeList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Formats a picked date as a four-digit year, a month and a day joined by hyphens, using the
     * default locale and time zone.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Runs the main search. It collects the filters from fields and inputs into a map, serializes
     * the map with Gson, encodes the JSON with Des3Util and posts it as the single requestData
     * field. The reply's responseData is decoded with Des3Util and parsed in the shape stored in
     * type.
     */
    private void getSearch() {
        getDialog().show();
        String url = URLManager.BASE_URL + "posptransinfo/transData.action";
        Map<String, String> params = new HashMap<>();
        params.put("agentNum", BaseApplication.get("user", ""));
        params.put("startTime", mSenddate);
        params.put("endTime", mEndTime);
        params.put("cardType", mCardType);
        params.put("mercFeeType", mercFeeType);
        params.put("witType", witType);
        // A picked agent means agent totals; any other search returns a merchant list.
        if (tvAgent.getText().toString().isEmpty()) {
            type = "1";
            //type: 1-商户 2-机构
        } else {
            type = "2";
        }
        // selAgentNum carries the agent only while no merchant number, order number or name is
        // entered; each of those overwrites it with an empty value. mercNum and mercName are added
        // only when entered, while mercSysNo is always sent. Example: with no agent and order
        // "A1", type is "1", selAgentNum is empty and mercSysNo is "A1".
        if (TextUtils.isEmpty(et_business_num.getText().toString())) {
            params.put("selAgentNum", tvAgent.getText().toString().trim());
        } else {
            params.put("selAgentNum", "");
            params.put("mercNum", et_business_num.getText().toString().trim());
        }
        if (!etOrder.getText().toString().trim().isEmpty()) {
            params.put("selAgentNum", "");
            params.put("mercSysNo", etOrder.getText().toString().trim());
        } else
            params.put("mercSysNo", "");
        if (!etName.getText().toString().trim().isEmpty()) {
            params.put("selAgentNum", "");
            params.put("mercName", etName.getText().toString().trim());
        }

        // Gson writes the map as one flat JSON object of strings, and this text is what gets
        // encoded.
        Gson gson = new Gson();
        String toJson = gson.toJson(params);
        LogUtils.d(toJson);
        String encode = "";
        try {
            // An exception from encoding, or from starting the request, falls to the outer catch,
            // which prints the stack trace.
            encode = Des3Util.encode(toJson);

            OkGo.post(url).params("requestData", encode).execute(new StringCallback() {
                @Override
                public void onSuccess(String body, Call call, Response response) {


                    // The dialog closes before parsing, so a parse error caught below cannot keep
                    // it open.
                    getDialog().dismiss();
                    //解密
                    try {
                        String responseData = new JSONObject(body).getString("responseData");
                        String decode = Des3Util.decode(responseData);
                        LogUtils.d(decode);
                        // JsonUtil.checkCode judges success on the decoded text. On failure, its
                        // msg is shown and the result views keep their previous content.
                        if (!JsonUtil.checkCode(decode)) {
                            ErrorDialogUtil.showDialog(getContext(),JsonUtil.getMsg(decode));
                            return;
                        }


                        if (type.equals("1")) {
                            llAgentInfo.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            final TransListBusinessBean bean =
                                    gson.fromJson(decode, TransListBusinessBean.class);
                            if (bean.getCode().equals("0000")) {
                                mTrans_list.setLayoutManager
                                        (new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                                //交易列表
                                List<TransListBusinessBean.ResponseBean.ListBean> list = bean.getResponse().getList();
                                try {
                                    // An empty list shows zero totals and the no-transactions text
                                    // in place of the list. Otherwise the totals come from the
                                    // response and a new adapter with the list is attached.
                                    if (list.size() == 0) {
                                        tvMoney.setText("0.00");
                                        tvCount.setText("0");
                                        tv_notrans.setVisibility(View.VISIBLE);
                                        mTrans_list.setVisibility(View.GONE);
                                    } else {
                                        tvMoney.setText(bean.getResponse().getTransSumAmount());
                                        tvCount.setText(bean.getResponse().getTransSumCount());
                                        tv_notrans.setVisibility(View.GONE);
                                        mTrans_list.setVisibility(View.VISIBLE);
                                        // A new adapter for each search replaces the previous
                                        // result entirely.
                                        mTransListBusinessAdapter = new TransListBusinessAdapter(getContext());

                                        mTransListBusinessAdapter.setData(list);
                                        mTrans_list.setAdapter(mTransListBusinessAdapter);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // A non-success code hides both the list and the empty-state text,
                                // so only the toast remains.
                                ToastUtil.ToastShort(getContext(), bean.getMsg());
                                mTrans_list.setVisibility(View.GONE);
                                tv_notrans.setVisibility(View.GONE);
                            }
                        } else {
                            llAgentInfo.setVisibility(View.VISIBLE);
                            // Parsed with the Gson created for the request into the agent totals
                            // shape. The overall amount and count are written before the code is
                            // checked.
                            TransAgentBean transAgentBean = gson.fromJson(decode, TransAgentBean.class);
                            //交易总额
                            tvMoney.setText(transAgentBean.getResponse().getTransSumAmount());
                            //交易笔数
                            tvCount.setText(transAgentBean.getResponse().getTransCount());
                            if (transAgentBean.getCode().equals("0000")) {
                                TransAgentBean.ResponseBean totals = transAgentBean.getResponse();
                                //所有代理机构交易量
                                tvAgentCount.setText(totals.getAgentTransCount());
                                //所有代理机构交易金额
                                tvAgentMoney.setText("+" + totals.getAgentTransAmount());
                                //直属商户交易量
                                tvMercCount.setText(totals.getMercTransCount());
                                //直属商户交易金额
                                tvMercMoney.setText("+" + totals.getMercTransAmount());
                            } else {
                                // Hides again the breakdown panel that was shown at the start of
                                // this branch.
                                llAgentInfo.setVisibility(View.GONE);
                                ToastUtil.ToastShort(getContext(), transAgentBean.getMsg());
                            }
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // Network or HTTP failure: a toast is shown, then the shared dialog is closed.
                    ToastUtil.ToastShort(getActivity(), "服务器异常");
                    getDialog().dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Lazily builds the one loading dialog shared by every request here, so each show and dismiss
     * acts on the same instance. Back and outside touches cannot cancel it, so every request's
     * callbacks must dismiss it.
     */
    private QMUITipDialog getDialog() {
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载...")
                    .create();
            tipDialog.setCancelable(false);
            tipDialog.setCanceledOnTouchOutside(false);
        }
        return tipDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. loadData and the agent fetch check getView() because
        // replies can arrive after this point.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Single handler for all bound clicks, dispatched on the view id.
     */
    @OnClick({R.id.smart_select, R.id.tv_pay_type, R.id.tv_agent, R.id.tv_data, R.id.tv_endtime, R.id.bt_search, R.id.tv_type, R.id.iv_select, R.id.iv_cha, R.id.rl_agent, R.id.rl_merc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Fetches pay types on every click, then offers them with an extra "all" entry whose
            // key is empty. Picking the last row therefore clears the filter.
            case R.id.tv_pay_type:
                getDialog().show();
                OkGo.post(URLManager.BASE_URL + "posptransinfo/payType.action").execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        getDialog().dismiss();
                        try {
                            String decode = Des3Util.decode(new JSONObject(body).getString("responseData"));
                            PayTypeBean payTypeBean = new Gson().fromJson(decode, PayTypeBean.class);
                            if (payTypeBean.getCode().equals("0000")) {
                                List<PayTypeBean.ResponseBean> payTypes = payTypeBean.getResponse();
                                // Added after the server's entries, so it is always the last row.
                                PayTypeBean.ResponseBean allItem = new PayTypeBean.ResponseBean();
                                allItem.setValue("全部");
                                allItem.setKey("");
                                payTypes.add(allItem);
                                List<String> strings = new ArrayList<>();
                                for (PayTypeBean.ResponseBean responseBean : payTypes) {
                                    strings.add(responseBean.getValue());
                                }
                                StytledDialog.showIosSingleChoose(getContext(), strings, true, true, new MyItemDialogListener() {
                                    @Override
                                    public void onItemClick(String text, int position) {
                                        // position indexes payTypes directly, because strings was
                                        // built from payTypes in the same order.
                                        mPayType = payTypes.get(position).getKey();
                                        mercFeeType = payTypes.get(position).getKey();
                                        tvPayType.setText(payTypes.get(position).getValue());
                                    }

                                    @Override
                                    public void onBottomBtnClick() {

                                    }
                                }).show();
                            }
                            LogUtils.d(decode);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.ToastShort(getContext(), "数据异常");
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        getDialog().dismiss();
                        ToastUtil.ToastShort(getContext(), "请求失败");
                    }
                });
                break;
            case R.id.bt_search:
                // Checks run in order: start date, end date, then at least one of agent, merchant
                // number, name or order number; only the first failing check is reported. The
                // dates are checked through their labels, which the pickers fill together with
                // mSenddate and mEndTime.
                if (TextUtils.isEmpty(mTv_data.getText().toString().trim())) {
                    ToastUtil.ToastShort(getContext(), "开始时间不能为空");
                } else if (TextUtils.isEmpty(mTv_endtime.getText().toString().trim())) {
                    ToastUtil.ToastShort(getContext(), "结束时间不能为空");
                } else if (TextUtils.isEmpty(tvAgent.getText().toString()) && TextUtils.isEmpty(et_business_num.getText().toString())
                        && TextUtils.isEmpty(etName.getText().toString()) && TextUtils.isEmpty(etOrder.getText().toString())) {
                    ToastUtil.ToastShort(getContext(), "请选择合作机构或者输入商户编号、名称、流水号");
                } else {
                    // The result panels are shown before the reply arrives, and getSearch then
                    // fills them.
                    llSearch.setVisibility(View.GONE);
                    llTopInfo.setVisibility(View.VISIBLE);
                    llTopContent.setVisibility(View.VISIBLE);

                    getSearch();
                }
                break;
            case R.id.smart_select:
                ArrayList<String> smartType = new ArrayList<>();
                smartType.add("是");
                smartType.add("否");
                smartType.add("全部");
                StytledDialog.showIosSingleChoose(getContext(), smartType, true, true, new MyItemDialogListener() {
                    @Override
                    public void onItemClick(String text, int position) {
                        // Each case rewrites the label and sets witType: position 0 gives "1",
                        // position 1 gives "0", and position 2 clears it.
                        smartSelect.setText(text);
                        switch (position) {
                            case 0:
                                smartSelect.setText("是");
                                witType = "1";
                                break;
                            case 1:
                                smartSelect.setText("否");
                                witType = "0";
                                break;
                            case 2:
                                smartSelect.setText("全部");
                                witType = "";
                                break;


                        }
                    }

                    @Override
                    public void onBottomBtnClick() {

                    }
                }).show();
                break;
            // Closes the search panel without searching and shows the result views as they were.
            case R.id.iv_cha:
                llSearch.setVisibility(View.GONE);
                llTopInfo.setVisibility(View.VISIBLE);
                mTrans_list.setVisibility(View.VISIBLE);
                llTopContent.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_select:
                // Toggles between the search panel and the result views. Opening the panel also
                // hides the empty-state text and the agent breakdown.
                if (llSearch.getVisibility() == View.VISIBLE) {
                    llSearch.setVisibility(View.GONE);
                    llTopContent.setVisibility(View.VISIBLE);
                    llTopInfo.setVisibility(View.VISIBLE);
                    llAgentInfo.setVisibility(View.VISIBLE);
                    mTrans_list.setVisibility(View.VISIBLE);
                } else {
                    llTopInfo.setVisibility(View.GONE);
                    llTopContent.setVisibility(View.GONE);
                    llSearch.setVisibility(View.VISIBLE);
                    tv_notrans.setVisibility(View.GONE);
                    llAgentInfo.setVisibility(View.GONE);
                    mTrans_list.setVisibility(View.GONE);
                }

                break;
            case R.id.rl_agent:
                // Opens the detail screen with the current filters. Both name and num carry the
                // agent number shown in tvAgent, and the rl_merc case below differs only in
                // passing type "merc".
                Intent intent = new Intent();
                intent.putExtra("start", mSenddate);
                intent.putExtra("end", mEndTime);
                intent.putExtra("name", tvAgent.getText().toString());
                intent.putExtra("num", tvAgent.getText().toString());
                intent.putExtra("cardType", mCardType);
                intent.putExtra("type", "agent");
                intent.putExtra("pay_type", mPayType);
                intent.putExtra("witType",witType);

                intent.setClass(getContext(), TransDetailActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.rl_merc:
                Intent intent2 = new Intent();
                intent2.putExtra("start", mSenddate);
                intent2.putExtra("end", mEndTime);
                intent2.putExtra("name", tvAgent.getText().toString());
                intent2.putExtra("type", "merc");
                intent2.putExtra("num", tvAgent.getText().toString());
                intent2.putExtra("cardType", mCardType);
                intent2.putExtra("pay_type", mPayType);
                intent2.putExtra("witType", witType);
                intent2.setClass(getContext(), TransDetailActivity.class);
                getContext().startActivity(intent2);
                break;
            case R.id.tv_agent:
                // The agent tree is fetched once; later clicks reuse mAllAgentBean and only toggle
                // the tree.
                if (mAllAgentBean == null) {
                    getDialog().show();
                    OkGo.post(URLManager.BASE_URL + "posptransinfo/findAgents.action").params("agentNum", BaseApplication.get("user", "")).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String body, Call call, Response response) {
                            LogUtils.d(body);
                            getDialog().dismiss();
                            if (getView() == null) {
                                return;
                            }
                            // This reply is read as plain JSON. A failed code shows its msg and
                            // leaves the cache null, so the next click fetches again.
                            if (!JsonUtil.checkCode(body)) {
                                ErrorDialogUtil.showDialog(getContext(),JsonUtil.getMsg(body));
                                return;
                            }

                            Gson gson = new Gson();
                            mAllAgentBean = gson.fromJson(body, AllAgentBean.class);
                            showTreeView();
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);

                            getDialog().dismiss();
                            ToastUtil.ToastShort(getContext(), "获取失败");
                        }
                    });
                } else {
                    showTreeView();
                }

                break;
            case R.id.tv_data:
                // Start date picker, preset to the current date. The chosen date fills both the
                // label and mSenddate.
                TimePickerView pvTimes = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String time = getTime(date);
                        mTv_data.setText(time);
                        mSenddate = time;

                    }

                })
                        .setType(TimePickerView.Type.YEAR_MONTH_DAY)//年月日时分秒 的显示与否，不设置则默认全部显示
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false)
                        .build();
                pvTimes.setDate(Calendar.getInstance());
                pvTimes.show();
                pvTimes.setOnDismissListener(mOnDismissListener);
                break;
            case R.id.tv_endtime:
                // The same picker for the end date, writing mTv_endtime and mEndTime.
                TimePickerView pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String time = getTime(date);
                        mTv_endtime.setText(time);
                        mEndTime = time;
                    }

                })
                        .setType(TimePickerView.Type.YEAR_MONTH_DAY)//年月日时分秒 的显示与否，不设置则默认全部显示
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false)
                        .build();
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                pvTime.setOnDismissListener(mOnDismissListener);
                break;
            case R.id.tv_type:
                // List order matters: positions 0 to 3 map to codes "00" to "03" in the switch
                // below, and the last entry clears mCardType.
                ArrayList<String> cardType = new ArrayList<>();
                cardType.add("借记卡");
                cardType.add("贷记卡");
                cardType.add("准贷记卡");
                cardType.add("预付费卡");
                cardType.add("全部");
                StytledDialog.showIosSingleChoose(getContext(), cardType, true, true, new MyItemDialogListener() {
                    @Override
                    public void onItemClick(String text, int position) {


                        mTv_type.setText(text);
                        switch (position) {
                            case 0:
                                mCardType = "00";
                                break;
                            case 1:
                                mCardType = "01";
                                break;
                            case 2:
                                mCardType = "02";
                                break;
                            case 3:
                                mCardType = "03";
                                break;
                            case 4:
                                mCardType = "";
                                break;
                        }
                    }

                    @Override
                    public void onBottomBtnClick() {

                    }
                }).show();
                break;
        }
    }

    /**
     * Called by SimpleTreeRecyclerAdapter when a tree node is picked. Setting tvAgent to a
     * non-empty value also fires its watcher, which clears the name and order fields as well.
     */
    @Override
    public void setAgent(String text) {
        // Takes the segment after the last '-' of a tree label, which is the agent number by the
        // format built in showTreeView. Choosing an agent clears the merchant number and closes
        // the tree.
        tvAgent.setText(text.substring(text.lastIndexOf("-") + 1));
        et_business_num.setText("");
        treeList.setVisibility(View.GONE);
    }
}
