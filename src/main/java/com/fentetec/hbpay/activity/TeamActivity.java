/*
 * Shows a team summary screen with three rows of figures, one each for the current day, month and
 * year, each filled from its own server request. initView sets the title and the date labels, then
 * calls getTrans with types 1, 2 and 3. Each call picks an endpoint by type and posts the agent
 * number. On a "0000" reply it writes five values into the matching row of text views. The three
 * requests run independently, so the rows can fill in any order.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.TeamBean;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamActivity extends BaseActivity {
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
    Toolbar toolbar;
    /**
     * Row 1 text views are filled from the type-1 (by-day) reply; the tv2 group takes type 2
     * (by-month) and the tv3 group takes type 3 (by-year).
     */
    @BindView(R.id.tv1_mount)
    TextView tv1Mount;
    @BindView(R.id.tv1_profit)
    TextView tv1Profit;
    @BindView(R.id.tv1_active)
    TextView tv1Active;
    @BindView(R.id.tv1_merchantCount)
    TextView tv1MerchantCount;
    @BindView(R.id.tv1_agentCount)
    TextView tv1AgentCount;
    @BindView(R.id.tv2_mount)
    TextView tv2Mount;
    @BindView(R.id.tv2_profit)
    TextView tv2Profit;
    @BindView(R.id.tv2_active)
    TextView tv2Active;
    @BindView(R.id.tv2_merchantCount)
    TextView tv2MerchantCount;
    @BindView(R.id.tv2_agentCount)
    TextView tv2AgentCount;
    @BindView(R.id.tv3_mount)
    TextView tv3Mount;
    @BindView(R.id.tv3_profit)
    TextView tv3Profit;
    @BindView(R.id.tv3_active)
    TextView tv3Active;
    @BindView(R.id.tv3_merchantCount)
    TextView tv3MerchantCount;
    @BindView(R.id.tv3_agentCount)
    TextView tv3AgentCount;

    /**
     * Left empty; this screen fetches its data through getTrans instead.
     */
    @Override
    public void requestData(int type, String... args) throws Exception {

    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject response, int type, String... args) throws IOException, JSONException {

    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public void initView() {
        mTopBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopTitle.setText("团队");
        // Date.getDate is the day of the month, getMonth counts from 0 so 1 is added, and getYear
        // counts years from 1900 so 1900 is added; in March getMonth returns 2 and the label shows
        // 3 with the month suffix.
        tv_day.setText(new Date().getDate() + "日");
        tv_month.setText((new Date().getMonth() + 1) + "月");
        tv_year.setText((new Date().getYear() + 1900) + "年");
        // Type 1 fills the tv1 row from the by-day endpoint, type 2 fills the tv2 row by month,
        // and type 3 fills the tv3 row by year.
        getTrans(1);
        getTrans(2);
        getTrans(3);
    }

    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_year)
    TextView tv_year;


    /**
     * Requests one period's totals. Type 1 selects the by-day endpoint, 2 selects by-month, and
     * any other value selects by-year; the same type then picks which row the reply fills. The
     * JSON {"agentNum": ...} is passed through Des3Util.encode and sent as the requestData form
     * field.
     */
    private void getTrans(final int type) {
        // Shown before each request; it is dismissed on success, or handed to showErr on a network
        // error.
        getTipDialog().show();
        HashMap<String, String> map = new HashMap<>();
        // This is the value stored under the key user, with the empty string as the fallback when
        // nothing is stored.
        map.put("agentNum", BaseApplication.get("user", ""));
        String jsonString = new Gson().toJson(map);
        String url = null;
        if (type == 1) {
            url = URLManager.BASE_URL + "teamManager/transCountByDay.action";
        } else if (type == 2) {
            url = URLManager.BASE_URL + "teamManager/transCountByMonth.action";
        } else {
            url = URLManager.BASE_URL + "teamManager/transCountByYear.action";
        }
        try {
            OkGo.post(url)
                    .params("requestData", Des3Util.encode(jsonString))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String body, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                // The reply body is JSON whose responseData string is run through
                                // Des3Util.decode and then parsed into TeamBean; a missing field
                                // or bad JSON falls into the catch blocks below, which show a
                                // parse-failure toast.
                                String responseData = jsonObject.getString("responseData");
                                String decode = Des3Util.decode(responseData);
                                System.out.println(decode);
                                TeamBean teamBean = new Gson().fromJson(decode, TeamBean.class);
                                // Only code 0000 updates a row; any other code shows the server's
                                // msg and leaves the row as it was.
                                if (teamBean.getCode().equals("0000")) {
                                    TeamBean.ResponseBean response1 = teamBean.getResponse();
                                    // type is captured from the enclosing call, so each callback
                                    // writes only its own row, even when the three replies arrive
                                    // out of order.
                                    if (type == 1) {
                                        tv1Active.setText(response1.getActiveCount());
                                        tv1MerchantCount.setText(response1.getMerchantCount());
                                        tv1AgentCount.setText(response1.getAgentCount());
                                        tv1Profit.setText(response1.getProfit());
                                        tv1Mount.setText(response1.getAmount());
                                    } else if (type == 2) {
                                        tv2Active.setText(response1.getActiveCount());
                                        tv2MerchantCount.setText(response1.getMerchantCount());
                                        tv2AgentCount.setText(response1.getAgentCount());
                                        tv2Profit.setText(response1.getProfit());
                                        tv2Mount.setText(response1.getAmount());
                                    } else {
                                        tv3Active.setText(response1.getActiveCount());
                                        tv3MerchantCount.setText(response1.getMerchantCount());
                                        tv3AgentCount.setText(response1.getAgentCount());
                                        tv3Profit.setText(response1.getProfit());
                                        tv3Mount.setText(response1.getAmount());
                                    }
                                } else {
                                    ToastUtil.ToastShort(TeamActivity.this, teamBean.getMsg());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtil.ToastShort(TeamActivity.this, "数据解析失败");
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                ToastUtil.ToastShort(TeamActivity.this, "数据解析失败");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // Runs the base callback first, then passes the tip dialog to showErr.
                            super.onError(call, response, e);
                            showErr(getTipDialog());
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Dialog getDialog() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team);
        ButterKnife.bind(this);
        initView();
    }
}
