/*
 * Hosts the main screen: a five-page ViewPager whose page can be changed by swiping or by tapping
 * one of five tab layouts, with changeState keeping the radio buttons and tab labels in step with
 * the page. During creation, videoCheck fetches the merchant profile, saves several of its fields
 * through BaseApplication.set and branches on its video-check flag. A chain of dialogs can follow:
 * an update dialog, a prompt to change an initial password, today's notices, and a negative-profit
 * warning. The notice fetch and the negative-profit warning are gated by boolean fields so each
 * runs at most once per activity instance. onActivityResult either forwards a captured image to
 * VideoResultActivity or reruns videoCheck.
 */
package com.fentetec.hbpay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.fentetec.hbpay.activity.ChangePwdActivity;
import com.fentetec.hbpay.activity.SysMsgActivity;
import com.fentetec.hbpay.activity.MinusProfitActivity;
import com.fentetec.hbpay.activity.VideoResultActivity;
import com.fentetec.hbpay.activity.WebPageActivity;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.NoticeBean;
import com.fentetec.hbpay.entity.PersonalInfoEntity;
import com.fentetec.hbpay.entity.UpdateBean;
import com.fentetec.hbpay.fragment.CodeFragment;
import com.fentetec.hbpay.fragment.MainFragment;
import com.fentetec.hbpay.adapter.MainFragmentAdapter;
import com.fentetec.hbpay.fragment.NewTransFragment;
import com.fentetec.hbpay.fragment.PersonFragment;
import com.fentetec.hbpay.fragment.TransDetailFragment;
import com.fentetec.hbpay.fragment.WalletFragment;
import com.fentetec.hbpay.utils.ColorDialog;
import com.fentetec.hbpay.utils.DoubleClickExitHelper;
import com.fentetec.hbpay.utils.FastJsonUtils;
import com.fentetec.hbpay.utils.SilentLivenessImageHolder;
import com.fentetec.hbpay.utils.ToastUtil;
import com.fentetec.hbpay.view.ErrorDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.uuch.adlibrary.AdManager;
import com.uuch.adlibrary.bean.AdInfo;
import com.uuch.adlibrary.transformer.DepthPageTransformer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    /**
     * Back key presses are delegated to this helper in onKeyDown, so its return value decides
     * whether the key is consumed.
     */
    private DoubleClickExitHelper mDoubleClickExit;
    /**
     * Lets checkPassword start the notice fetch (getmTitle) only on its first non-prompting call
     * in this instance.
     */
    private boolean ShowMess = true;
    private boolean isFirstLoad = true;
    /**
     * Public gate for updateApp in videoCheck: cleared after that first call and when the update
     * dialog is cancelled, set again when the user accepts the update.
     */
    public boolean isShowing = true;
    /**
     * Ensures the negative-profit warning (showProfit) is shown at most once, whichever parseJson
     * branch reaches it first.
     */
    private boolean showMinus = true;
    private ViewPager mMain_vp;
    private TextView mTab_home;
    private TextView mTab_setting;
    private TextView mTab_trans;
    /**
     * Page order fixed in init: 0 main, 1 NewTransFragment, 2 CodeFragment, 3 wallet, 4 person;
     * the tab listeners and changeState rely on these indices.
     */
    private ArrayList<Fragment> mList;
    private RadioButton mRadio_trans;
    private RadioButton mRadio_home;
    private RadioGroup mMain_radiogroup;
    private RadioButton mRadio_setting;
    private RadioButton radio_wallet;
    private RadioButton radio_code;
    private TextView tab_wallet;
    private TextView tab_code;
    /**
     * Filled by a successful videoCheck response and read later by parseJson; it stays null until
     * that response arrives.
     */
    private PersonalInfoEntity mPersonalInfoEntity;
    private QMUITipDialog tipDialog;
    private Handler mHandler = new Handler();
    private AlertDialog mAlertDialog;
    private AdManager mAdManager;
    /**
     * Bound by ViewUtils.inject in onCreate rather than by a listener set in code; tapping the
     * view simply closes this activity.
     */
    @OnClick(R.id.iv_back)
    public void onclick(View view) {
        finish();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ViewUtils.inject and init, since both look up views by id
        // in it.
        setContentView(R.layout.activity_main);
        QMUIStatusBarHelper.translucent(this);
        // Status-bar light mode is wrapped so that a failure on some device only logs and does not
        // abort onCreate.
        try {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } catch (Exception  e) {
            e.printStackTrace();
        }
        ViewUtils.inject(this);
        // Registers this instance in the application-wide activity list kept by BaseApplication.
        BaseApplication.activityList.add(this);
        mDoubleClickExit = new DoubleClickExitHelper(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // init makes the same check; repeating it here lets an intent with start_type "1" also
            // select the transaction page (index 1) whenever the activity resumes.
            String start_type = getIntent().getStringExtra("start_type");
            if (!TextUtils.isEmpty(start_type) && start_type.equals("1")) {
                mMain_vp.setCurrentItem(1,true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initPhotoError() {

    }

    private void init() {
		// Runs before any view setup so the token is applied before videoCheck sends the first
		// request at the end of init.
		BaseApplication.initOkgoToken(BaseApplication.getToken());
        mMain_vp = (ViewPager) findViewById(R.id.main_vp);
        mRadio_home = (RadioButton) findViewById(R.id.radio_home);
        radio_wallet = (RadioButton) findViewById(R.id.radio_wallet);
        radio_code = (RadioButton) findViewById(R.id.radio_code);
        mRadio_trans = (RadioButton) findViewById(R.id.radio_trans);
        mRadio_setting = (RadioButton) findViewById(R.id.radio_setting);
        LinearLayout ll_home = (LinearLayout) findViewById(R.id.ll_home);
        LinearLayout ll_trans = (LinearLayout) findViewById(R.id.ll_trans);
        LinearLayout ll_code = (LinearLayout) findViewById(R.id.ll_code);
        LinearLayout ll_wallet = (LinearLayout) findViewById(R.id.ll_wallet);
        LinearLayout ll_setting = (LinearLayout) findViewById(R.id.ll_setting);
        mTab_home = (TextView) findViewById(R.id.tab_home);
        tab_code = (TextView) findViewById(R.id.tab_code);
        tab_wallet = (TextView) findViewById(R.id.tab_wallet);
        mTab_setting = (TextView) findViewById(R.id.tab_setting);
        mTab_trans = (TextView) findViewById(R.id.tab_trans);
        // Each tab layout moves the pager to its fixed index and then calls changeState directly,
        // so the tab highlight is updated even if setCurrentItem throws and is caught.
        ll_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mMain_vp.setCurrentItem(0,true);
                }catch (Exception e){
                    e.printStackTrace();
                }
                changeState(0);
            }
        });
        ll_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mMain_vp.setCurrentItem(3,true);
                }catch (Exception e){
                    e.printStackTrace();
                }
                changeState(3);
            }
        });
        ll_trans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mMain_vp.setCurrentItem(1,true);
                }catch (Exception e){
                    e.printStackTrace();
                }
                changeState(1);
                // After showing the transaction page, refreshes the first child of
                // NewTransFragment's own list, cast to TransDetailFragment; if that fragment or
                // its list isn't ready, the exception is caught and only logged.
                try {
                    ((TransDetailFragment)((NewTransFragment)mList.get(1)).mList.get(0)).refreshData();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        ll_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mMain_vp.setCurrentItem(2,true);
                }catch (Exception e){
                    e.printStackTrace();
                }
                changeState(2);
            }
        });
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mMain_vp.setCurrentItem(4,true);
                }catch (Exception e){
                    e.printStackTrace();
                }
                changeState(4);
            }
        });

        // The insertion order defines page indices, which must stay in step with the click
        // listeners and the cases in changeState.
        mList = new ArrayList<>();
        mList.add(new MainFragment());
        mList.add(new NewTransFragment());
        mList.add(new CodeFragment());
        mList.add(new WalletFragment());
        mList.add(new PersonFragment());
        MainFragmentAdapter mainFragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager(), mList);
        mMain_vp.setAdapter(mainFragmentAdapter);
        // With five pages and a limit of 5, every page stays attached, so the fragment instances
        // in mList remain alive for the direct refreshData call on the transaction tab.
        mMain_vp.setOffscreenPageLimit(5);
        mMain_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    changeState(position);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        try {
            String start_type = getIntent().getStringExtra("start_type");
            if (!TextUtils.isEmpty(start_type) && start_type.equals("1")) {
                mMain_vp.setCurrentItem(1,true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Issued last, after the pager and listeners exist, because its response handler can open
        // dialogs over this screen.
        videoCheck();
    }


    private void showFallbackAd() {
    }

    private AlertDialog.Builder mBuilder;

    /**
     * Builds an AdManager dialog from the given list and configures its look and motion in one
     * fluent chain before showing it.
     */
    private void showAd(ArrayList<AdInfo> adInfos) {

        mAdManager = new AdManager(this, adInfos);
        mAdManager.setOverScreen(true)
                .setPageTransformer(new DepthPageTransformer())
                .setPadding(100)
                .setWidthPerHeight(0.5f)
                .setBackViewColor(Color.parseColor("#AA333333"))
                .setAnimBackViewTransparent(false)
                .setDialogCloseable(true)
                .setBounciness(10)
                .setSpeed(3)
                .setDialogCloseable(true);
        mAdManager.setOnImageClickListener(new AdManager.OnImageClickListener() {
                    @Override
                    public void onImageClick(View view, AdInfo advInfo) {
                        // The web page opens only when the ad has both a url and a title;
                        // otherwise the click does nothing and the ad dialog stays open.
                        try {
                            Intent intent = new Intent(MainActivity.this, WebPageActivity.class);
                            if (!TextUtils.isEmpty(advInfo.getUrl()) && !TextUtils.isEmpty(advInfo.getTitle())) {
                                intent.putExtra("url", advInfo.getUrl());
                                intent.putExtra("title", advInfo.getTitle());
                                try {
                                    // The ad dialog is dismissed before the new activity starts,
                                    // and a failure there is caught so the page still opens.
                                    if (mAdManager != null) {
                                        mAdManager.dismissAdDialog();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).showAdDialog(-11);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Static, so the value is shared by all MainActivity instances; onRestart reads it before
     * checking the password.
     */
    public static boolean passwordChanged = false;

    /**
     * Reads the stored "password" value (empty by default) and, when it equals the fixed initial
     * value, shows a blocking dialog leading to ChangePwdActivity; otherwise it continues the
     * startup chain by fetching today's notices once.
     */
    private void checkPassword() {
        String password = BaseApplication.get("password", "");
        if (!TextUtils.isEmpty(password) && password.equals("123456")) {
            // The dialog is built once and reused, so repeated calls from onRestart just call show
            // on the same instance.
            if (mErrorDialog == null) {
                mErrorDialog = new ErrorDialog(this);
                mErrorDialog.setTitle("提示");
                mErrorDialog.setContent("为了您的账户安全，请修改初始密码！");
                // Neither back nor an outside tap closes it; the user has to choose one of its
                // buttons.
                mErrorDialog.setCancelable(false);
                mErrorDialog.setCanceledOnTouchOutside(false);
                mErrorDialog.setMessageListener(new ErrorDialog.MessageListener() {
                    @Override
                    public void Yes(String message) {
                        startActivity(new Intent(MainActivity.this, ChangePwdActivity.class));
                    }

                    @Override
                    public void No() {

                    }
                });
            }
            try {
                mErrorDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Once ShowMess is cleared, later calls with a changed password do nothing further.
            if (ShowMess) {
                getmTitle();
                ShowMess = false;
            }
        }
    }

    private ErrorDialog mErrorDialog;

    private String getVersionCode() {
        return "";
    }

    private void updateApp() {
    }

    /**
     * Builds a non-cancelable update dialog titled with app.getVersionName() and showing
     * app.getContent(); a cancel button exists only when the flag parses to 0, so any other flag
     * leaves accepting the update as the only way out.
     */
    private void showDownDialog(final UpdateBean.ResponseBean.AppBean app) {
        mBuilder = new AlertDialog.Builder(this);
        mBuilder.setTitle("发现新版本 v" + app.getVersionName());
        mBuilder.setCancelable(false);
        mBuilder.setMessage(app.getContent());
        mBuilder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                isShowing = true;
                // app.getUrl() is only logged; the ACTION_VIEW intent below carries a fixed page
                // address instead.
                String downUrl = app.getUrl();
                LogUtils.d(downUrl);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse("https://sj.qq.com/myapp/detail.htm?apkName=com.aft.hbpay");
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        // Integer.parseInt throws NumberFormatException for a null or non-numeric flag, and
        // nothing in this method catches it.
        if (Integer.parseInt(app.getFlag()) == 0) {
            mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Cancelling the update clears isShowing and moves on to the password check,
                    // continuing the startup chain.
                    isShowing = false;
                    try {
                        checkPassword();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        mAlertDialog = mBuilder.create();
        if (!mAlertDialog.isShowing()) {
            try {
                mAlertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lazily creates one shared loading dialog that can't be cancelled by back or an outside tap,
     * so callers must dismiss it themselves on every outcome.
     */
    public QMUITipDialog getTipDialog() {
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载...")
                    .create();
            tipDialog.setCanceledOnTouchOutside(false);
            tipDialog.setCancelable(false);
        }
        return tipDialog;
    }

    /**
     * Dismisses whichever loading dialog the caller passes and shows a short "server error" toast.
     */
    public void showErr(QMUITipDialog tipDialog) {
        tipDialog.dismiss();
        ToastUtil.ToastShort(this, "服务器异常");
    }

    /**
     * 视频实名接口判断
     */
    private void videoCheck() {
        // The loading dialog blocks the screen until onSuccess or onError dismisses it.
        getTipDialog().show();
        String url = URLManager.BASE_URL + "pmsagentinfo/findByOne.action";
        OkGo.post(url)
                .isMultipart(true)
                .params("agentNum", BaseApplication.get("user", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response res) {
                        // Dismissed before parsing, so the loading dialog closes even if the JSON
                        // or profile fields are missing and the catch below takes over.
                        getTipDialog().dismiss();
                        LogUtils.d(s);
                        try {
                            JSONObject object = new JSONObject(s);
                            JSONObject response = object.getJSONObject("response");
                            // The "response" object is mapped to PersonalInfoEntity; a missing key
                            // throws JSONException, which skips all of the saving below.
                            mPersonalInfoEntity = FastJsonUtils.getBean(response.toString(), PersonalInfoEntity.class);
                            //把商户名和商户号保持到本地
                            BaseApplication.set("name",mPersonalInfoEntity.getAgentName());
                            BaseApplication.set("num",mPersonalInfoEntity.getAgentNum());
                            //企业名称
                            BaseApplication.set("corporatname",mPersonalInfoEntity.getCorporationName());
                            //身份证号
                            BaseApplication.set("id",mPersonalInfoEntity.getCrpIdNo());
                            //是否开通聚合
                            BaseApplication.set("isOpenAggregation",mPersonalInfoEntity.getIsOpenAggregation());
                            String videoCheck = mPersonalInfoEntity.getVideoCheck();
                            // Only a trimmed value of exactly "0" counts as not yet video-checked;
                            // any other value is stored as "1", while a null value throws and is
                            // caught without storing anything.
                            if (videoCheck.trim().equals("0")) {
                                BaseApplication.set("videocheck", "0");
                                showVideoCheck();
                            } else {
                                BaseApplication.set("videocheck", "1");
                                // updateApp is reached once per instance unless the update dialog
                                // later sets isShowing back to true.
                                if (isShowing) {
                                    updateApp();
                                    isShowing = false;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The loading dialog is dismissed and a toast shown; no retry is
                        // scheduled.
                        super.onError(call, response, e);
                        e.printStackTrace();
                        getTipDialog().dismiss();
                        ToastUtil.ToastShort(MainActivity.this, "服务器连接异常，请稍候再试");
                    }
                });
    }

    /**
     * Builds a non-cancelable warning about negative profit: the positive button opens
     * MinusProfitActivity, the negative one dismisses and calls showFallbackAd.
     */
    private void showProfit() {

        ColorDialog colorDialog = new ColorDialog(this);
        colorDialog.setTitle("警告");
        colorDialog.setContentText("您的账户存在负利润，是否直接前往处理？");
        colorDialog.setAnimationEnable(true)
                .setColor(ContextCompat.getColor(this, R.color.white))
                .setCancelable(false);
        colorDialog.setPositiveListener("前往查看", new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
                Intent intent = new Intent(MainActivity.this, MinusProfitActivity.class);
                startActivity(intent);
            }
        }).setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
                try {
                    showFallbackAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        })
                .show();
    }

    /**
     * Posts without parameters for today's notices and passes the body to parseJson; parse
     * failures are caught, and on a network error the chain ends silently.
     */
    public void getmTitle() {
        String url = URLManager.BASE_URL + "tsysnoticeinfo/today.action";
        OkGo.post(url)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            LogUtils.d("getmTitle---------" + s);
                            parseJson(s);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Drops every pending callback and message so nothing posted to this handler runs
            // after the activity is gone.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (!passwordChanged) {
            checkPassword();
            passwordChanged = false;
        }
    }

    /**
     * Maps the notice JSON with Gson; a non-empty list shows a dialog with the notice count in its
     * title and only the first notice's content, for example three notices show "您有3条公告" and the
     * text of notice 0.
     */
    private void parseJson(String s) {
        Gson gson = new Gson();
        NoticeBean noticeBean = gson.fromJson(s, NoticeBean.class);
        List<NoticeBean.ResponseBean> noticeBeen = noticeBean.getResponse();
        if (noticeBeen != null && noticeBeen.size() > 0) {
            ColorDialog colorDialog = new ColorDialog(this);
            colorDialog.setTitle("您有" + noticeBeen.size() + "条公告");
            colorDialog.setContentText(noticeBeen.get(0).getContent())
                    .setAnimationEnable(true)
                    .setColor(ContextCompat.getColor(this, R.color.white))
                    .setCancelable(false);
            colorDialog.setPositiveListener("详情",
                    new ColorDialog.OnPositiveListener() {
                        @Override
                        public void onClick(ColorDialog dialog) {
                            // "详情" goes to SysMsgActivity and does not continue to the
                            // negative-profit check.
                            dialog.dismiss();
                            Intent intent = new Intent(MainActivity.this, SysMsgActivity.class);
                            startActivity(intent);
                        }
                    })
                    .setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
                        @Override
                        public void onClick(ColorDialog dialog) {
                            dialog.dismiss();
                            try {
                                // The check runs only after the notice dialog is cancelled; if
                                // mPersonalInfoEntity is still null because videoCheck has not
                                // finished, the exception is caught and nothing further appears.
                                if (mPersonalInfoEntity.getIsNegativeProfit().equals("true") && showMinus) {
                                    showMinus = false;
                                    showProfit();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).show();
        } else {
            try {
                // With no notices the negative-profit check runs at once; when the flag is "true"
                // but the warning was already shown, nothing more happens, and any other value
                // goes to showFallbackAd.
                if (mPersonalInfoEntity.getIsNegativeProfit().equals("true")) {
                    if (showMinus) {
                        showMinus = false;
                        showProfit();
                    }
                }else {
                    try {
                        showFallbackAd();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void showVideoCheck() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 carries a "result" bundle whose "pic_result" bytes are stored in
        // SilentLivenessImageHolder before VideoResultActivity starts with request code 1; a null
        // intent or bundle throws and falls back to videoCheck.
        if (requestCode == 0) {
            try {
                //取回结果
                Bundle info = data.getBundleExtra("result");
                info.getString("mMove");
                info.getString("mRezion");
                info.getString("check_pass");
                byte[] picbyte = info.getByteArray("pic_result");
                SilentLivenessImageHolder.setmImageData(picbyte);
                Intent intent = new Intent(this, VideoResultActivity.class);
                // Forwards the result code received here so VideoResultActivity can read it.
                intent.putExtra("resultCode", resultCode);
                startActivityForResult(intent, 1);
            } catch (Exception e) {
                e.printStackTrace();
                videoCheck();
            }
        } else{
            // Any other request code, including 1 when VideoResultActivity returns, reruns
            // videoCheck to refresh the profile.
            videoCheck();
        }
    }

    /**
     * Marks the tab at index i as selected: its radio button is checked and its label gets
     * R.color.title, while the other four are unchecked and get the fixed ARGB color 0xff535353;
     * an index outside 0 to 4 changes nothing.
     */
    private void changeState(int i) {
        switch (i) {
            case 0:
                mRadio_home.setChecked(true);
                mRadio_trans.setChecked(false);
                mRadio_setting.setChecked(false);
                radio_wallet.setChecked(false);
                radio_code.setChecked(false);
                mRadio_setting.setChecked(false);
                mTab_home.setTextColor(getApplicationContext().getResources().getColor(R.color.title));
                mTab_setting.setTextColor(0xff535353);
                mTab_trans.setTextColor(0xff535353);
                tab_wallet.setTextColor(0xff535353);
                tab_code.setTextColor(0xff535353);
                break;
            case 1:
                mRadio_home.setChecked(false);
                mRadio_trans.setChecked(true);
                mRadio_setting.setChecked(false);
                radio_wallet.setChecked(false);
                radio_code.setChecked(false);
                mTab_home.setTextColor(0xff535353);
                mTab_trans.setTextColor(getApplicationContext().getResources().getColor(R.color.title));
                mTab_setting.setTextColor(0xff535353);
                tab_wallet.setTextColor(0xff535353);
                tab_code.setTextColor(0xff535353);
                break;
            case 2:
                mRadio_home.setChecked(false);
                mRadio_trans.setChecked(false);
                mRadio_setting.setChecked(false);
                radio_code.setChecked(true);
                mRadio_setting.setChecked(false);
                tab_code.setTextColor(getApplicationContext().getResources().getColor(R.color.title));
                mTab_home.setTextColor(0xff535353);
                mTab_trans.setTextColor(0xff535353);
                mTab_setting.setTextColor(0xff535353);
                tab_wallet.setTextColor(0xff535353);
                break;
            case 3:
                mRadio_home.setChecked(false);
                mRadio_trans.setChecked(false);
                mRadio_setting.setChecked(false);
                radio_wallet.setChecked(true);
                radio_code.setChecked(false);
                mTab_home.setTextColor(0xff535353);
                mTab_trans.setTextColor(0xff535353);
                tab_code.setTextColor(0xff535353);
                mTab_setting.setTextColor(0xff535353);
                tab_wallet.setTextColor(getApplicationContext().getResources().getColor(R.color.title));
                break;
            case 4:
                mRadio_home.setChecked(false);
                mRadio_trans.setChecked(false);
                mRadio_setting.setChecked(true);
                radio_wallet.setChecked(false);
                radio_code.setChecked(false);
                mTab_home.setTextColor(0xff535353);
                mTab_trans.setTextColor(0xff535353);
                tab_wallet.setTextColor(0xff535353);
                tab_code.setTextColor(0xff535353);
                mTab_setting.setTextColor(getApplicationContext().getResources().getColor(R.color.title));
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 0, an empty result array or a first result of PERMISSION_DENIED shows a
        // toast asking for camera permission and then calls showVideoCheck.
        if (requestCode == 0 && (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_DENIED)) {
            ToastUtil.ToastShort(this, "请先授予相机权限");
            showVideoCheck();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key goes through DoubleClickExitHelper; every other key keeps the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return mDoubleClickExit.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
