/*
 * Shows the about-us screen: ButterKnife binds the header and rows, the status bar is made
 * translucent with dark icons, and the activity adds itself to BaseApplication.activityList in
 * onCreate and removes itself in onDestroy. initView sets the back button to finish, the
 * person_info row to call updateApp(1), and two text rows to open WebPageActivity with a "title"
 * and a "url" extra. onCreate calls updateApp(0) right after initView. showDownDialog builds a
 * non-cancelable update prompt whose confirm button opens an external page through a VIEW intent.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.UpdateBean;
import com.lidroid.xutils.util.LogUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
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
    @BindView(R.id.activity_setting)
    LinearLayout mActivitySetting;
    @BindView(R.id.person_info)
    RelativeLayout mPersonInfo;
    @BindView(R.id.tv_new_version)
    TextView mTvNewVersion;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    /**
     * Starts true. showDownDialog sets it back to true on confirm and to false on cancel.
     */
    public boolean isShowing = true;
    private AlertDialog mAlertDialog;
    private AlertDialog.Builder mBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        // The activity stays in the application-wide list from here until onDestroy removes it.
        BaseApplication.activityList.add(this);
        // Any exception from switching the status bar to light mode is printed and swallowed, so
        // onCreate still goes on to build the view.
        try {
            QMUIStatusBarHelper.setStatusBarLightMode(this); //状态栏深色字体;
        } catch (Exception e) {
            e.printStackTrace();
        }

        initView();
        // The startup call passes 0, while a tap on the person_info row passes 1.
        updateApp(0);

    }

    @Override
    public void initView() {
        mTopTitle.setText("关于我们");
        mTopBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPersonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateApp(1);
            }
        });

        //用户协议
        TextView tvUser = (TextView) this.findViewById(R.id.tv_user);
        tvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both agreement rows use the same WebPageActivity contract: the "title" extra
                // sets the page header and the "url" extra sets the page to load.
                Intent intent = new Intent(AboutUsActivity.this, WebPageActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", URLManager.SERVICE_URL);
                startActivity(intent);
            }
        });

        //隐私权规则
        TextView tvService = (TextView) this.findViewById(R.id.tv_service);
        tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutUsActivity.this, WebPageActivity.class);
                intent.putExtra("title", "隐私权规则");
                intent.putExtra("url", URLManager.PRIVATE_URL);
                startActivity(intent);
            }
        });

    }

    @Override
    public void requestData(int type, String... strings) throws IOException {

    }

    private void updateApp(int type) {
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.activityList.remove(this);
    }

    /**
     * Reads the integer versionCode of this package and returns it as a string. If the package
     * lookup throws NameNotFoundException, the stack trace is printed and the initial empty code
     * is returned.
     */
    private String getVersionCode() {
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        String code = "";
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
            code = info.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Each call builds a new builder and dialog and stores both in fields. Because
     * setCancelable(false) is set, the back key cannot close the dialog, so the user has to press
     * one of its two buttons.
     */
    private void showDownDialog(final UpdateBean.ResponseBean.AppBean app) {
        mBuilder = new android.app.AlertDialog.Builder(this);
        mBuilder.setTitle("发现新版本 v" + app.getVersionName());
        mBuilder.setCancelable(false);
        mBuilder.setMessage(app.getContent());
        mBuilder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isShowing = true;
                // The URL from app is only logged. The VIEW intent below opens a fixed address
                // instead.
                final String downUrl = app.getUrl();
                LogUtils.d(downUrl);
                //跳转至应用宝
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://sj.qq.com/myapp/detail.htm?apkName=com" +
                        ".aft.hbpay");
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                isShowing = false;

            }
        });

        mAlertDialog = mBuilder.create();
        // A dialog just returned by create() is not showing yet, so this check passes on every
        // call.
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }

    }
}
