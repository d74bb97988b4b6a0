/*
 * Looks up a merchant's activity records and shows one record at a time with its list of standard
 * nodes. A search action in the text field posts an encoded JSON request through OkGo and decodes
 * the reply. A successful reply fills two string lists, one of SNs and one of node names, and each
 * list backs its own ArrayAdapter and dropdown ListView. The detail views are then filled from the
 * first record and its first node. Picking an SN or a node from a dropdown writes that entry into
 * the detail views. The code relies on each dropdown position matching the same index in the list
 * of response beans.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.fentetec.hbpay.entity.NewBusinessShowBean;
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商户活动查询界面
 */

public class NewBusinessShowActivity extends BaseActivity {

    /**
     * These fields are injected by ButterKnife.bind in onCreate, so they are null until then.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    /**
     * Besides showing the selected SN, this view opens and closes the SN dropdown through
     * onViewClicked.
     */
    @BindView(R.id.tv_sn)
    TextView mTvSn;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.tv_huodong)
    TextView mTvHuodong;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_repay)
    TextView mTvRepay;
    @BindView(R.id.tv_standard)
    TextView mTvStandard;
    @BindView(R.id.standard_arrow)
    ImageView mStandardArrow;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_dbzt)
    TextView mTvDbzt;
    @BindView(R.id.tv_target)
    TextView mTvTarget;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    /**
     * Dropdown of node names backed by mAdapter. It is opened or closed by tapping tv_standard and
     * hidden again once an item is picked.
     */
    @BindView(R.id.standard_list)
    ListView mStandardList;
    /**
     * Dropdown of SNs backed by mSnArrayAdapter. It is toggled by tapping tv_sn and hidden again
     * once an item is picked.
     */
    @BindView(R.id.sn_list)
    ListView mSnList;
    /**
     * Result panel. A search shows it only when the reply holds at least one record, and hides it
     * on an empty reply, a non-matching code or a parse failure.
     */
    @BindView(R.id.ll_item)
    LinearLayout mLlItem;
    /**
     * Node detail block. It is shown only while the selected record has at least one standard
     * node.
     */
    @BindView(R.id.rl_stardend)
    FrameLayout mRlStardend;
    /**
     * Node names for mAdapter. This list object is never reassigned, because the adapter keeps a
     * reference to it, so changes must go through clear/add followed by notifyDataSetChanged.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * Created lazily on the first search that returns records, and reused on later searches.
     */
    private ArrayAdapter<String> mAdapter;
    private ArrayAdapter<String> mSnArrayAdapter;
    /**
     * Nodes of the currently displayed record. Position i in mStandardList maps to index i here,
     * because mData is filled from the same list.
     */
    private List<NewBusinessShowBean.ResponseBean.StandardInfoListBean> mStandardInfoList;
    /**
     * Records from the last successful search. Position i in mSnList maps to index i here.
     */
    private List<NewBusinessShowBean.ResponseBean> mResponse1;
    /**
     * Read from the intent extra "type" and sent as eventNum in every search.
     */
    private String mType;
    /**
     * SN strings for mSnArrayAdapter. Like mData, this list is kept as the same object so the
     * adapter sees every change.
     */
    private List<String> mSnData = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(R.layout.activity_new_buniss_show);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        mTopTitle.setText("商户活动查询");
        mType = getIntent().getStringExtra("type");
        // Picking a node fills the node detail views from the matching bean and closes the
        // dropdown.
        mStandardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mStandardArrow.setImageResource(R.drawable.price_arrow_right);
                mStandardList.setVisibility(View.GONE);
                // The label is first taken from mData. When mStandardInfoList has entries, it is
                // replaced by the bean's node name at the same position.
                mTvStandard.setText(mData.get(position));
                if (mStandardInfoList == null || mStandardInfoList.size() == 0) {
                } else {
                    NewBusinessShowBean.ResponseBean.StandardInfoListBean
                            bean = mStandardInfoList.get(position);
                    mTvStandard.setText(bean.getEventNodeName());
                    mTvStartTime.setText(bean.getNodeStartTime());
                    mTvEndTime.setText(bean.getNodeEndTime());
                    mTvDbzt.setText(bean.getStatus());
                    // A "元" suffix is added to both amounts. For example, a condition value of 100
                    // shows as "100元".
                    mTvTarget.setText(bean.getConditionValue() + "元");
                    mTvMoney.setText(bean.getFactoAmount() + "元");
                }
            }
        });
        // Picking an SN switches the whole detail area to that record. This includes rebuilding
        // the node dropdown from that record's nodes.
        mSnList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    mIvArrow.setImageResource(R.drawable.price_arrow_right);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mSnList.setVisibility(View.GONE);
                mTvSn.setText(mSnData.get(position));
                // This assumes mSnData and mResponse1 line up index for index, which holds because
                // onSuccess adds exactly one SN entry per record.
                NewBusinessShowBean.ResponseBean bean = mResponse1.get(position);
                mTvSn.setText(bean.getPosNum());
                mTvHuodong.setText(bean.getEventName() + "(" + bean.getChildEventName() + ")");
                // Status text equal to "已激活" is shown in red, and any other text uses
                // main_content. If status is null, equals throws and the catch leaves the color
                // unchanged, while setText still runs.
                String status = bean.getStatus();
                try {
                    if (status.equals("已激活")) {
                        mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                    } else {
                        mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.main_content));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mTvStatus.setText(status);
                // The cashback flag is colored the same way: "是" is red and anything else uses
                // main_content, with a null value handled by the catch.
                String isCashback = bean.getIsCashback();
                try {
                    if (isCashback.equals("是")) {
                        mTvRepay.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                    } else {
                        mTvRepay.setTextColor(ContextCompat.getColor(mContext, R.color.main_content));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mTvRepay.setText(isCashback);
                // The node list now comes from the picked record, so later node picks index into
                // it instead of the previous record's nodes.
                mStandardInfoList = bean.getStandardInfoList();
                if (mStandardInfoList == null || mStandardInfoList.size() == 0) {
                    //标准车没有内容就隐藏
                    mRlStardend.setVisibility(View.GONE);
                    // mData is emptied here, so a later tap on tv_standard shows the no-data toast
                    // instead of opening an empty list.
                    mData.clear();
                } else {
                    mData.clear();
                    // The node names are rebuilt in order, so position i in the dropdown matches
                    // mStandardInfoList.get(i).
                    for (int i = 0; i < mStandardInfoList.size(); i++) {
                        String eventNodeName = mStandardInfoList.get(i).getEventNodeName();
                        mData.add(eventNodeName);
                    }
                    // The first node is shown by default for the newly picked record.
                    NewBusinessShowBean.ResponseBean.StandardInfoListBean standardInfoListBean = mStandardInfoList.get(0);
                    mTvStandard.setText(standardInfoListBean.getEventNodeName());
                    mTvStartTime.setText(standardInfoListBean.getNodeStartTime());
                    mTvEndTime.setText(standardInfoListBean.getNodeEndTime());
                    mTvDbzt.setText(standardInfoListBean.getStatus());
                    mTvTarget.setText(standardInfoListBean.getConditionValue() + "元");
                    mTvMoney.setText(standardInfoListBean.getFactoAmount() + "元");
                    //显示标准车
                    mRlStardend.setVisibility(View.VISIBLE);
                }
                // mAdapter stays null until a search has returned records, so the null check
                // avoids notifying an adapter that does not exist yet.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        // Only afterTextChanged is used: the delete icon shows whenever the field holds any text,
        // including whitespace.
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    mIvDelete.setVisibility(View.GONE);
                } else {
                    mIvDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        // Only the IME search action starts a query. Other editor actions fall through to return
        // false.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Input that is empty after trimming shows a toast and sends no request.
                    if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                        ToastUtil.ToastShort(mContext, "商户号不能为空");
                        return false;
                    } else {
                        // Both lists are emptied before the request because onSuccess appends to
                        // them. Without this, the results of a second search would follow those of
                        // the first.
                        mData.clear();
                        mSnData.clear();
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        if (mSnArrayAdapter != null) {
                            mSnArrayAdapter.notifyDataSetChanged();
                        }
                        // The tip dialog is dismissed at the start of onSuccess, or passed to
                        // showErr in onError.
                        getTipDialog().show();
                        // Three values are sent: agentNum is the stored "user" value (default ""),
                        // eventNum is mType, and mercNum is the trimmed search text.
                        Map<String, String> map = new HashMap<>();
                        map.put("agentNum", BaseApplication.get("user", ""));
                        map.put("eventNum", mType);
                        map.put("mercNum", mEtSearch.getText().toString().trim());
                        String json = new Gson().toJson(map);
                        LogUtils.d(json);
                        try {
                            // The JSON is encoded with Des3Util.encode and posted as the form
                            // field requestData. The reply carries its payload in responseData.
                            OkGo.post(URLManager.BASE_URL + "PosActivation/seleMercEvent.action")
                                    .params("requestData", Des3Util.encode(json)).execute(
                                    new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            // The dialog is dismissed before parsing, so a parse
                                            // or decode failure caught below does not leave the
                                            // dialog open.
                                            getTipDialog().dismiss();
                                            try {
                                                JSONObject jsonObject = new JSONObject(s);
                                                // The reply is read in two steps: first the outer
                                                // JSON object, then the decoded responseData string,
                                                // which Gson maps onto NewBusinessShowBean.
                                                String response1 = Des3Util.decode(jsonObject.getString("responseData"));
                                                LogUtils.d(response1);
                                                NewBusinessShowBean newBusinessShowBean = new Gson().fromJson(response1, NewBusinessShowBean.class);
                                                // The records are used only when code equals "0000".
                                                // Any other code hides the panel and shows the
                                                // server's msg.
                                                if (newBusinessShowBean.getCode().equals("0000")) {
                                                    mResponse1 = newBusinessShowBean.getResponse();
                                                    if (mResponse1 != null && mResponse1.size() != 0) {
                                                        mLlItem.setVisibility(View.VISIBLE);
                                                        // Each record adds one entry, and a null posNum
                                                        // becomes "", which keeps the index alignment with
                                                        // mResponse1. For example, records with SNs A, null,
                                                        // C give the list "A", "", "C".
                                                        for (int i = 0; i < mResponse1.size(); i++) {
                                                            String sn = mResponse1.get(i).getPosNum();
                                                            if (sn != null) {
                                                                mSnData.add(sn);
                                                            } else {
                                                                mSnData.add("");
                                                            }
                                                        }
                                                        // The adapter is bound once. Later searches reuse it
                                                        // and only notify it, since mSnData is the same list
                                                        // object.
                                                        if (mSnArrayAdapter == null) {
                                                            mSnArrayAdapter = new ArrayAdapter<>(mContext, R.layout.standard_list_item_custom, mSnData);
                                                            mSnList.setAdapter(mSnArrayAdapter);
                                                        } else {
                                                            mSnArrayAdapter.notifyDataSetChanged();
                                                        }
                                                        // Only the first record's nodes fill mData. A null
                                                        // node list adds nothing, because the loop condition
                                                        // checks for null first.
                                                        List<NewBusinessShowBean.ResponseBean.StandardInfoListBean> standardInfoList = mResponse1.get(0).getStandardInfoList();
                                                        for (int i = 0; standardInfoList != null && i < standardInfoList.size(); i++) {
                                                            String eventNodeName = standardInfoList.get(i).getEventNodeName();
                                                            mData.add(eventNodeName);
                                                        }
                                                        if (mAdapter == null) {
                                                            mAdapter = new ArrayAdapter<>(mContext, R.layout.standard_list_item_custom, mData);
                                                            mStandardList.setAdapter(mAdapter);
                                                        } else {
                                                            mAdapter.notifyDataSetChanged();
                                                        }
                                                        // The first record is displayed by default,
                                                        // mirroring what a tap on SN position 0 would show.
                                                        NewBusinessShowBean.ResponseBean bean = mResponse1.get(0);
                                                        mTvSn.setText(bean.getPosNum());
                                                        mTvHuodong.setText(bean.getEventName() + "(" + bean.getChildEventName() + ")");
                                                        String status = bean.getStatus();
                                                        mTvStatus.setText(status);
                                                        try {
                                                            if (status.equals("已激活")) {
                                                                mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                                                            } else {
                                                                mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.main_content));
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        String isCashback = bean.getIsCashback();
                                                        try {
                                                            if (isCashback.equals("是")) {
                                                                mTvRepay.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                                                            } else {
                                                                mTvRepay.setTextColor(ContextCompat.getColor(mContext, R.color.main_content));
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        mTvRepay.setText(isCashback);
                                                        // mStandardInfoList is set to the first record's
                                                        // nodes, so the first pick in the node dropdown
                                                        // indexes the same list that mData was built from.
                                                        mStandardInfoList = mResponse1.get(0).getStandardInfoList();
                                                        if (mStandardInfoList == null || mStandardInfoList.size() == 0) {
                                                            mRlStardend.setVisibility(View.GONE);
                                                        } else {
                                                            mRlStardend.setVisibility(View.VISIBLE);
                                                            NewBusinessShowBean.ResponseBean.StandardInfoListBean bean1 = mResponse1.get(0).getStandardInfoList().get(0);
                                                            mTvStandard.setText(bean1.getEventNodeName());
                                                            mTvStartTime.setText(bean1.getNodeStartTime());
                                                            mTvEndTime.setText(bean1.getNodeEndTime());
                                                            mTvDbzt.setText(bean1.getStatus());
                                                            mTvTarget.setText(bean1.getConditionValue() + "元");
                                                            mTvMoney.setText(bean1.getFactoAmount() + "元");
                                                        }
                                                    } else {
                                                        // A successful code with an empty or null record
                                                        // list is treated like no data.
                                                        mLlItem.setVisibility(View.GONE);
                                                        ToastUtil.ToastShort(mContext, "未查询到数据");
                                                    }
                                                } else {
                                                    mLlItem.setVisibility(View.GONE);
                                                    ToastUtil.ToastShort(mContext, newBusinessShowBean.getMsg());
                                                }


                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                mLlItem.setVisibility(View.GONE);
                                                ToastUtil.ToastShort(mContext, "未查询到数据");
                                            }
                                        }

                                        // On a network or HTTP failure, the still-open tip dialog
                                        // is handed to showErr.
                                        @Override
                                        public void onError(Call call, Response response, Exception e) {
                                            super.onError(call, response, e);
                                            showErr(getTipDialog());
                                        }
                                    }
                            );

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return false;
            }
        });

    }

    /**
     * This activity does its own request through OkGo, so this base-class request hook has an
     * empty body.
     */
    @Override
    public void requestData(int requestCode, String... parms)
            throws IOException {

    }

    /**
     * Base-class response hook, left empty because replies are handled in the StringCallback
     * above.
     */
    @Override
    public void processBusinessWork(Activity act, JSONObject json,
                                    int requestCode, String... msg) throws IOException, JSONException {

    }

    /**
     * Returns false to the base class.
     */
    @Override
    public boolean filter() {
        return false;
    }

    /**
     * Returns null, so no dialog is supplied to the base class through this hook.
     */
    @Override
    public Dialog getDialog() {
        return null;
    }

    /**
     * A single click handler covers the back button, the clear icon and the two dropdown triggers,
     * dispatched by view id.
     */
    @OnClick({R.id.top_back_btn, R.id.iv_delete, R.id.tv_sn, R.id.tv_standard, R.id.iv_arrow})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.iv_delete:
                // Clearing the text also hides the delete icon through the TextWatcher's
                // afterTextChanged.
                mEtSearch.setText("");
                break;
            case R.id.tv_sn:
                try {
                    // With no SNs loaded, the tap shows a toast and returns early, so the dropdown
                    // never opens empty.
                    if (mSnData.isEmpty()) {
                        ToastUtil.ToastShort(mContext, "未查询到数据");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The dropdown visibility and its arrow icon are toggled together: right arrow
                // when closed, bottom arrow when open.
                if (mSnList.getVisibility() == View.VISIBLE) {
                    mSnList.setVisibility(View.GONE);
                    mIvArrow.setImageResource(R.drawable.price_arrow_right);
                } else {
                    mSnList.setVisibility(View.VISIBLE);
                    mIvArrow.setImageResource(R.drawable.arrow_bottom);

                }
                break;
            case R.id.tv_standard:
                try {
                    // With no node names loaded, the tap shows a toast and returns early. This
                    // covers both the state before any search and a selected record that has no
                    // nodes.
                    if (mData.isEmpty()) {
                        ToastUtil.ToastShort(mContext, "未查询到数据");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The node dropdown and its arrow are toggled the same way as the SN dropdown.
                if (mStandardList.getVisibility() == View.VISIBLE) {
                    mStandardList.setVisibility(View.GONE);
                    mStandardArrow.setImageResource(R.drawable.price_arrow_right);
                } else {
                    mStandardList.setVisibility(View.VISIBLE);
                    mStandardArrow.setImageResource(R.drawable.arrow_bottom);

                }
                break;
            case R.id.iv_arrow:
                break;
        }
    }
}
