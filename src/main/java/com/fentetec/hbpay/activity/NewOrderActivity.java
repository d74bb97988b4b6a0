/*
 * Loads the custom-device activity list for the logged-in agent and shows it in a vertical
 * RecyclerView. initView sets the title and layout manager and then calls requestData. requestData
 * wraps the agent number in JSON, encodes it with Des3Util and posts it as the requestData form
 * field. The reply's responseData field is decoded the same way and parsed with Gson into
 * NewOrderBean. A non-empty list is handed to NewOrderAdapter.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.NewOrderAdapter;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.NewOrderBean;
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

import org.json.JSONException;
import org.json.JSONObject;

/*定制机活动*/
public class NewOrderActivity extends BaseActivity {
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.rl_list)
    RecyclerView mRlList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order);
        ButterKnife.bind(this);
        // Failures to switch the status bar to light mode are only logged, so the screen still
        // loads.
        try {
            QMUIStatusBarHelper.setStatusBarLightMode(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
    }

    @Override
    public void initView() {
        mTopTitle.setText("定制机活动");
        mRlList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        try {
            // The type and string arguments are ignored by requestData; the agent number is read
            // inside it.
            requestData(0, "");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestData(int type, String... strings) throws IOException {
        getTipDialog().show();
        Map<String, String> map = new HashMap<>();
        // The agent number is read from the "num" key. If it is empty the user is told to log in
        // again, the dialog is closed, and no request is sent.
        String agentNum = BaseApplication.get("num", "");
        if (TextUtils.isEmpty(agentNum)) {
            ToastUtil.ToastShort(mContext, "未获取到代理号，请重新登陆");
            getTipDialog().dismiss();
            return;
        }
        map.put("agentNum", agentNum);
        // For agent "A1" this yields {"agentNum":"A1"}, which is encoded before it is sent.
        String jsonStr = new Gson().toJson(map);
        LogUtils.d(jsonStr);
        try {
            OkGo.<String>post(URLManager.BASE_URL + "PosActivation/selectEventData.action")
                    .params("requestData", Des3Util.encode(jsonStr))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, okhttp3.Response response) {
                            getTipDialog().dismiss();
                            try {
                                JSONObject object = new JSONObject(s);
                                // The payload arrives encoded inside responseData and must be
                                // decoded before Gson can parse it.
                                String responseData = Des3Util.decode(object.getString("responseData"));
                                LogUtils.d(responseData);
                                Gson gson = new Gson();
                                NewOrderBean newOrderBean = gson.fromJson(responseData, NewOrderBean.class);
                                // A null code or a null response list throws here, and the catch
                                // below turns that into the data-error toast.
                                if (newOrderBean.getCode().equals("0000")) {
                                    List<NewOrderBean.ResponseBean> response1 = newOrderBean.getResponse();
                                    // An empty list sets no adapter and only shows a toast, so the
                                    // list stays blank.
                                    if (response1.size() != 0) {
                                        mRlList.setAdapter(new NewOrderAdapter(mContext, response1));
                                    } else {
                                        ToastUtil.ToastShort(mContext, "没有查询到定制机活动");
                                    }
                                } else {
                                    ToastUtil.ToastShort(mContext, newOrderBean.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.ToastShort(mContext, "数据异常");
                            }
                        }

                        @Override
                        public void onError(Call call, okhttp3.Response response, Exception e) {
                            // The dismiss and toast are wrapped in their own try so that an
                            // exception from them is logged instead of thrown from the callback.
                            super.onError(call, response, e);
                            try {
                                getTipDialog().dismiss();
                                ToastUtil.ToastShort(mContext, "服务器异常");

                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject json, int type, String... strings) throws IOException, JSONException {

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
     * The back text and the back button share one action: both close the screen.
     */
    @OnClick({R.id.top_back_tv, R.id.top_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_tv:
            case R.id.top_back_btn:
                finish();
                break;
        }
    }
}
