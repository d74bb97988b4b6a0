/*
 * Lists, in a vertical RecyclerView, one row per patch-list entry parsed from the "data" extra,
 * showing the entry's event number and its cash amount followed by 元. All the work happens in
 * initView during onCreate. requestData and processBusinessWork are empty, so the screen sends no
 * request of its own. Both back views simply finish the screen.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.entity.AgentManageDetailBean;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

/**
 * 活动返现 of a sub-agent: shows the cash-back amount of each activity from the agent detail that
 * ManageAgentDetailActivity hands over as the "data" extra (the decoded agentManageDetail reply).
 */
public class AddFanActivity extends BaseActivity {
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
    @BindView(R.id.rl_list)
    RecyclerView rl_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fan);
        // Binding has to follow setContentView because the bound views come from that layout, and
        // initView then uses them.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        mTopTitle.setText("活动返现");
        rl_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        try {
            // A missing extra, malformed JSON or a null response throws here; the exception is
            // logged and the list gets no adapter, so it shows nothing.
            AgentManageDetailBean bean = new Gson().fromJson(getIntent().getStringExtra("data"), AgentManageDetailBean.class);
            rl_list.setAdapter(new PatchAdapter(bean.getResponse().getPatchList()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.top_back_tv, R.id.top_back_btn})
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void requestData(int type, String... otherData) {
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject jb, int type, String... otherData) {
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    /** One row per activity: its number and its cash-back amount. */
    private class PatchAdapter extends RecyclerView.Adapter<PatchAdapter.Holder> {
        private final List<AgentManageDetailBean.ResponseBean.PatchListBean> data;

        PatchAdapter(List<AgentManageDetailBean.ResponseBean.PatchListBean> data) {
            this.data = data;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent but not attached, so the RecyclerView adds and sizes the
            // row itself.
            return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_name_num, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.name.setText(data.get(position).getEventNum());
            // The amount is turned into text by concatenation, so an amount of 50 shows as 50元.
            holder.num.setText(data.get(position).getCashAmount() + "元");
        }

        @Override
        public int getItemCount() {
            // A reply without a patch list counts as zero rows instead of failing.
            return data == null ? 0 : data.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView name;
            TextView num;

            Holder(View itemView) {
                // Each holder looks up its two views once and reuses them on every rebind.
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.name);
                num = (TextView) itemView.findViewById(R.id.num);
            }
        }
    }
}
