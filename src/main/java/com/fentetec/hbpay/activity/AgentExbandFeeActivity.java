/*
 * Loads fee limits for each event type from the server and lets the user enter and keep fee
 * settings for a chosen agent within those limits. initView sends an encoded request through OkGo
 * and decodes the reply into ExbandFeeBean. For each returned entry it inflates an expandable row
 * into mLlExband, with its own delete, submit and expand listeners. Valid submissions are stored
 * in the static saveMap under mKey, so later screens can read them and rows are prefilled when the
 * screen is built again. FeeAdapter is an expandable-list adapter that keeps its own submit list,
 * submitData.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.ExbandFeeBean;
import com.fentetec.hbpay.entity.NewAgentUpdateData;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for editing acquiring fee settings. The fee rows are built by hand in initView rather
 * than through the adapter, and saved values go into the shared static saveMap.
 */
public class AgentExbandFeeActivity extends BaseActivity {
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.tool_bar)
    LinearLayout mTopBackBtn;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.fee_list)
    ExpandableListView mFeeList;
    @BindView(R.id.ll_exband)
    LinearLayout mLlExband;
    /**
     * Expandable-list adapter instance; in the code shown it is never created or attached to
     * mFeeList.
     */
    private FeeAdapter mAdapter;
    /**
     * Key for the request's mercType field and for saveMap; in this class it is only ever set to
     * "stand".
     */
    private String mKey;
    private String mTitle;
    /**
     * Group and child positions, set as a tag on the first debit-rate field each time FeeAdapter
     * inflates a fresh child view.
     */
    private HashMap<String, Integer> mStringIntegerHashMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_exband_fee);
        // Views must be bound before initView runs, because initView writes the title and adds
        // rows to mLlExband straight away.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // Saved fee settings per merchant type, shared across screens
    public static HashMap<String, ArrayList<NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean>> saveMap = new HashMap();

    @Override
    public void initView() {
        // The title text means "acquiring fee rate".
        mTopTitle.setText("收单费率");
        mKey = "stand";
        // Id of the agent being edited, passed in by the launching screen and sent as checkAgent;
        // it is null if the extra is missing.
        String selectAgentNum = getIntent().getStringExtra("selectAgentNum");
        final HashMap<String, String> argrs = new HashMap<>();
        // The logged-in agent number is read from BaseApplication, with an empty string as the
        // default.
        argrs.put("agentNum", BaseApplication.get("num", ""));
        argrs.put("mercType", mKey);
        argrs.put("type", "insert");
        argrs.put("checkAgent", selectAgentNum);
        Gson gson = new Gson();
        // Gson turns the parameter map into a JSON object string, which is then encoded with
        // Des3Util and posted as the single requestData parameter.
        String data = gson.toJson(argrs);
        LogUtils.d(data);
        // The tip dialog shows while the request runs; onSuccess dismisses it first, and onError
        // passes it to showErr.
        getTipDialog().show();
        try {
            OkGo.<String>post(URLManager.BASE_URL + "pmsagentprofitnew/selectAgentEventTypeAndEFee.action")
                    .params("requestData", Des3Util.encode(data))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            LogUtils.d(s);
                            try {
                                JSONObject json = new JSONObject(s);
                                // The reply is a JSON wrapper whose responseData string is decoded
                                // with Des3Util before Gson maps it to ExbandFeeBean.
                                String responsdata = json.getString("responseData");
                                String decodeRes = Des3Util.decode(responsdata);
                                ExbandFeeBean exbandFeeBean = gson.fromJson(decodeRes, ExbandFeeBean.class);
                                // Only code "0000" builds rows; any other code shows the server's
                                // msg text as a toast.
                                if (exbandFeeBean.getCode().equals("0000")) {
                                    List<ExbandFeeBean.ResponseBean> response1 = exbandFeeBean.getResponse();
                                    // An empty list shows a "data is empty" toast and adds no
                                    // rows.
                                    if (response1.size() == 0) {
                                        ToastUtil.ToastShort(mContext, "数据为空");
                                    } else {
                                        for (int i = 0; i < response1.size(); i++) {

                                            // Each entry gets its own inflated row. The listeners
                                            // below capture that row's final views and its bean,
                                            // so each row's buttons act only on its own fields.
                                            View inflate = View.inflate(mContext, R.layout.exband_fee_item, null);
                                            final LinearLayout ll_child = inflate.findViewById(R.id.ll_child);
                                            LinearLayout ll_parent = inflate.findViewById(R.id.ll_parent);
                                            TextView tv_name = inflate.findViewById(R.id.tv_name);
                                            TextView t0_tag = inflate.findViewById(R.id.t0_tag);
                                            final ImageView iv_light = inflate.findViewById(R.id.iv_light);
                                            final ImageView iv_arrow = inflate.findViewById(R.id.iv_arrow);
                                            final Button bt_delete = inflate.findViewById(R.id.bt_delete);
                                            Button bt_submit = inflate.findViewById(R.id.bt_submit);
                                            final EditText jiejika_one = inflate.findViewById(R.id.jiejika_one);
                                            final EditText jiejika_two = inflate.findViewById(R.id.jiejika_two);
                                            final EditText et_djk = inflate.findViewById(R.id.et_djk);
                                            final EditText et_frbl = inflate.findViewById(R.id.et_frbl);
                                            final EditText tv_t0 = inflate.findViewById(R.id.tv_t0);

                                            final ExbandFeeBean.ResponseBean bean;
                                            bean = response1.get(i);
                                            tv_name.setText(bean.getEventname());
                                            // Hints show the server limits: at least the minimum
                                            // debit rate, the debit cap and the credit rate.
                                            jiejika_one.setHint("≥" + bean.getT1debitcardfee());
                                            jiejika_two.setHint("≥" + bean.getT1debitcardfixed());
                                            et_djk.setHint("≥" + bean.getT1creditcardfee());
                                            // The profit ratio hint reads as "at most the limit
                                            // and positive", and the T0 hint gives the fixed 0.02
                                            // ceiling and the bean's t0fee floor.
                                            et_frbl.setHint("≤" + bean.getProfitratio()+"且为正数");
                                            tv_t0.setHint("≤ 0.02" + "  且 ≥ " + bean.getT0fee());

                                            // Restore: if saveMap already holds entries for this
                                            // key, the one with the same eventnum fills the five
                                            // fields and turns the light icon on. Rows with no
                                            // saved entry keep the layout's default icon and empty
                                            // fields.
                                            if (saveMap.containsKey(mKey)) {
                                                ArrayList<NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean> parentFeeListBeans = saveMap.get(mKey);
                                                for (int j = 0; j < parentFeeListBeans.size(); j++) {
                                                    NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean saveProductBean = parentFeeListBeans.get(j);
                                                    if (saveProductBean.getEventnum().equals(bean.getEventnum())) {
                                                        iv_light.setImageResource(R.drawable.light_on);
                                                        jiejika_one.setText(saveProductBean.getT1debitcardfee());
                                                        jiejika_two.setText(saveProductBean.getT1debitcardfixed());
                                                        et_djk.setText(saveProductBean.getT1creditcardfee());
                                                        et_frbl.setText(saveProductBean.getProfitratio());
                                                        tv_t0.setText(saveProductBean.getT0fee());
                                                    }
                                                }
                                            }

                                            // Delete clears the inputs, collapses the row, removes
                                            // saved entries with this row's eventnum from saveMap
                                            // and turns the light off.
                                            bt_delete.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    jiejika_one.setText("");
                                                    jiejika_two.setText("");
                                                    et_djk.setText("");
                                                    et_frbl.setText("");
                                                    // The T0 field is reset to the bean's t0fee, not
                                                    // left empty, so after a delete it shows the minimum
                                                    // allowed value.
                                                    tv_t0.setText("" + bean.getT0fee());
                                                    ll_child.setVisibility(View.GONE);
                                                    if (saveMap.containsKey(mKey)) {
                                                        ArrayList<NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean> parentFeeListBeans = saveMap.get(mKey);
                                                        for (int i = 0; i < parentFeeListBeans.size(); i++) {
                                                            if (parentFeeListBeans.get(i).getEventnum().equals(bean.getEventnum())) {
                                                                parentFeeListBeans.remove(i);
                                                                iv_light.setImageResource(R.drawable.light_off);
                                                            }
                                                        }
                                                    }

                                                    iv_arrow.setImageResource(R.drawable.price_arrow_right);
                                                    hideSoftKey();
                                                }

                                            });
                                            // Submit validates all five fields before saving.
                                            // Checks run in order (empty, then numeric, then each
                                            // bound), and the first one that fails shows a toast
                                            // and returns.
                                            bt_submit.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // Empty checks run on trimmed text, so a field
                                                    // holding only spaces counts as empty.
                                                    if (TextUtils.isEmpty(jiejika_one.getText().toString().trim())) {
                                                        ToastUtil.ToastShort(mContext, "借记卡费率不能为空");
                                                        return;
                                                    }
                                                    if (TextUtils.isEmpty(jiejika_two.getText().toString().trim())) {
                                                        ToastUtil.ToastShort(mContext, "借记卡封顶不能为空");
                                                        return;
                                                    }
                                                    if (TextUtils.isEmpty(jiejika_two.getText().toString().trim())) {
                                                        ToastUtil.ToastShort(mContext, "借记卡费率不能为空");
                                                        return;
                                                    }
                                                    if (TextUtils.isEmpty(et_djk.getText().toString().trim())) {
                                                        ToastUtil.ToastShort(mContext, "贷记卡费率不能为空");
                                                        return;
                                                    }
                                                    if (TextUtils.isEmpty(et_frbl.getText().toString().trim())) {
                                                        ToastUtil.ToastShort(mContext, "分润比例不能为空");
                                                        return;
                                                    }
                                                    if (TextUtils.isEmpty(tv_t0.getText().toString().trim())) {
                                                        ToastUtil.ToastShort(mContext, "T0使用成本不能为空");
                                                        return;
                                                    }

                                                    // Every field must parse as a double before any
                                                    // bound check, because the Double.parseDouble calls
                                                    // below would otherwise throw inside the click
                                                    // handler.
                                                    if (!isNumber(jiejika_one.getText().toString().trim()) || !isNumber(jiejika_two.getText().toString().trim())
                                                            || !isNumber(et_djk.getText().toString().trim()) || !isNumber(et_frbl.getText().toString().trim())
                                                            || !isNumber(tv_t0.getText().toString().trim())) {
                                                        ToastUtil.ToastShort(mContext, "请输入正确的数字");
                                                        return;
                                                    }
                                                    String jiejika_one_fee = jiejika_one.getText().toString().trim();
                                                    double jfee = Double.parseDouble(jiejika_one_fee);
                                                    // Lower bound on the debit rate. With a
                                                    // t1debitcardfee of "0.5", an entry of 0.49 is
                                                    // rejected and 0.5 is accepted.
                                                    if (jfee < Double.parseDouble(bean.getT1debitcardfee())) {
                                                        ToastUtil.ToastShort(mContext, "借记卡费率不能低于" + bean.getT1debitcardfee() + "%");
                                                        return;
                                                    }
                                                    String jiejika_two_fee = jiejika_two.getText().toString().trim();
                                                    double jmax = Double.parseDouble(jiejika_two_fee);
                                                    // The debit cap, in yuan, must be at least the
                                                    // server's t1debitcardfixed.
                                                    if (jmax < Double.parseDouble(bean.getT1debitcardfixed())) {
                                                        ToastUtil.ToastShort(mContext, "借记卡封顶不能低于" + bean.getT1debitcardfixed() + "元");
                                                        return;
                                                    }
                                                    String djk_fee = et_djk.getText().toString().trim();
                                                    double ddk = Double.parseDouble(djk_fee);
                                                    // The credit rate must be at least the server's
                                                    // t1creditcardfee.
                                                    if (ddk < Double.parseDouble(bean.getT1creditcardfee())) {
                                                        ToastUtil.ToastShort(mContext, "贷记卡费率不能低于" + bean.getT1creditcardfee() + "%");
                                                        return;
                                                    }
                                                    String frbl = et_frbl.getText().toString().trim();
                                                    double rate = Double.parseDouble(frbl);
                                                    // The profit ratio must be strictly positive and at
                                                    // most the server's profitratio. For example, "0"
                                                    // and "-1" fail here, and with a limit of 80, 80
                                                    // passes and 80.1 fails.
                                                    if (rate <= 0) {
                                                        ToastUtil.ToastShort(mContext, "分润比例必须为正数");
                                                        return;
                                                    }
                                                    if (rate > Double.parseDouble(bean.getProfitratio())) {
                                                        ToastUtil.ToastShort(mContext, "分润比例不能高于" + bean.getProfitratio() + "%");
                                                        return;
                                                    }
                                                    String t0 = tv_t0.getText().toString().trim();
                                                    double t0fee = Double.parseDouble(t0);
                                                    // T0 cost has a fixed ceiling of 0.02 and a floor of
                                                    // the parent agent's t0fee. With a t0fee of 0.01,
                                                    // 0.015 passes, 0.03 fails the ceiling and 0.005
                                                    // fails the floor.
                                                    if (t0fee > Double.parseDouble("0.02")) {
                                                        ToastUtil.ToastShort(mContext, "T0使用成本不能高于0.02%");
                                                        return;
                                                    }
                                                    if (t0fee < Double.parseDouble(bean.getT0fee())) {
                                                        ToastUtil.ToastShort(mContext, "T0使用成本不能低于上级代理" + bean.getT0fee() + "%");
                                                        return;
                                                    }
                                                    // The saved record keeps the trimmed strings exactly
                                                    // as typed, not the parsed doubles, so "0.50" is
                                                    // stored as "0.50". The eventnum links the record
                                                    // back to its row when restoring and deleting.
                                                    NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean feeListBean = new NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean();
                                                    feeListBean.setT1debitcardfee(jiejika_one_fee);
                                                    feeListBean.setT1debitcardfixed(jiejika_two_fee);
                                                    feeListBean.setT1creditcardfee(djk_fee);
                                                    feeListBean.setProfitratio(frbl);
                                                    feeListBean.setT0fee(tv_t0.getText().toString().trim());
                                                    feeListBean.setEventnum(bean.getEventnum());
                                                    ArrayList<NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean> parentFeeListBeans = saveMap.get(mKey);
                                                    // The first save under this key has no list yet, so
                                                    // a new one is created here and put into saveMap
                                                    // below.
                                                    if (parentFeeListBeans == null) {
                                                        parentFeeListBeans = new ArrayList<>();
                                                    }
                                                    if (parentFeeListBeans.size() == 0) {
                                                        parentFeeListBeans.add(feeListBean);
                                                    } else {
                                                        // Replace-then-append: entries with the same
                                                        // eventnum are removed and the new record is added
                                                        // at the end, so the most recently saved event type
                                                        // comes last.
                                                        for (int i = 0; i < parentFeeListBeans.size(); i++) {
                                                            if (parentFeeListBeans.get(i).getEventnum().equals(feeListBean.getEventnum())) {
                                                                parentFeeListBeans.remove(i);
                                                            }
                                                        }
                                                        parentFeeListBeans.add(feeListBean);
                                                    }
                                                    // The put is needed for a newly created list; for an
                                                    // existing list it stores the same reference again.
                                                    saveMap.put(mKey, parentFeeListBeans);
                                                    // A successful save lights the row's indicator,
                                                    // collapses the row and hides the keyboard.
                                                    iv_light.setImageResource(R.drawable.light_on);
                                                    ll_child.setVisibility(View.GONE);
                                                    iv_arrow.setImageResource(R.drawable.price_arrow_right);
                                                    hideSoftKey();
                                                }
                                            });

                                            // Tapping the header toggles the row's fee form and
                                            // switches the arrow icon between right and down. The
                                            // keyboard is hidden only when collapsing.
                                            ll_parent.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (ll_child.getVisibility() == View.VISIBLE) {
                                                        ll_child.setVisibility(View.GONE);
                                                        iv_arrow.setImageResource(R.drawable.price_arrow_right);
                                                        hideSoftKey();
                                                    } else {

                                                        ll_child.setVisibility(View.VISIBLE);
                                                        iv_arrow.setImageResource(R.drawable.arrow_bottom);
                                                    }

                                                }
                                            });
                                            // Rows are appended to mLlExband in the order the
                                            // server returned them.
                                            mLlExband.addView(inflate);
                                        }
                                    }

                                } else {
                                    ToastUtil.ToastShort(mContext, exbandFeeBean.getMsg());
                                }

                                LogUtils.d(decodeRes);


                            } catch (Exception e) {
                                // Parse, decode or bound-lookup failures in the reply are only
                                // printed; the dialog was already dismissed, so the screen stays
                                // without rows.
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Network or HTTP failures go to showErr with the same tip dialog.
                            showErr(getTipDialog());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }


        mFeeList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });
        // An ExpandableListView keeps a single collapse listener, so this one, which hides the
        // keyboard, replaces the empty listener set just above.
        mFeeList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                try {
                    hideSoftKey();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Hides the soft keyboard using the decor view's window token, so it works no matter which
     * field has focus. A missing input manager or any exception is ignored.
     */
    private void hideSoftKey() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true for anything Double.parseDouble accepts, which includes exponent forms such as
     * "1e-2", and false only when it throws NumberFormatException. Callers pass trimmed, non-empty
     * text.
     */
    private static boolean isNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void requestData(int requestType, String... args) throws Exception {

    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject obj, int netWorkType, String... args) throws IOException, JSONException {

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
     * Both the back icon and the toolbar container close the screen.
     */
    @OnClick({R.id.top_back_tv, R.id.tool_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_tv:
                finish();
                break;
            case R.id.tool_bar:
                finish();
                break;
        }
    }

    /**
     * Filled by FeeAdapter's submit handler with one record per accepted submit.
     */
    List<ExbandFeeBean.ResponseBean> submitData = new ArrayList<>();
    ArrayList<NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean> saveData = new ArrayList<>();

    /**
     * Adapter with one group per fee entry and exactly one child per group, the edit form. setData
     * must be called with a non-null list before the list view asks for counts, because
     * getGroupCount reads the list directly.
     */
    public class FeeAdapter extends BaseExpandableListAdapter {
        private List<ExbandFeeBean.ResponseBean> data;
        /**
         * Shared holder, reassigned on every getChildView call; listeners therefore capture a
         * final copy for their own view.
         */
        ViewHolder holder = null;

        public void setData(List<ExbandFeeBean.ResponseBean> data) {
            this.data = data;
        }

        @Override
        public int getGroupCount() {
            return data.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return null;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // A new header view is inflated on every call, with no reuse of convertView, and only
            // the event name is filled in.
            View inflate = View.inflate(mContext, R.layout.sd_fee_parent_item, null);
            ImageView iv_light = inflate.findViewById(R.id.iv_light);
            TextView tv_name = inflate.findViewById(R.id.tv_name);
            tv_name.setText(data.get(groupPosition).getEventname());
            return inflate;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            System.out.println("getChildView");
            // A fresh child view gets a ViewHolder stored as its tag. A recycled view reuses the
            // stored holder, so findViewById runs only once per inflated view.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.sd_fee_child_item, null);
                holder = new ViewHolder();
                holder.bt_delete = (Button) convertView.findViewById(R.id.bt_delete);
                holder.bt_submit = (Button) convertView.findViewById(R.id.bt_submit);
                holder.jiejika_one = convertView.findViewById(R.id.jiejika_one);
                holder.jiejika_two = convertView.findViewById(R.id.jiejika_two);
                holder.et_djk = convertView.findViewById(R.id.et_djk);
                holder.et_frbl = convertView.findViewById(R.id.et_frbl);
                holder.tv_t0 = convertView.findViewById(R.id.tv_t0);
                convertView.setTag(holder);
                //携带数据
                mStringIntegerHashMap = new HashMap<String, Integer>();
                mStringIntegerHashMap.put("g", groupPosition);
                mStringIntegerHashMap.put("c", childPosition);
                holder.jiejika_one.setTag(mStringIntegerHashMap);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final ExbandFeeBean.ResponseBean responseBean = data.get(groupPosition);

            holder.jiejika_one.setHint("≥" + responseBean.getT1debitcardfee());
            holder.jiejika_two.setHint("≥" + responseBean.getT1debitcardfixed());
            holder.et_djk.setHint("≥" + responseBean.getT1creditcardfee());
            holder.et_frbl.setHint("≤" + responseBean.getProfitratio());
            // Unlike the activity's rows, the T0 field is filled with the server's t0fee as its
            // text, not given a hint.
            holder.tv_t0.setText("" + responseBean.getT0fee());
            holder.bt_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // This copy pins the holder belonging to the view being returned; reading the shared
            // holder field at click time could point at another view's fields.
            final ViewHolder finalHolder = holder;
            holder.bt_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Only the first four fields are checked for emptiness, and only the debit
                    // rate is compared against its server minimum before the record is added.
                    if (TextUtils.isEmpty(finalHolder.jiejika_one.getText().toString().trim())) {
                        ToastUtil.ToastShort(mContext, "借记卡费率不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(finalHolder.jiejika_two.getText().toString().trim())) {
                        ToastUtil.ToastShort(mContext, "借记卡费率不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(finalHolder.et_djk.getText().toString().trim())) {
                        ToastUtil.ToastShort(mContext, "贷记卡费率不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(finalHolder.et_frbl.getText().toString().trim())) {
                        ToastUtil.ToastShort(mContext, "分润比例不能为空");
                        return;
                    }
                    String jiejika_one_fee = finalHolder.jiejika_one.getText().toString().trim();
                    double jfee = Double.parseDouble(jiejika_one_fee);
                    if (jfee < Double.parseDouble(responseBean.getT1debitcardfee())) {
                        ToastUtil.ToastShort(mContext, "借记卡费率不能低于" + responseBean.getT1debitcardfee() + "%");
                        return;
                    }
                    // This local shadows the captured bean from here on; the bound check above
                    // still reads the server entry. The new record carries only the debit rate.
                    ExbandFeeBean.ResponseBean responseBean = new ExbandFeeBean.ResponseBean();
                    responseBean.setT1debitcardfee(jiejika_one_fee);
                    submitData.add(responseBean);
                    // After an accepted submit the group is collapsed, which also fires the
                    // keyboard-hiding collapse listener set in initView.
                    mFeeList.collapseGroup(groupPosition);
                }
            });
            return convertView;
        }

        @Override
        public void onGroupExpanded(int groupPosition) {
            super.onGroupExpanded(groupPosition);
        }

        @Override
        public void onGroupCollapsed(int groupPosition) {
            super.onGroupCollapsed(groupPosition);
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Cached references to one child form's input views, stored in the child view's tag.
         */
        class ViewHolder {
            Button bt_delete;
            Button bt_submit;
            EditText jiejika_one;
            EditText jiejika_two;
            EditText et_djk;
            EditText et_frbl;
            TextView tv_t0;
        }


    }
}
