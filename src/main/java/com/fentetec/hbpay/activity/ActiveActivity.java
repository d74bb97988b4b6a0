/*
 * Looks up the customized-machine activities for one merchant number. The search button checks
 * that the input is not blank, then requestData posts mercNum through XutilsHttp while a loading
 * dialog is shown. onSuccess passes the raw body to parseData, which maps it to ActiveBean with
 * Gson. A code other than "0000" opens a PromptDialog with the server message; "0000" fills the
 * RecyclerView with the rows, or shows the empty text when there are none. The input field also
 * clears itself when its right-hand icon is tapped.
 */
package com.fentetec.hbpay.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.DingAdapter;
import com.fentetec.hbpay.config.AppLog;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.ActiveBean;
import com.fentetec.hbpay.utils.DialogUtils;
import com.fentetec.hbpay.utils.PromptDialog;
import com.fentetec.hbpay.utils.ToastUtil;
import com.fentetec.hbpay.utils.XutilsHttp;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//定制机活动
public class ActiveActivity extends BaseActivity {
    private DingAdapter mDingAdapter;
    private RecyclerView mAgent_lv;
    /**
     * A new PromptDialog is created for each failed response.
     */
    private PromptDialog mPromptDialog;
    private TextView mTv_empty;
    private TextView mAgent_num, mMer_num, mTransamt, mActive_name, mActive_target, mActive_out, mStatus, mMer_name, mStart, mEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active);
        initView();
    }

    /**
     * This field is assigned in initView, so requestData reads it only after initView has run from
     * onCreate.
     */
    EditText et_merchant_num;

    @Override
    public void requestData() {
        super.requestData();
        // getDialog creates the loading dialog lazily on first use, so later searches reuse the
        // same instance. Both the success and the failure callbacks dismiss it.
        getDialog().show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("mercNum", et_merchant_num.getText().toString().trim());
        XutilsHttp.post(params, URLManager.BASE_URL + "pmsmerchantinfo/findActivitySubByMercNum.action", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                getDialog().dismiss();
                try {
                    parseData(responseInfo.result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                AppLog.i(TAG, msg);
                getDialog().dismiss();
                ToastUtil.ToastShort(mContext, "服务器连接异常，请稍候再试");
            }
        });
    }

    private void parseData(String s) throws JSONException {

        System.out.println(s);
        Gson gson = new Gson();
        ActiveBean bean = gson.fromJson(s, ActiveBean.class);
        // The two code checks are independent. A non-"0000" response only opens the dialog and
        // leaves the list and empty text as they were.
        if (!bean.getCode().equals("0000")) {

            mPromptDialog = new PromptDialog(ActiveActivity.this).setDialogType(0).setAnimationEnable(true);
            mPromptDialog.setCanceledOnTouchOutside(false);
            mPromptDialog.setTitleText("定制机活动");
            mPromptDialog.setContentText(bean.getMsg());
            mPromptDialog.setPositiveListener("确定", new PromptDialog.OnPositiveListener() {
                @Override
                public void onClick(PromptDialog dialog) {
                    dialog.dismiss();
                    // The dialog passed to the listener and mPromptDialog are the same instance,
                    // so both calls close one dialog.
                    mPromptDialog.dismiss();
                }
            });
            mPromptDialog.show();
        }


        if (bean.getCode().equals("0000")) {
            List<ActiveBean.Response1Bean> r = bean.getResponse1();
            // For example, 3 rows show the toast "查询到 3 条定制机活动", hide the empty text and make the
            // list visible.
            if (r.size() != 0) {
                ToastUtil.ToastShort(ActiveActivity.this, "查询到 " + r.size() + " 条定制机活动");
                mTv_empty.setVisibility(View.GONE);
                mAgent_lv.setVisibility(View.VISIBLE);
                // The vertical layout manager is set only on the first non-empty result; later
                // results just replace the adapter.
                if (mDingAdapter == null) {
                    mDingAdapter = new DingAdapter(ActiveActivity.this, r);
                    mAgent_lv.setLayoutManager(new LinearLayoutManager(ActiveActivity.this, LinearLayoutManager.VERTICAL, false));
                    mAgent_lv.setAdapter(mDingAdapter);
                } else {
                    // the adapter holds the previous result list, so show the new one
                    mDingAdapter = new DingAdapter(ActiveActivity.this, r);
                    mAgent_lv.setAdapter(mDingAdapter);
                }

            } else {
                mTv_empty.setVisibility(View.VISIBLE);
                mAgent_lv.setVisibility(View.GONE);
            }
        }

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        TextView title = (TextView) this.findViewById(R.id.top_title);
        mTv_empty = (TextView) findViewById(R.id.tv_empty);
        mAgent_lv = (RecyclerView) findViewById(R.id.agent_lv);

        title.setText("定制机活动");
        this.findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button search = (Button) this.findViewById(R.id.search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!et_merchant_num.getText().toString().trim().equals(""))
                    requestData();
                else {
                    Toast.makeText(ActiveActivity.this, "请输入商户号",Toast.LENGTH_SHORT).show();
                }
            }
        });

        et_merchant_num = (EditText) this.findViewById(R.id.et_merchant_num);
        // The listener returns false in every case, so the EditText still handles the touch itself
        // (focus, cursor) even when the clear icon is hit.
        et_merchant_num.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getCompoundDrawables returns the left, top, right and bottom drawables in that
                // order, so index 2 is the right-hand icon.
                Drawable drawable = et_merchant_num.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // A tap counts as hitting the icon when x is past width minus right padding minus
                // icon width. For example, width 600, padding 20 and icon 40 give a threshold of x
                // > 540.
                if (event.getX() > et_merchant_num.getWidth()
                        - et_merchant_num.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    et_merchant_num.setText("");
                }
                return false;

            }
        });
    }

    @Override
    public void requestData(int type, String... strings) throws IOException {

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
        // dialog is inherited from BaseActivity and is built only once per activity instance.
        if (dialog == null) {
            dialog = DialogUtils.loading(this);
        }
        return dialog;
    }


}
