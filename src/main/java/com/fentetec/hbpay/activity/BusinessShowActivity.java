/*
 * Screen where the user enters a merchant number and looks up that merchant's activity records.
 * initView reads the type extra passed when the screen opens, shows a clear icon only while the
 * search box has text, and lets the keyboard's search action press the search button.
 * onViewClicked handles back, clear and search. A search posts the logged-in agent number, the
 * type and the trimmed merchant number; a 0000 code shows the returned list in the RecyclerView,
 * and any other code shows the server message in an alert. The base class hooks stay empty because
 * the request is made directly in onViewClicked.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.fentetec.hbpay.adapter.BunissShowAdapter;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.BunissShowBean;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessShowActivity extends BaseActivity {
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.bt_search)
    Button mBtSearch;
    @BindView(R.id.buniss_list)
    RecyclerView mBunissList;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    /**
     * Replaced by a new adapter on each successful search, so results never pile up across
     * searches.
     */
    private BunissShowAdapter mAdapter;
    /**
     * Sent as the type parameter of every search; null if the launching intent carries no type
     * extra.
     */
    private String mType;

    /**
     * Returns no dialog; searches use getTipDialog instead.
     */
    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    public void requestData(int what, String... params) throws IOException {

    }

    @Override
    public void processBusinessWork(Activity context, JSONObject result, int what, String... params) throws IOException, JSONException {

    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buniss_show);
        // Binding must follow setContentView so the ids exist, and must come before initView,
        // which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        mTopTitle.setText("商户活动查询");
        //接收跳转的type
        mType = getIntent().getStringExtra("type");
        // Turns off nested scrolling for the result list, so it does not take part in nested
        // scrolling with a scrolling parent.
        mBunissList.setNestedScrollingEnabled(false);



        //监听内容区域变化决定是否显示删除按钮
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after every edit, including the setText call from the clear icon, so
                // clearing also hides the icon again; typing A shows it, and deleting the A hides
                // it.
                mIvDelete.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });


        //监听软件盘搜索按钮,触发搜索
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Goes through the button's click listener, so the keyboard path runs the same
                    // check and request as a tap; returning false leaves the editor's default
                    // action handling in place.
                    mBtSearch.callOnClick();
                }
                return false;
            }
        });
    }


    @OnClick({R.id.top_back_btn, R.id.bt_search, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.bt_search:
                // Input of only spaces counts as empty: it trims to nothing, so a toast is shown
                // and no request or dialog starts.
                if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                    ToastUtil.ToastShort(mContext, "商户号不能为空");
                    return;
                }
                getTipDialog().show();
                ((PostRequest) OkGo.post(URLManager.BASE_URL + "merController/findActivitySubByMercNum.action")
                        .params("agentNum", BaseApplication.get("user", ""))
                        .params("type", mType)
                        .params("mercNum", mEtSearch.getText().toString().trim()))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // Dismissed before parsing so the dialog closes whatever code the
                                // response carries.
                                getTipDialog().dismiss();
                                Log.d(TAG, "onSuccess: "+s);
                                BunissShowBean bunissShowBean = new Gson().fromJson(s, BunissShowBean.class);
                                if (bunissShowBean.getCode().equals("0000")) {
                                    // The layout manager is set here rather than in initView, so
                                    // the list has none until the first successful response.
                                    mBunissList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                                    mAdapter = new BunissShowAdapter(mContext, bunissShowBean.getResponse1());
                                    mBunissList.setAdapter(mAdapter);
                                } else {

                                    ErrorDialogUtil.showAlertDialog(mContext, bunissShowBean.getMsg());
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                showErr(getTipDialog());
                            }
                        });

                break;
            case R.id.iv_delete:
                mEtSearch.setText("");
                break;
        }
    }
}
