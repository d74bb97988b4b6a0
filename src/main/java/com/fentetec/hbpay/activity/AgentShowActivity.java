/*
 * Agent lookup screen. On start, getData loads the logged-in user's agent list into mList and an
 * AgentListAdapter. Typing in the search field filters that list by agent number and slides it up.
 * Picking an item fills the field, hides the keyboard, slides the list down and calls
 * getAgentData, which posts the agent number and type and fills six statistic fields. The keyboard
 * appearing also slides the list up, and the back key first collapses a visible list before
 * leaving the screen.
 */
package com.fentetec.hbpay.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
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
import com.fentetec.hbpay.adapter.AgentListAdapter;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.AgentAllBean;
import com.fentetec.hbpay.entity.AgentDataBean;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.JsonUtil;
import com.fentetec.hbpay.utils.SoftKeyBoardListener;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代理活动查询
 */
public class AgentShowActivity extends BaseActivity implements AgentListAdapter.ItemClickListener {
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.bt_search)
    Button mBtSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.agent_list)
    RecyclerView mAgentList;
    private String mOrderBy = "desc";
    private String mColumnName = "storaged";
    @BindView(R.id.agent_rate)
    TextView mAgentRate;
    @BindView(R.id.agent_done)
    TextView mAgentDone;
    @BindView(R.id.agent_actived)
    TextView mAgentActived;
    @BindView(R.id.agent_in)
    TextView mAgentIn;
    @BindView(R.id.agent_tai)
    TextView mAgentTai;
    @BindView(R.id.agent_trans)
    TextView mAgentTrans;
    @BindView(R.id.imageView)
    ImageView mImageView;
    /**
     * Full agent list from the last successful getData. It is null until then, and the text filter
     * reads from it without modifying it.
     */
    private List<AgentAllBean.ResponseBean> mList;
    /**
     * Read from BaseApplication under "user", with an empty-string default; getData sends it as
     * agentNum.
     */
    private String mUser;// 当前登录用户代理人编号
    private AgentListAdapter mAgentListAdapter;
    /**
     * Read from the intent's "type" extra and sent with each getAgentData request.
     */
    private String mType;
    private LinearInterpolator linearInterpolator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_show);
        ButterKnife.bind(this);
        // initView must run first because it sets mUser and mType, which getData and later
        // requests send.
        initView();
        getData();
    }

    /**
     * position indexes the list the adapter passes in, which may be a filtered list rather than
     * mList. setText runs afterTextChanged while the list is still visible, so it filters without
     * re-expanding. Only afterwards does endAnim collapse the list; the reverse order would make
     * afterTextChanged see GONE and expand it again.
     */
    @Override
    public void onClick(int position, List<AgentAllBean.ResponseBean> list) {
        String agentNum = list.get(position).getAgentNum();
        mEtSearch.setText(agentNum);
        hideSoftWare();
        endAnim();
        getAgentData();
    }

    /**
     * Posts the trimmed search text as agentNum together with mType. A reply with code "0000" is
     * shown in the six statistic fields.
     */
    private void getAgentData() {
        getTipDialog().show();
        mAgentList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        OkGo.post(URLManager.BASE_URL + "PosActivation/agentActivityShow.action")
                .params("agentNum", mEtSearch.getText().toString().trim())
                .params("type", mType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The tip dialog is dismissed before any checks, so it closes on every
                        // successful transport reply.
                        getTipDialog().dismiss();
                        // When JsonUtil.checkCode rejects the reply, an error dialog shows its
                        // message and nothing is parsed.
                        if (!JsonUtil.checkCode(s)) {
                            ErrorDialogUtil.showDialog(mContext, JsonUtil.getMsg(s));
                            return;
                        }
                        System.out.println(s);
                        Gson gson = new Gson();
                        AgentDataBean agentBean = gson.fromJson(s, AgentDataBean.class);
                        String code = agentBean.getCode();
                        // Only code "0000" fills the fields; each value is appended to "" to get
                        // its string form. Any other code shows the server msg in a toast, or a
                        // generic server-error text when msg is empty.
                        if (code.equals("0000")) {
                            AgentDataBean.ResponseBean response1 = agentBean.getResponse();
                            mAgentRate.setText(response1.getRate() + "");
                            mAgentDone.setText(response1.getStandarded() + "");
                            mAgentActived.setText(response1.getActivation() + "");
                            mAgentIn.setText(response1.getStoraged() + "");
                            mAgentTai.setText(response1.getMonAverage() + "");
                            mAgentTrans.setText(response1.getTotalMon() + "");
                        } else {
                            String msg = agentBean.getMsg();
                            if (TextUtils.isEmpty(msg)) {
                                ToastUtil.ToastShort(mContext, "服务器异常,请稍后再试!");
                            } else {
                                ToastUtil.ToastShort(mContext, msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Transport failures go to showErr with the tip dialog instead of the
                        // success path.
                        showErr(getTipDialog());
                    }
                });
    }

    /**
     * 收起动画
     */
    private void endAnim() {
        // Moves the list from its own position to one full own-height below, sliding it down out
        // of view.
        TranslateAnimation tran = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        // With fillAfter false, the view is not held at the end offset once the animation stops.
        tran.setFillAfter(false);

        mAgentList.setVisibility(View.GONE);
        tran.setDuration(500);
        mAgentList.startAnimation(tran);
        tran.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the finished animation leaves the view's state controlled by visibility
                // alone.
                mAgentList.clearAnimation();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 展开动画
     */
    private void startAnim() {
        // Reverse of endAnim: starts one full own-height below and slides up into place.
        TranslateAnimation tran = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        tran.setFillAfter(false);

        // The list is made visible before animating so the slide-in is drawn.
        mAgentList.setVisibility(View.VISIBLE);
        tran.setDuration(500);
        mAgentList.startAnimation(tran);
        tran.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mAgentList.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        mUser = BaseApplication.get("user", "");
        // Showing the keyboard expands the list. Hiding it does nothing, so the list stays open
        // until an item is picked or back is pressed.
        SoftKeyBoardListener.setListener(mContext, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
                startAnim();
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
        mTopTitle.setText("代理活动查询");
        mType = getIntent().getStringExtra("type");
        mAgentList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so the keyboard closes as soon as
                // the user starts dragging the list.
                if (newState == 1) {
                    hideSoftWare();
                }
            }
        });
        /**
         * 设置代理人变化监听器
         */
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text hides the delete icon. Non-empty text shows it and expands the list
                // if it is collapsed.
                if (TextUtils.isEmpty(editable.toString())) {
                    mIvDelete.setVisibility(View.GONE);
                } else {
                    mIvDelete.setVisibility(View.VISIBLE);
                    if (mAgentList.getVisibility() == View.GONE) {
                        startAnim();
                    }
                }
                // Case-sensitive substring match on agent number; for example, "12" keeps "A1203"
                // and "123" but drops "A13". Empty text matches every entry, so clearing the field
                // restores the full list. The filter is skipped while mList or mAgentListAdapter
                // is null, which includes the failure branch of getData.
                List<AgentAllBean.ResponseBean> filterList = new ArrayList<>();
                if (mList != null && mAgentListAdapter != null) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getAgentNum().contains(editable.toString())) {
                            filterList.add(mList.get(i));
                        }
                    }
                    // Only the adapter's data is replaced; mList keeps the full set for the next
                    // keystroke.
                    mAgentListAdapter.setData(filterList);
                    mAgentListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Any exception is printed and swallowed, so a failed hide never interrupts the caller.
     */
    private void hideSoftWare() {
        try {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // With the list open, back only collapses it; a second back press leaves the screen.
        if (mAgentList.getVisibility() == View.VISIBLE) {
            endAnim();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void requestData(int tag, String... params) throws IOException {
    }

    /**
     * 获取代理人列表接口
     */
    private void getData() {
        getTipDialog().show();
        mAgentList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Sends the logged-in user's number as agentNum to fetch the agents available for lookup.
        OkGo.post(URLManager.BASE_URL + "PosActivation/selAgentInfo.action")
                .params("agentNum", mUser)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getTipDialog().dismiss();
                        if (!JsonUtil.checkCode(s)) {
                            ErrorDialogUtil.showDialog(mContext, JsonUtil.getMsg(s));
                            return;
                        }
                        System.out.println(s);
                        Gson gson = new Gson();
                        AgentAllBean allBean = gson.fromJson(s, AgentAllBean.class);
                        String code = allBean.getCode();
                        // On "0000" the list is stored. An empty list leaves no adapter set, so
                        // mAgentListAdapter stays null and filtering stays off. The first
                        // non-empty reply creates the adapter with this activity as click
                        // listener; a later reply only notifies the existing adapter.
                        if (code.equals("0000")) {
                            mList = allBean.getResponse();
                            if (mList.size() != 0) {
                                if (mAgentListAdapter == null) {
                                    mAgentListAdapter = new AgentListAdapter(mContext);
                                    mAgentListAdapter.setItemClickListener(AgentShowActivity.this);
                                    mAgentListAdapter.setData(mList);
                                    mAgentList.setAdapter(mAgentListAdapter);
                                } else {
                                    mAgentListAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {// 未返回列表的情况
                            // Builds a one-row list whose agent number is the server message and
                            // whose name is empty. It is shown through a separate adapter with no
                            // click listener, so the row does nothing when tapped.
                            // mAgentListAdapter stays null, so typing does not filter afterwards.
                            AgentListAdapter agentListAdapter = new AgentListAdapter(mContext);
                            List<AgentAllBean.ResponseBean> list = new ArrayList<>();
                            AgentAllBean.ResponseBean responseBean = new AgentAllBean.ResponseBean();
                            responseBean.setAgentName("");
                            responseBean.setAgentNum(allBean.getMsg());
                            list.add(responseBean);
                            agentListAdapter.setData(list);
                            mAgentList.setAdapter(agentListAdapter);
                            ToastUtil.ToastShort(mContext, allBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showErr(getTipDialog());
                    }
                });
    }

    @Override
    public void processBusinessWork(final Activity context, JSONObject response, int TAG, String... params) throws IOException, JSONException {

    }

    /**
     * The on-screen back button finishes immediately, unlike the back key, which collapses an open
     * list first. Clearing the text through the delete icon triggers afterTextChanged, which hides
     * the icon and restores the full list.
     */
    @OnClick({R.id.top_back_btn, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.iv_delete:
                mEtSearch.setText("");
                break;
        }
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }
}
