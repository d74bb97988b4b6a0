/*
 * Runs the home screen: a rotating banner pager with indicator dots, a notice marquee, monthly
 * team figures, a badge count on a function grid, and a horizontal list of promotional items.
 * onCreateView inflates and binds the layout, and onActivityCreated then calls initView and starts
 * five asynchronous POST requests whose callbacks fill the bound views. Three of them send a JSON
 * body passed through Des3Util.encode under "requestData" and read "responseData" back through
 * Des3Util.decode, while all five treat only a "code" of "0000" as success. The banner list images
 * is shared by the banner callback, the pager adapter and mHandler, which keeps advancing the
 * pager once the banner loads.
 */
package com.fentetec.hbpay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.activity.AgentCancelActivity;
import com.fentetec.hbpay.activity.AgentInActivity;
import com.fentetec.hbpay.activity.AgentManageActivity;
import com.fentetec.hbpay.activity.AgentOutActivity;
import com.fentetec.hbpay.activity.AgentStockActivity;
import com.fentetec.hbpay.activity.BusinessCheckActivity;
import com.fentetec.hbpay.activity.BusinessManageActivity;
import com.fentetec.hbpay.activity.DataAgentActivity;
import com.fentetec.hbpay.activity.DataBusinessActivity;
import com.fentetec.hbpay.activity.DataMangeActivity;
import com.fentetec.hbpay.activity.ManageAddActivity;
import com.fentetec.hbpay.activity.SysMsgActivity;
import com.fentetec.hbpay.activity.MinusProfitActivity;
import com.fentetec.hbpay.activity.NewAgentJoinActivity;
import com.fentetec.hbpay.activity.NewMerchantsJoinActivity;
import com.fentetec.hbpay.activity.NewOrderActivity;
import com.fentetec.hbpay.activity.OpenActivity;
import com.fentetec.hbpay.activity.ProfitMangeActivity;
import com.fentetec.hbpay.activity.ReboundActivity;
import com.fentetec.hbpay.activity.SearchOrderActivity;
import com.fentetec.hbpay.activity.SearchProfitActivity;
import com.fentetec.hbpay.activity.ShareActivity;
import com.fentetec.hbpay.activity.SignActivity;
import com.fentetec.hbpay.activity.StockCancelActivity;
import com.fentetec.hbpay.activity.TeamActivity;
import com.fentetec.hbpay.activity.TerminalManageActivity;
import com.fentetec.hbpay.activity.TransManageActivity;
import com.fentetec.hbpay.activity.VideoAuthenticationActivity;
import com.fentetec.hbpay.activity.WebPageActivity;
import com.fentetec.hbpay.adapter.GrideAdapter;
import com.fentetec.hbpay.adapter.MainBusinessAdapter;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.MainImageBean;
import com.fentetec.hbpay.entity.MessageBean;
import com.fentetec.hbpay.entity.ShareListBean;
import com.fentetec.hbpay.entity.ShareUploadBean;
import com.fentetec.hbpay.entity.TeamBean;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.FixedSpeedScroller;
import com.fentetec.hbpay.utils.MarqueTextView;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页fragment
 */
public class MainFragment extends Fragment {

    @BindView(R.id.iv_dot_now)
    ImageView mIvDotNow;

    /**
     * Holds one indicator ImageView per banner entry, added by getImage; onPageSelected reads
     * child i as the dot for images index i, so the two must stay in the same order.
     */
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    @BindView(R.id.view_one)
    View mViewOne;
    @BindView(R.id.view_three)
    View mViewThree;
    @BindView(R.id.view_two)
    View mViewTwo;
    @BindView(R.id.function_vp)
    ViewPager function_vp;
    /**
     * Filled by getList and shown only when that request returns a non-empty list; otherwise it is
     * hidden and llNone is shown.
     */
    @BindView(R.id.rl_main_business)
    RecyclerView mRlMainBusiness;

