/*
 * Shows the agent's terminal download records in a list and opens a detail screen when a row is
 * tapped. onCreate binds the views, then initData posts the stored username to the server. On a
 * "0000" reply, parseData fills mResponse and attaches a new AgentOutAdapter, which reads
 * mResponse directly. The static shouldRresh flag is set by AgentOutConfirmActivity after a
 * successful submission. When this screen restarts with the flag set, onRestart clears it, hides
 * the list and loads it again.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.AgentOutBean;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentOutActivity extends BaseActivity {
    private ListView mLv_agent_out;

    private QMUITipDialog tipDialog;
    private List<AgentOutBean.ResponseBean> mResponse;
    private LinearLayout ll_none;
    private TextView mTv_bank;
    /**
     * Static, so another activity can set it without a reference to this one. onRestart reads it
     * and resets it to false, so one submission triggers at most one reload.
     */
    public static boolean shouldRresh =false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_out);
        QMUIStatusBarHelper.translucent(this);
        initView();
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only a restart after the flag was set reloads. A plain return from the detail screen
        // keeps the list already shown.
        if(shouldRresh){
            shouldRresh=false;
            mTv_bank.setVisibility(View.GONE);
            mLv_agent_out.setVisibility(View.GONE);
            initData();
        }
    }

    /**
     * Shows the tip dialog, then posts asynchronously. The result reaches the views only through
     * the callback below.
     */
    private void initData() {
        getTipDialog().show();
        Map<String, String> params = new HashMap<>();
        params.put("username", BaseApplication.get("username", ""));
        // Both fields take the same stored "username" value, with "" if nothing is stored.
        params.put("agentNum", BaseApplication.get("username", ""));
        PostRequest p = (PostRequest) OkGo.post(URLManager.BASE_URL + "pmsmerchantpos/mercposData.action").params(params).isMultipart(true);
        p.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                getTipDialog().dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    // The code is checked here and again in parseData. A non-"0000" reply only
                    // shows its "msg" and leaves the current list as it is.
                    if (code.equals("0000")) {
                        AgentOutActivity.this.parseData(s);
                    } else {
                        ToastUtil.ToastShort(mContext, jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // If a body is not valid JSON after an earlier load, the list is made visible
                    // again. This matters after onRestart, which hid it before requesting.
                    if (mResponse != null) {
                        mLv_agent_out.setVisibility(View.VISIBLE);
                    }
                    showErr(getTipDialog());

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showErr(getTipDialog());
            }
        });
    }

    /**
     * Parses the whole body a second time with Gson and replaces the adapter on every call, so
     * rows always reflect the latest mResponse.
     */
    private void parseData(String response) {
        Gson gson = new Gson();
        AgentOutBean bean = gson.fromJson(response, AgentOutBean.class);
        if (bean.getCode().equals("0000")) {
            mResponse = bean.getResponse();
            mLv_agent_out.setAdapter(new AgentOutAdapter());
            // An empty list shows the ll_none placeholder instead of the ListView. For example, a
            // reply with "response": [] gives size 0, so ll_none is visible and the list is gone.
            if(mResponse.size()==0){
                ll_none.setVisibility(View.VISIBLE);
                mLv_agent_out.setVisibility(View.GONE);
            }else {
                ll_none.setVisibility(View.GONE);
                mLv_agent_out.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtil.ToastShort(this, bean.getMsg());
        }

    }

    @Override
    public void initView() {
        mLv_agent_out = (ListView) findViewById(R.id.lv_agent_out);
        ll_none = (LinearLayout)findViewById( R.id.ll_none );
        LinearLayout top_back_btn=(LinearLayout)findViewById(R.id.top_back_btn);
        top_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView topTitle =(TextView)findViewById(R.id.top_title);
        topTitle.setText("终端下装");
        mTv_bank =(TextView)findViewById(R.id.tv_bank);
    }

    @Override
    public void requestData(int type, String... args) throws IOException {

    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject response, int type, String... args) throws IOException, JSONException {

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
     * Row count and row data come straight from the outer mResponse. The adapter is only created
     * in parseData, after mResponse is assigned.
     */
    private class AgentOutAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mResponse.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            // Inflates a row and caches its three TextViews in a Holder only when no recycled view
            // is passed in. Reused rows take their Holder from the view tag.
            if (convertView == null) {
                convertView = View.inflate(AgentOutActivity.this, R.layout.agent_out_item, null);
                holder = new Holder();
                holder.out_merchnum = (TextView) convertView.findViewById(R.id.out_merchnum);
                holder.out_name = (TextView) convertView.findViewById(R.id.out_name);
                holder.out_time = (TextView) convertView.findViewById(R.id.out_time);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            final AgentOutBean.ResponseBean agentOutBean = mResponse.get(position);

            holder.out_merchnum.setText(agentOutBean.getMercNum());
            holder.out_name.setText(agentOutBean.getMercName());
            holder.out_time.setText(agentOutBean.getCreationdate());
            // The listener is set again on every bind because a recycled row may now show a
            // different record. The closure captures that position's bean.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long id = agentOutBean.getId();
                    Intent intent = new Intent(AgentOutActivity.this,AgentOutDetailActivity.class);
                    // The record id is passed as a long extra under "id".
                    intent.putExtra("id",id);
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }

    class Holder {
        TextView out_merchnum;
        TextView out_name;
        TextView out_time;
    }
}
