/*
 * Shows a searchable list of records fetched from a server, filtered by the stored "user" value
 * and an optional posNum. onCreate binds the views and calls initView, which sets the title, gives
 * the list a vertical layout and loads once with an empty filter. Typing only updates posNum;
 * pressing the keyboard search action reloads the list with it. getData encodes and posts the
 * request, decodes the reply, and either swaps in a new adapter on code "0000" or shows the
 * server's message as a toast.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.fentetec.hbpay.adapter.ReboundDetailAdapter;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.ReboundDetailBean;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ReboundDetailActivity extends BaseActivity {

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
    @BindView(R.id.rl_list)
    RecyclerView mRlList;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;

    /**
     * Search filter sent with every request. It starts empty, so the first request from initView
     * sends an empty posNum; later requests use the last text typed into the field.
     */
    public String posNum = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. The layout must be set before ButterKnife.bind can find the views,
        // and binding must finish before initView touches mTopTitle and mRlList.
        setContentView(R.layout.activity_rebound_detail);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(mContext);
        initView();
    }

    @Override
    public void initView() {
        mTopTitle.setText("解绑记录");
        mRlList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        getData();

        // Returning false leaves the action unconsumed, so the system's default handling still
        // runs. Any IME action other than search is ignored.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                //判断是否是搜索键
                if(i ==EditorInfo.IME_ACTION_SEARCH){

                    getData();
                }
                return false;
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This only records the text; no request is sent until the search action. For
                // example, typing 123 and then pressing search sends posNum "123". Clearing the
                // field without searching leaves the old list on screen.
                posNum = editable.toString();
            }
        });
    }

    /**
     * Shows the tip dialog, serializes agentNum and posNum to JSON with Gson, encodes the JSON
     * with Des3Util and posts it as the single requestData form field. The dialog is dismissed in
     * onSuccess or handed to showErr in onError.
     */
    private void getData() {
        getTipDialog().show();
        Map<String, String> map = new HashMap<>();
        map.put("agentNum", BaseApplication.get("user", ""));
        map.put("posNum", posNum);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            OkGo.post(URLManager.BASE_URL + "pmsmercposremove/mercposRemoveList.action").
                    params("requestData", Des3Util.encode(json)).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getTipDialog().dismiss();
                    // The payload is in responseData and must be decoded before parsing. A decode
                    // or parse error, or a null code, lands in the catch, is printed and shown as a
                    // toast; the list keeps whatever adapter it had.
                    try {  String msg = new JSONObject(s).getString("responseData");
                        msg = Des3Util.decode(msg);
                        LogUtils.d(msg);
                        Gson gson = new Gson();
                        ReboundDetailBean reboundDetailBean = gson.fromJson(msg,ReboundDetailBean.class);

                        if(reboundDetailBean.getCode().equals("0000")){
                            List<ReboundDetailBean.ResponseBean> responseBeans = reboundDetailBean.getResponse();
                            // A new adapter replaces the previous one on each success, so results
                            // from an earlier search are not merged with the new ones.
                            ReboundDetailAdapter reboundDetailAdapter = new ReboundDetailAdapter(mContext,responseBeans);
                            mRlList.setAdapter(reboundDetailAdapter);
                        }else {
                            // For any code other than 0000 the current list stays as it is.
                            ToastUtil.ToastShort(mContext,reboundDetailBean.getMsg());
                        }


                    }catch (Exception e){
                        e.printStackTrace();
                        ToastUtil.ToastShort(mContext, "数据解析失败");
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    showErr(getTipDialog());
                }
            });
        } catch (Exception e) {
            // Catches failures while building or encoding the request. Only a stack trace is
            // printed.
            e.printStackTrace();
        }
    }



    @Override
    public void requestData(int actionId, String... param) throws Exception {

    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject result, int actionId, String... param) throws IOException, JSONException {

    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @OnClick({R.id.top_back_tv, R.id.top_back_btn})
    public void onViewClicked(View view) {
        // Both back controls only close the screen. Any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.top_back_tv:
                finish();
                break;
            case R.id.top_back_btn:
                finish();
                break;
        }
    }
}