    @BindView(R.id.tv_detail)
    TextView tv_detail;
    /**
     * tv_month, tv_profit and the two count views below are written from the transCountByMonth
     * response in getTrans.
     */
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_profit)
    TextView tv_profit;
    @BindView(R.id.tv_trans)
    TextView tv_trans;
    @BindView(R.id.tv2AgentCount)
    TextView tv2AgentCount;
    @BindView(R.id.tv2MerchantCount)
    TextView tv2MerchantCount;
    @BindView(R.id.main_vp)
    ViewPager mMainVp;
    /**
     * Placeholder swapped in for mRlMainBusiness when the list is empty, the code is not "0000",
     * parsing fails or the request errors.
     */
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    /**
     * Shows the content of the first notice, or a fixed fallback text when the notice list is
     * empty or the request errors.
     */
    @BindView(R.id.tv_top)
    MarqueTextView tvTop;
    /**
     * Function grid whose labels and icons are paired by index in initView.
     */
    @BindView(R.id.gv_main)
    GridView mGvMain;
    /**
     * Created in initView before any request is sent, so the examine-count callbacks can call
     * setnumber on it.
     */
    private GrideAdapter mGrideAdapter;
    private boolean ShowMess = true;//默认打开
    /**
     * Banner entries read by the pager adapter, the dots and the auto-advance handler; getImage
     * clears and refills it, and adds a local placeholder entry whenever it would otherwise stay
     * empty.
     */
    private ArrayList<MainImageBean.ResponseBean> images = new ArrayList<>();
    /**
     * Auto-advance loop: each message moves the pager one page forward and posts the next message
     * 3000 ms later, so one initial message keeps it running until its queue is cleared. With 3
     * images on page 2, (2 + 1) == 3 resets currentItem to -1, so the pager wraps to page 0.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // After onDestroyView unbinds, ButterKnife has cleared the bound fields, so a late
            // message does nothing and also stops the loop.
            if (mMainVp != null) {
                int currentItem = mMainVp.getCurrentItem();
                if ((currentItem + 1) == images.size()) {
                    currentItem = -1;
                }
                mMainVp.setCurrentItem(currentItem + 1, true);
                // The handler field is set to null in onDestroyOptionsMenu, so the next message is
                // posted only while it still exists.
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(0, 3000);
                }
            }
            return false;
        }
    });
    private ArrayList<ImageView> mImgList = new ArrayList<>();
    /**
     * Index of the selected banner page; getImage uses it to choose which dot starts highlighted,
     * and onPageSelected updates it.
     */
    private int mCurrentIndex = 0;
    private int mDotDis = 0;
    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    /**
     * Clears every queued advance message and drops the handler, which ends the auto-advance loop.
     */
    @Override
    public void onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu();
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, then bound so every @BindView field and @OnClick handler
        // refers to this view tree.
        View inflate = View.inflate(getContext(), R.layout.new_main_fragment, null);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs first so mGrideAdapter and the pager scroller exist before any request
        // callback touches them.
        initView();

        // Notice request with no parameters; the first returned item's content becomes the marquee
        // text.
        OkGo.post(URLManager.BASE_URL + "tsysnoticeinfo/selectlist.action")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            LogUtils.d(s);
                            MessageBean messageBean = new Gson().fromJson(s, MessageBean.class);
                            // On any other code the marquee keeps its layout text; a parse failure
                            // is caught and only printed.
                            if (messageBean.getCode().equals("0000")) {
                                if (messageBean.getResponse().size() != 0) {
                                    tvTop.setText(messageBean.getResponse().get(0).getContent());
                                } else {
                                    tvTop.setText("公告：畅付通1.0上线啦！");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network failure shows the same fallback text as an empty notice list.
                        tvTop.setText("公告：畅付通1.0上线啦！");
                    }
                });
        HashMap<String, String> mStringStringHashMap = new HashMap<>();
        mStringStringHashMap.put("agentNum", BaseApplication.get("user", ""));
        getTrans();
        // Examine-count request, sent as a plain form parameter rather than an encoded body;
        // "response" holds the count as a string.
        OkGo.post(URLManager.BASE_URL + "pmssysexamineinfo/selectExaminrCount.action")
                .params("agentNum", BaseApplication.get("user", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.d(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getString("code").equals("0000")) {
                                // A count of "0" leaves the badge as it is; for example "3" is
                                // passed to setnumber and the grid redraws to show it.
                                if (!jsonObject.getString("response").equals("0")) {
                                    mGrideAdapter.setnumber(jsonObject.getString("response"));
                                    mGrideAdapter.notifyDataSetChanged();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            mGrideAdapter.setnumber("0");
                            mGrideAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                        mGrideAdapter.setnumber("0");
                        mGrideAdapter.notifyDataSetChanged();
                    }
                });
        getImage();
    }

    /**
     * Posts {"agentNum": user} encoded through Des3Util, decodes "responseData" into a TeamBean
     * and writes its merchant count, agent count, profit and amount into the header views.
     */
    private void getTrans() {
        HashMap<String, String> map = new HashMap<>();
        map.put("agentNum", BaseApplication.get("user", ""));
        String mapJson = new Gson().toJson(map);
        try {
            PostRequest post = OkGo.post(URLManager.BASE_URL + "teamManager/transCountByMonth.action");
            PostRequest request = post.params("requestData", Des3Util.encode(mapJson));
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String responseStr = jsonObject.getString("responseData");
                        String result = Des3Util.decode(responseStr);
                        System.out.println(result);
                        Gson gson = new Gson();
                        TeamBean teamBean = gson.fromJson(result, TeamBean.class);
                        if (teamBean.getCode().equals("0000")) {
                            TeamBean.ResponseBean responseBean = teamBean.getResponse();
                            tv2MerchantCount.setText(responseBean.getMerchantCount());
                            tv2AgentCount.setText(responseBean.getAgentCount());
                            tv_profit.setText(responseBean.getProfit());
                            tv_month.setText(responseBean.getAmount());
                        } else {
                            // A non-"0000" code shows the server message as a toast and leaves the
                            // header values unchanged.
                            ToastUtil.ToastShort(getContext(), teamBean.getMsg());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Network errors leave the header views unchanged.
                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取轮播图
    private void getImage() {
        // The body carries the user's agent number plus the fixed appType "agent" and goalType
        // "carousel".
        Map<String, String> map = new HashMap<>();
        map.put("agentNum", BaseApplication.get("user", ""));
        map.put("appType", "agent");
        map.put("goalType", "carousel");
        String json = new Gson().toJson(map);
        System.out.println(json);
        try {
            PostRequest post = OkGo.post(URLManager.BASE_URL + "appiconimage/getAppIconList.action");
            PostRequest request = post.params("requestData", Des3Util.encode(json));
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String responseStr = jsonObject.getString("responseData");
                        String result = Des3Util.decode(responseStr);
                        System.out.println("轮播图========="+result);
                        Gson gson = new Gson();
                        MainImageBean bannerBean = gson.fromJson(result, MainImageBean.class);
                        if (bannerBean.getCode().equals("0000")) {
                            // Cleared before refilling so a repeat call replaces entries instead
                            // of appending them; a null response leaves the list empty.
                            images.clear();
                            if (bannerBean.getResponse() != null) {
                                images.addAll(bannerBean.getResponse());
                            }
                            // The placeholder stores the drawable resource id as a decimal string
                            // in imageUrl and marks appType "local", which makes instantiateItem
                            // parse it back with Integer.parseInt instead of loading it through
                            // Glide.
                            if (images.isEmpty()) {
                                MainImageBean.ResponseBean responseBean = new MainImageBean.ResponseBean();
                                responseBean.setImageUrl(String.valueOf(R.drawable.banner));
                                responseBean.setAppType("local");
                                images.add(responseBean);
                            }
                            // The adapter is set only after images is final for this response,
                            // because getCount reads the list size live.
                            mMainVp.setAdapter(new ViewpagerAdapter(getActivity()));
                            // One dot per banner: each dot after the first gets a 15 px left
                            // margin, and the dot at mCurrentIndex (0 on first load) uses
                            // page_now. With 3 banners this adds three dots with margins 0, 15 and
                            // 15.
                            for (int i = 0; i < images.size(); i++) {
                                ImageView pic = new ImageView(getContext());
                                pic.setImageResource(R.drawable.page);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                if (i > 0) {
                                    params.leftMargin = 15;
                                }
                                if (i == mCurrentIndex) {
                                    pic.setImageResource(R.drawable.page_now);
                                } else {
                                    pic.setImageResource(R.drawable.page);
                                }
                                pic.setLayoutParams(params);
                                // 将点加入线性层
                                mLlContainer.addView(pic);
                            }
                            // Keeps exactly one dot highlighted: on each page change every dot is
                            // reset, and only the one whose index equals the new position gets
                            // page_now.
                            mMainVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                }

                                @Override
                                public void onPageSelected(int position) {
                                    mCurrentIndex = position;
                                    for (int i = 0; i < images.size(); i++) {
                                        ImageView img = (ImageView) mLlContainer.getChildAt(i);
                                        if (i == position) {
                                            img.setImageResource(R.drawable.page_now);
                                        } else {
                                            img.setImageResource(R.drawable.page);
                                        }
                                        img.requestLayout();
                                    }
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {
                                }
                            });
                            // The first advance comes after 5500 ms; from then on the handler
                            // itself reposts every 3000 ms.
                            mHandler.sendEmptyMessageDelayed(0, 5500);
                        } else {
                            // On a failure code the toast shows the server message and the pager
                            // still gets an adapter over the current or placeholder entries, but
                            // no dots are added and no auto-advance is started.
                            ToastUtil.ToastShort(getActivity(),bannerBean.getMsg());
                            if (images.isEmpty()){
                                MainImageBean.ResponseBean responseBean = new MainImageBean.ResponseBean();
                                responseBean.setImageUrl(String.valueOf(R.drawable.banner));
                                responseBean.setAppType("local");
                                images.add(responseBean);
                            }
                            mMainVp.setAdapter(new ViewpagerAdapter(getActivity()));

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // The view may already be unbound when the error arrives, so nothing is
                    // touched then.
                    if (mMainVp == null) {
                        return;
                    }
                    // Like the failure-code branch: shows the current entries or the placeholder,
                    // with no dots and no auto-advance.
                    if (images.isEmpty()){
                        MainImageBean.ResponseBean responseBean = new MainImageBean.ResponseBean();
                        responseBean.setImageUrl(String.valueOf(R.drawable.banner));
                        responseBean.setAppType("local");
                        images.add(responseBean);
                    }
                    mMainVp.setAdapter(new ViewpagerAdapter(getActivity()));

                }
            });
        } catch (Exception e) {
            // Catches failures raised while building the request, such as from Des3Util.encode.
            e.printStackTrace();
        }

    }


    //初始化view
    private void initView() {
        //给gridview绑定数据
        mGrideAdapter = new GrideAdapter(getContext());
        // Twelve labels matched by index to the twelve icons below; the last pair, a blank label
        // with a white icon, fills the final grid cell.
        ArrayList<String> strings = new ArrayList<>();
        String[] data = {"商户入网", "代理入网", "终端入库", "终端下装", "分润查询", "定制机活动", "认证查询", "代付失败","同步签购单","商户增机","查询调单","    "};
        Collections.addAll(strings, data);
        mGrideAdapter.setData(strings);
        int[] img = {
                R.drawable.shrw,
                R.drawable.dlrw,
                R.drawable.zdrk,
                R.drawable.zdxz,
                R.drawable.fzcx,
                R.drawable.dzjhd,
                R.drawable.rzcx,
                R.drawable.dfsb,
                R.drawable.tbqgd,
                R.drawable.shzj,
                R.drawable.ddcx,
                R.drawable.white
        };
        mGrideAdapter.setImg(img);
        mGvMain.setAdapter(mGrideAdapter);
        // Called after setAdapter because the height helper measures items through the grid's
        // adapter.
        setListViewHeightBasedOnChildren(mGvMain);
        // Reflection replaces the pager's private mScroller with a FixedSpeedScroller given a
        // duration of 1200, so banner page changes run at that duration. If the field lookup
        // fails, the error is logged and the default scroller remains.
        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(mMainVp.getContext());
            mScroller.set(mMainVp, scroller);
            scroller.setmDuration(1200);
        } catch (Exception e) {
            LogUtils.e("this", e);
        }
        // Horizontal layout; the adapter is attached only when getList receives data.
        mRlMainBusiness.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        getList(1);
    }

    /**
     * Posts an encoded ShareUploadBean with the user's agent number and isNew "false"; a non-empty
     * response list gets a new MainBusinessAdapter, and every other outcome shows llNone.
     */
    private void getList(int pageNum) {
        ShareUploadBean shareUploadBean = new ShareUploadBean();
        shareUploadBean.setAgentNum(BaseApplication.get("user", ""));
        shareUploadBean.setIsNew("false");
        String json = new Gson().toJson(shareUploadBean);
        System.out.println(json);
        try {
            PostRequest post = OkGo.post(URLManager.BASE_URL + "pmsdrumbeatingimage/getDrumbeatingImage.action");
            PostRequest request = post.params("requestData", Des3Util.encode(json));
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String responseStr = jsonObject.getString("responseData");
                        String result = Des3Util.decode(responseStr);
                        LogUtils.d(result);
                        Gson gson = new Gson();
                        ShareListBean shareListBean = gson.fromJson(result, ShareListBean.class);
                        if (shareListBean.getCode().equals("0000")) {
                            List<ShareListBean.ResponseBean> shareList = shareListBean.getResponse();
                            if (shareList.size() != 0) {
                                // A fresh adapter is built from the returned list each time rather
                                // than updating an existing one.
                                MainBusinessAdapter mainBusinessAdapter = new MainBusinessAdapter(getContext(), shareList);
                                mRlMainBusiness.setAdapter(mainBusinessAdapter);
                                mRlMainBusiness.setVisibility(View.VISIBLE);
                                llNone.setVisibility(View.GONE);
                            } else {
                                mRlMainBusiness.setVisibility(View.GONE);
                                llNone.setVisibility(View.VISIBLE);
                            }

                        } else {
                            mRlMainBusiness.setVisibility(View.GONE);
                            llNone.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mRlMainBusiness.setVisibility(View.GONE);
                        llNone.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    mRlMainBusiness.setVisibility(View.GONE);
                    llNone.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * ButterKnife calls this only for the ten ids listed in the annotation; the switch puts the
     * target activity class into one Intent, which is started at the end unless an early return
     * applies.
     */
    @OnClick({R.id.iv_message, R.id.ll_agent, R.id.tv_more, R.id.ll_business, R.id.ll_sjgl, R.id.ll_profit, R.id.ll_jygl, R.id.ll_shgl,
            R.id.ll_shrw, R.id.ll_video})
    public void onViewClicked(View view) {
        Intent toWhere = new Intent();
        switch (view.getId()) {
            case R.id.ll_shrw://商户入网
                toWhere.setClass(getContext(), NewMerchantsJoinActivity.class);
                break;
            case R.id.iv_message:
                //消息
                toWhere.setClass(getContext(), SysMsgActivity.class);
                break;
            case R.id.ll_agent:
                toWhere.setClass(getContext(), AgentManageActivity.class);
                break;
            case R.id.ll_business:
                toWhere.setClass(getContext(), BusinessManageActivity.class);
                break;
            case R.id.ll_video://视频认证
                toWhere.setClass(getContext(), VideoAuthenticationActivity.class);
                break;
            case R.id.ll_team://团队管理
                toWhere.setClass(getContext(), TeamActivity.class);
                break;
            case R.id.ll_jygl://交易管理
                toWhere.setClass(getContext(), TransManageActivity.class);
                break;
            case R.id.ll_shgl://商户管理
                toWhere.setClass(getContext(), BusinessManageActivity.class);
                break;
            case R.id.ll_zdgl://终端管理
                toWhere.setClass(getContext(), TerminalManageActivity.class);
                break;
            case R.id.ll_dlgl://代理管理
                toWhere.setClass(getContext(), DataAgentActivity.class);
                break;
            case R.id.ll_ddcx://订单查询
                toWhere.setClass(getContext(), SearchOrderActivity.class);
                break;
            case R.id.ll_frgl://分润查询
                toWhere.setClass(getContext(), SearchProfitActivity.class);
                break;
            case R.id.ll_profit:
                toWhere.setClass(getContext(), ProfitMangeActivity.class);
                break;
            case R.id.ll_frtx://分润提现
                toWhere.setClass(getContext(), MinusProfitActivity.class);
                break;
            case R.id.ll_kggl://开关管理
                toWhere.setClass(getContext(), OpenActivity.class);
                break;
            case R.id.ll_dlrw://代理任务
                // Stores "false" under "loginIn" in BaseApplication before opening the agent-join
                // screen.
                BaseApplication.set("loginIn", "false");
                toWhere.setClass(getContext(), NewAgentJoinActivity.class);
                break;
            case R.id.ll_dzjhd://定制机活动
                toWhere.setClass(getContext(), NewOrderActivity.class);
                break;
            case R.id.ll_sjgl:
                toWhere.setClass(getContext(), DataMangeActivity.class);
                break;

            case R.id.ll_zdrk://终端入库
                toWhere.setClass(getContext(), AgentInActivity.class);
                break;
            case R.id.ll_zdxz://终端下装
                toWhere.setClass(getContext(), AgentOutActivity.class);
                break;
            case R.id.ll_rkcx://入库查询
                toWhere.setClass(getContext(), AgentCancelActivity.class);
                break;
            case R.id.ll_ckcx://出库查询
                toWhere.setClass(getContext(), StockCancelActivity.class);
                break;
            case R.id.ll_zdck://终端出库
                toWhere.setClass(getContext(), AgentStockActivity.class);
                break;
            case R.id.ll_zdfb:
                toWhere.setClass(getContext(), ReboundActivity.class);
                break;
            case R.id.ll_ywsh://业务审核
                toWhere.setClass(getContext(), BusinessCheckActivity.class);
                break;
            case R.id.ll_tbqgd://同步签购单
                toWhere.setClass(getContext(), SignActivity.class);
                break;
            case R.id.ll_shzj://商户增机
                toWhere.setClass(getContext(), ManageAddActivity.class);
                break;
            case R.id.tv_more:
                toWhere.setClass(getContext(), ShareActivity.class);
                break;
            case R.id.ll_shmx:
                //商户明细
                toWhere.setClass(getContext(), DataBusinessActivity.class);
                break;
            default:
                break;
        }
        // ll_more never opens a screen from here.
        if (view.getId() == R.id.ll_more) {
            return;
        }
        // 聚合功能关闭时只提示维护中
        if (view.getId() == R.id.ll_jhrw && BaseApplication.get("isOpenAggregation", "close").equals("close")) {
            ToastUtil.ToastShort(getContext(), "该功能维护中");
            return;
        }

        // Starts the activity chosen by the switch.
        startActivity(toWhere);
    }

    /**
     * Sizes the grid from its items: the measured heights of the first four items are summed, then
     * columnWidth times (count - 1) is added. Example: four items of 100 px, a 200 px column width
     * and 12 items give 400 + 200 * 11 = 2600 px. The adapter must hold at least four items, and a
     * missing adapter leaves the height unchanged.
     */
    public static void setListViewHeightBasedOnChildren(GridView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < 4; i++) {
            // Each item view is built fresh, with no recycled view, purely for measuring.
            View listItem = listAdapter.getView(i, null, listView);
            // A spec of 0 means UNSPECIFIED with size 0, so each item reports its natural height.
            listItem.measure(0, 0);
            // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();
            // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getColumnWidth() * (listAdapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Unbinding first clears the bound views, then pending advance messages are removed so the
     * handler stops moving a pager that is no longer shown.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Builds banner pages on demand from the shared images list, one ImageView per entry.
     */
    private class ViewpagerAdapter extends PagerAdapter {

        private Activity context;

        public ViewpagerAdapter(Activity context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Reads images live, so the count follows whatever getImage last put in the list.
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Local entries show the drawable whose id is stored in imageUrl and get no click
         * handling; remote entries load imageUrl through Glide.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (images.get(position).getAppType().equals("local")) {
                view.setImageResource(Integer.parseInt(images.get(position).getImageUrl()));
                container.addView(view);
                return view;
            }
            // Only entries with a non-empty goalUrl open WebPageActivity when tapped, passing
            // goalUrl as "url" and imageName as "title".
            if (!images.get(position).getGoalUrl().isEmpty()) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(context, WebPageActivity.class)
                                .putExtra("url", images.get(position).getGoalUrl())
                                .putExtra("title", images.get(position).getImageName()));
                    }
                });
            }
            Glide.with(context).load(images.get(position).getImageUrl()).into(view);
            container.addView(view);
            return view;
        }
    }
}
