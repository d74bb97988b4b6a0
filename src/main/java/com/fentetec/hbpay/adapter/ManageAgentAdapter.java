/*
 * Lists terminal records from ManageAgentBean, one row per record, and lets the user submit an
 * unbind request for a row. onBindViewHolder fills the row and wires its submit button: for a
 * "zthdj" row whose status is not "false", a click first posts to searchEvent and shows a
 * MinDialog of the returned events, and the chosen event number goes on to cancelAgent; any other
 * row goes to cancelAgent directly with an empty event number. cancelAgent asks for confirmation,
 * posts to commitPos and then calls the onRefreshData callback. Each request sends Gson-built
 * JSON, encoded by Des3Util, under requestData and decodes the reply's responseData. A single
 * lazily built loading dialog from getTipDialog is shown during each request and dismissed in its
 * callbacks.
 */
package com.fentetec.hbpay.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.AgentAllBean;
import com.fentetec.hbpay.entity.EventListBean;
import com.fentetec.hbpay.entity.ManageAgentBean;
import com.fentetec.hbpay.utils.ColorDialog;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.ToastUtil;
import com.fentetec.hbpay.view.MinDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class ManageAgentAdapter extends RecyclerView.Adapter<ManageAgentAdapter.MyHolder> {

    /**
     * Used to inflate rows and to build every dialog and toast the adapter shows.
     */
    public Context mContext;
    /**
     * Kept by reference, not copied; getItemCount and onBindViewHolder read it directly, so
     * changes made by the caller appear only after the adapter is notified.
     */
    private List<ManageAgentBean.ResponseBean> data;
    private ItemClickListener mItemClickListener;
    private final String businessType;
    /**
     * Optional; both calls to it are preceded by a null check, so leaving it unset is allowed.
     */
    private onRefreshData onRefreshData;

    public ManageAgentAdapter(Context context, List<ManageAgentBean.ResponseBean> response, String businessType) {
        this.mContext = context;
        this.data = response;
        this.businessType = businessType;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row root's layout params are applied.
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.manage_agent_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, @SuppressLint("RecyclerView") int position) {
        // Sent to commitPos as isJoinEvent: "yes" only for a zthdj row whose status is not null or
        // "false", "no" for every other row.
        String isJoinEvent = "no";
        final ManageAgentBean.ResponseBean responseBean = data.get(position);
        // getPosMold() must be non-null, or equals() throws here. A null status counts as
        // "false", as it does when the status is sent. Every branch sets the visibility
        // of rl_money, rl_end, rl_jihuo and rl_huodong because holders are recycled and would
        // otherwise keep another row's state.
        if (responseBean.getPosMold().equals("zthdj")) {
            if (responseBean.getStatus() == null || responseBean.getStatus().equals("false")) {
                isJoinEvent = "no";
                holder.rl_end.setVisibility(View.GONE);
                holder.mTvStatus.setText("未激活");
                holder.rl_money.setVisibility(View.GONE);
            } else {
                isJoinEvent = "yes";
                holder.rl_money.setVisibility(View.VISIBLE);
                holder.tv_money.setText(responseBean.getTransAmount());
                holder.mTvStatus.setText("已激活");
                holder.rl_end.setVisibility(View.VISIBLE);
                holder.mTvEndTime.setText(responseBean.getEndTime());
            }
            holder.rl_jihuo.setVisibility(View.VISIBLE);
            holder.rl_huodong.setVisibility(View.VISIBLE);
            holder.mTvFrim.setText(responseBean.getPosVendorName());
            holder.mTvModel.setText(responseBean.getPosModel());
            holder.mTvSn.setText(responseBean.getPosNum());
            // Example: event name A and child event name B show as "A (B)"; a null child name
            // shows as "A (null)" through string concatenation.
            holder.mSportType.setText(responseBean.getEventName() + " (" + responseBean.getChildEventName() + ")");
            holder.mDeviceType.setText(responseBean.getPosOrigin());
        } else {
            holder.rl_money.setVisibility(View.GONE);
            isJoinEvent = "no";
            holder.mTvFrim.setText(responseBean.getPosVendorName());
            holder.mTvModel.setText(responseBean.getPosModel());
            holder.mTvSn.setText(responseBean.getPosNum());
            holder.mDeviceType.setText(responseBean.getPosOrigin());
            holder.rl_end.setVisibility(View.GONE);
            holder.rl_jihuo.setVisibility(View.GONE);
            holder.rl_huodong.setVisibility(View.GONE);
        }

        // Copied into an effectively final local so the anonymous click listener can capture it.
        String finalIsJoinEvent = isJoinEvent;
        holder.mBtSubmit.setOnClickListener(new View.OnClickListener() {

            // One field per listener instance, so per bind; it holds the event number chosen in
            // the dialog before it is handed to cancelAgent.
            private String mEventNum;

            @Override
            public void onClick(View view) {
                // The same test as in the bind step, repeated at click time on the captured
                // responseBean; only this case asks the server for events before confirming.
                if (responseBean.getPosMold().equals("zthdj") && responseBean.getStatus() != null && !responseBean.getStatus().equals("false")) {
                    getTipDialog().show();
                    final HashMap<String, String> eventParams = new HashMap<>();
                    eventParams.put("agentNum", BaseApplication.get("user", ""));
                    eventParams.put("mercNum", responseBean.getMercNum());
                    eventParams.put("posNum", responseBean.getPosNum());
                    eventParams.put("posbNum", responseBean.getPosbNum());
                    eventParams.put("eventNum", responseBean.getEventNum());
                    eventParams.put("type", "2");
                    final String eventData = new Gson().toJson(eventParams);
                    LogUtils.d(eventData);
                    try {
                        // The parameter map is encoded with Des3Util and sent as the single form
                        // field requestData; the reply is read below as JSON carrying the encoded
                        // answer under responseData.
                        PostRequest postRequest = OkGo.post(URLManager.BASE_URL + "pmsevent/searchEvent.action")
                                .params("requestData", Des3Util.encode(eventData));
                        postRequest.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // Dismissed before parsing, so the loading dialog closes whatever
                                // the reply contains.
                                getTipDialog().dismiss();
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    String result = jsonObject.getString("responseData");
                                    String decode = Des3Util.decode(result);
                                    LogUtils.d(decode);
                                    EventListBean eventListBean = new Gson().fromJson(decode, EventListBean.class);
                                    String code = eventListBean.getCode();
                                    // If the reply has no code, equals throws and the catch below
                                    // shows the generic server error toast instead.
                                    if (code.equals("0000")) {
                                        List<EventListBean.ResponseBean> events = eventListBean.getResponse();
                                        if (events == null || events.size() == 0) {
                                            ToastUtil.ToastShort(mContext, "没有查询到数据");
                                            return;
                                        }

                                        // Let the user pick the event to join
                                        MinDialog minDialog = new MinDialog(mContext);
                                        minDialog.setTitle("活动类型");
                                        // Names are added in events order, so the position
                                        // passed to Yes indexes straight back into events.
                                        List<String> eventNames = new ArrayList<>();
                                        for (int i = 0; i < events.size(); i++) {
                                            eventNames.add(events.get(i).getEventName());
                                        }
                                        minDialog.setData(eventNames);
                                        minDialog.setMessageListener(new MinDialog.MessageListener() {
                                            @Override
                                            public void Yes(String s, int position) {
                                                mEventNum = events.get(position).getEventNum();
                                                // Passes the chosen event's number on as
                                                // joinEventNum, together with the isJoinEvent value
                                                // fixed at bind time.
                                                cancelAgent(mEventNum, finalIsJoinEvent,responseBean);
                                            }

                                            @Override
                                            public void No() {

                                            }
                                        });
                                        minDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialogInterface) {
                                            }
                                        });
                                        minDialog.show();
                                    } else {
                                        ToastUtil.ToastShort(mContext, eventListBean.getMsg());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.ToastShort(mContext, "服务器异常");
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                getTipDialog().dismiss();
                                ToastUtil.ToastShort(mContext, "服务器异常");
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Rows other than active zthdj ones skip the event query; joinEventNum is sent
                    // as an empty string.
                    cancelAgent("", finalIsJoinEvent, responseBean);
                }
            }
        });
    }

    /**
     * Shows a confirmation dialog and, only when the positive button is pressed, posts the unbind
     * request to commitPos; pressing cancel or dismissing the dialog sends nothing. num becomes
     * joinEventNum and isJoinEvent is passed through unchanged, while the other fields come from
     * responseBean and the stored user.
     */
    private void cancelAgent(String num, String isJoinEvent, ManageAgentBean.ResponseBean responseBean) {
        ColorDialog mDialog = new ColorDialog(mContext);
        mDialog.setTitle("终端解绑");
        mDialog.setContentText("确定要提交吗？")
                .setAnimationEnable(true)
                .setColor(ContextCompat.getColor(mContext, R.color.white))
                .setCancelable(true);
        mDialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                // The confirmation closes before the loading dialog opens, so only one of them is
                // on screen at a time.
                dialog.dismiss();
                getTipDialog().show();
                final HashMap<String, String> params = new HashMap<>();
                params.put("agentNum", BaseApplication.get("user", ""));
                params.put("posNum", responseBean.getPosNum());
                params.put("mercNum", responseBean.getMercNum());
                params.put("posbNum", responseBean.getPosbNum());
                params.put("posOrigin", responseBean.getPosOrigin());
                params.put("isJoinEvent", isJoinEvent);
                params.put("eventNum", responseBean.getEventNum());
                params.put("joinEventNum", num);
                params.put("posMold", responseBean.getPosMold());
                try {
                    // Any value other than "false" is sent as "true", e.g. "1" becomes "true"; a
                    // null status reaches the catch through equals.
                    String status = responseBean.getStatus();
                    if (status.equals("false")) {
                        params.put("status", status);
                    } else {
                        params.put("status", "true");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    params.put("status", "false");
                }
                String s = new Gson().toJson(params);
                LogUtils.d(s);
                try {
                    PostRequest postRequest = OkGo.post(URLManager.BASE_URL + "pmsmercposremove/commitPos.action")
                            .params("requestData", Des3Util.encode(s));
                    postRequest.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String result = jsonObject.getString("responseData");
                                String decode = Des3Util.decode(result);
                                LogUtils.d(decode);
                                // Unlike the searchEvent reply, the decoded text is read as a
                                // plain JSONObject here, needing only code and msg.
                                JSONObject decodeObj = new JSONObject(decode);
                                if (decodeObj.getString("code").equals("0000")) {
                                    ToastUtil.ToastShort(mContext, decodeObj.getString("msg"));
                                    if (onRefreshData != null) {
                                        onRefreshData.onFresh();
                                    }
                                } else {
                                    // On a non-"0000" code the server message is shown in an alert
                                    // and the list is not refreshed.
                                    ErrorDialogUtil.showAlertDialog(mContext, decodeObj.getString("msg"));
                                }
                            } catch (Exception e) {
                                // A reply that cannot be parsed still triggers a refresh, so the
                                // rows are reloaded even when the outcome is unknown.
                                e.printStackTrace();
                                ToastUtil.ToastShort(mContext, "服务器异常");
                                if (onRefreshData != null) {
                                    onRefreshData.onFresh();
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getTipDialog().dismiss();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Replaces any earlier callback; passing null turns the refresh off.
     */
    public void setonRefreshData(ManageAgentAdapter.onRefreshData onRefresh) {
        this.onRefreshData = onRefresh;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * ManageAgentAdapter$MyHolder_ViewBinding, so every annotated id must exist in
     * manage_agent_item or binding throws.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_frim)
        TextView mTvFrim;
        @BindView(R.id.tv_model)
        TextView mTvModel;
        @BindView(R.id.tv_sn)
        TextView mTvSn;
        @BindView(R.id.device_type)
        TextView mDeviceType;
        @BindView(R.id.sport_type)
        TextView mSportType;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_end_time)
        TextView mTvEndTime;
        @BindView(R.id.bt_submit)
        Button mBtSubmit;
        @BindView(R.id.ll_content)
        LinearLayout mLlContent;
        @BindView(R.id.rl_end)
        RelativeLayout rl_end;
        @BindView(R.id.rl_jihuo)
        RelativeLayout rl_jihuo;
        @BindView(R.id.rl_huodong)
        RelativeLayout rl_huodong;
        @BindView(R.id.rl_money)
        RelativeLayout rl_money;
        @BindView(R.id.tv_money)
        TextView tv_money;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A single loading dialog per adapter, shared by the event query and the commit request, and
     * created on first use.
     */
    private QMUITipDialog tipDialog;

    public QMUITipDialog getTipDialog() {
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(mContext)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载...")
                    .create();
            // Neither an outside touch nor the back key can close it, so it stays until a request
            // callback dismisses it.
            tipDialog.setCanceledOnTouchOutside(false);
            tipDialog.setCancelable(false);
        }
        return tipDialog;
    }

    @Override
    public int getItemCount() {
        // data must be non-null; an empty list shows no rows.
        return data.size();
    }

    public interface ItemClickListener {
        void onClick(int position, List<AgentAllBean.ResponseBean> bean);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Called after commitPos returns code "0000", or when its reply cannot be read.
     */
    public interface onRefreshData {
        void onFresh();
    }
}
