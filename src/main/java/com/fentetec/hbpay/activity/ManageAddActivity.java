/*
 * Shows one merchant's details and a list of its entries, fetched from the server by merchant
 * number. The number comes first from the launching intent's "mercNum" extra and later from the
 * search box. initView and the search button both call requestData, which posts the number with
 * the stored user as agentNum. On success it fills the header from the first returned entry and
 * the list from all of them. AddAdapter calls back through onReload, which repeats the request
 * with whatever mMercNum holds at that moment, so a refresh after a search queries the searched
 * number.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.AddAdapter;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.AddBean;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.HideNumberUtil;
import com.fentetec.hbpay.utils.JsonUtil;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ManageAddActivity extends BaseActivity implements AddAdapter.ReloadData {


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
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.bt_search)
    Button mBtSearch;
    @BindView(R.id.mercname)
    TextView mMercname;
    @BindView(R.id.buniss_num)
    TextView mBunissNum;
    @BindView(R.id.settle_name)
    TextView mSettleName;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.agent_num)
    TextView mAgentNum;
    @BindView(R.id.add_list)
    RecyclerView mAddList;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    /**
     * Holds the number of the most recent query: set from the intent in initView and overwritten
     * by a non-blank search.
     */
    private String mMercNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_add);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        mTopTitle.setText("商户增机");
        // Read before requestData so the first request carries the intent's number; getStringExtra
        // yields null when the extra is absent.
        mMercNum = getIntent().getStringExtra("mercNum");
        try {
            // requestData never reads its two arguments; the request is built from fields alone.
            requestData(0, "");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject respObj, int requestWhat, String... extParams) throws IOException, JSONException {

    }

    @Override
    public void requestData(int requestWhat, String... extParams) throws IOException {
        // onSuccess dismisses this dialog first; onError hands it to showErr instead.
        getTipDialog().show();
        // agentNum is read from BaseApplication under the key "user" with an empty default, and
        // telephone is the fixed string "android".
        OkGo.post(URLManager.BASE_URL + "pmsposmodel/findMercInfoByMercNum.action")

                .params("mercNum", mMercNum)
                .params("agentNum", BaseApplication.get("user", ""))
                .params("telephone", "android")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getTipDialog().dismiss();
                        Log.d(TAG, "onSuccess:  " + s);

                        // A response that fails JsonUtil.checkCode only shows an alert with the
                        // server message, leaving the current views as they were.
                        if (!JsonUtil.checkCode(s)) {
                            ErrorDialogUtil.showAlertDialog(mContext, JsonUtil.getMsg(s));
                        } else {
                            // The layout manager is set again on every successful response, and
                            // nested scrolling is switched off so the list does not take part in
                            // nested scrolling with an enclosing scrolling parent.
                            mAddList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                            mAddList.setNestedScrollingEnabled(false);

                            com.fentetec.hbpay.entity.AddBean addBean = new Gson().fromJson(s, com.fentetec.hbpay.entity.AddBean.class);

                            // A second check on the parsed code: only "0000" fills the views, and
                            // any other code shows addBean's msg in a dialog.
                            if ((addBean.getCode()).equals("0000")) {
                                // A null or empty list hides both the header block and the list,
                                // so data from an earlier query is not shown for this one.
                                if (addBean.getResponse1() == null || addBean.getResponse1().isEmpty()) {
                                    mLlContent.setVisibility(View.GONE);
                                    mAddList.setVisibility(View.GONE);
                                    return;
                                }
                                mLlContent.setVisibility(View.VISIBLE);
                                mAddList.setVisibility(View.VISIBLE);
                                // The header uses entry 0 only; with three entries, for example,
                                // the header shows the first one's fields while the adapter lists
                                // all three.
                                com.fentetec.hbpay.entity.AddBean.Response1Bean response1Bean = addBean.getResponse1().get(0);
                                mMercname.setText(response1Bean.getMercName());
                                mBunissNum.setText(response1Bean.getMercNum());
                                mAgentNum.setText(response1Bean.getAgentNum());
                                // The masked result is displayed, never the raw corporation name;
                                // the name is masked with arguments 1 and 0, the phone below with
                                // 3 and 4.
                                mSettleName.setText(HideNumberUtil.hideCardNo(1, 0, response1Bean.getCorporationName()));
                                // The phone is Des3-decoded before masking. If decoding throws,
                                // mPhone is cleared.
                                try {
                                    mPhone.setText(HideNumberUtil.hideCardNo(3, 4, Des3Util.decode(response1Bean.getCorporationPhone())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    mPhone.setText("");
                                }

                                List<com.fentetec.hbpay.entity.AddBean.Response1Bean> response1 = addBean.getResponse1();

                                // Each success installs a fresh adapter; registering this activity
                                // as ReloadData is what lets the adapter trigger onReload.
                                AddAdapter addAdapter = new AddAdapter(mContext, response1);
                                addAdapter.setReloadData(ManageAddActivity.this);
                                mAddList.setAdapter(addAdapter);


                            } else {
                                ErrorDialogUtil.showDialog(mContext, addBean.getMsg());
                            }


                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure the header block is hidden, but mAddList keeps its previous
                        // visibility and adapter.
                        super.onError(call, response, e);
                        showErr(getTipDialog());
                        mLlContent.setVisibility(View.GONE);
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

    @OnClick({R.id.top_back_btn, R.id.bt_search, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.iv_delete:
                // Clears the search box only; mMercNum and the data on screen stay unchanged.
                mEtSearch.setText("");
                break;
            case R.id.bt_search:

                // The typed merchant number replaces the one the screen was opened with.
                if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                    // Blank or whitespace-only input is rejected with a toast and no request is
                    // sent.
                    ToastUtil.ToastShort(mContext, "商户编号不能为空");
                } else {
                    mMercNum = mEtSearch.getText().toString().trim();
                    try {
                        requestData(0, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onReload() {

        try {
            requestData(0, "");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
