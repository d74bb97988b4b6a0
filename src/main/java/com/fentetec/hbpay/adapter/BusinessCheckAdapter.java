/*
 * Lists BusinessCheckBean requests, showing the SN, merchant name, merchant number and creation
 * time, with a pass button and a reject button on each row. Either button calls audit, which posts
 * the logged-in agent, the terminal, the merchant and the chosen status. audit encodes the JSON of
 * that map with Des3Util.encode and sends it as requestData. The reply's responseData is decoded
 * the same way and read as JSON. Its msg is always toasted, and a "0000" code triggers RefreshData
 * so the screen reloads the list.
 */
package com.fentetec.hbpay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.BusinessCheckBean;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Unbind requests waiting for this agent's audit. Each row passes or rejects its request through
 * pmsmercposremove/mercposAuditing ("status" 1 or 2); a success asks the screen to reload.
 */
public class BusinessCheckAdapter extends RecyclerView.Adapter<BusinessCheckAdapter.MyHolder> {
    private Context mContext;
    private List<BusinessCheckBean.ResponseBean> data;
    private RefreshData refreshData;

    public BusinessCheckAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<BusinessCheckBean.ResponseBean> data) {
        this.data = data;
    }

    public void setRefreshData(RefreshData refreshData) {
        this.refreshData = refreshData;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_business_check, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Declared final so that both button handlers audit the bean this row was bound with.
        final BusinessCheckBean.ResponseBean bean = data.get(position);
        holder.mSn.setText(bean.getPosNum());
        holder.mName.setText(bean.getMercName());
        holder.mNum.setText(bean.getMercNum());
        holder.mTime.setText(bean.getCreateTime());
        holder.mBtPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audit(bean, "1");
            }
        });
        holder.mBtReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audit(bean, "2");
            }
        });
    }

    private void audit(BusinessCheckBean.ResponseBean bean, String status) {
        HashMap<String, String> params = new HashMap<>();
        // The agent number comes from the value BaseApplication stores under "user". If nothing is
        // stored, the empty default is sent and the request still goes out.
        params.put("agentNum", BaseApplication.get("user", ""));
        params.put("posNum", bean.getPosNum());
        params.put("mercNum", bean.getMercNum());
        params.put("status", status);
        // This try covers building and sending the request, including the encoding step. A failure
        // here is only logged, and no toast is shown.
        try {
            OkGo.post(URLManager.BASE_URL + "pmsmercposremove/mercposAuditing.action")
                    .params("requestData", Des3Util.encode(new Gson().toJson(params)))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            try {
                                // The reply is decoded in two steps: the outer JSON gives
                                // responseData, and decoding that gives the inner JSON with code
                                // and msg. For example, a decoded {"code":"0000","msg":"..."}
                                // toasts the msg and then refreshes.
                                String decode = Des3Util.decode(new JSONObject(s).getString("responseData"));
                                JSONObject result = new JSONObject(decode);
                                ToastUtil.ToastShort(mContext, result.getString("msg"));
                                // The msg is toasted for every reply. The list is refreshed only
                                // on "0000" and only when a listener is set. A missing msg or code
                                // throws a JSONException, which ends up in the catch below.
                                if (result.getString("code").equals("0000") && refreshData != null) {
                                    refreshData.onRefreshData();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any failure to parse or decode the reply shows the same toast as
                                // a network error.
                                ToastUtil.ToastShort(mContext, "服务器异常");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // Calls the superclass first so that OkGo's default error handling
                            // still runs before the toast.
                            super.onError(call, response, e);
                            ToastUtil.ToastShort(mContext, "服务器异常");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A list that has not been set yet is treated as empty.
        return data == null ? 0 : data.size();
    }

    public interface RefreshData {
        void onRefreshData();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView mSn;
        TextView mName;
        TextView mNum;
        TextView mTime;
        Button mBtPass;
        Button mBtReject;

        MyHolder(View itemView) {
            super(itemView);
            mSn = (TextView) itemView.findViewById(R.id.sn);
            mName = (TextView) itemView.findViewById(R.id.name);
            mNum = (TextView) itemView.findViewById(R.id.num);
            mTime = (TextView) itemView.findViewById(R.id.time);
            mBtPass = (Button) itemView.findViewById(R.id.bt_pass);
            mBtReject = (Button) itemView.findViewById(R.id.bt_reject);
        }
    }
}
