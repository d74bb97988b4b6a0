/*
 * Builds loading dialogs and a session-expired prompt. Both loading methods inflate the same
 * loading layout, use its loading_view container as the content of a styled Dialog, and return it
 * unshown so the caller decides when to show and dismiss it; the tip variant also fills and
 * reveals tipTextView. sessionUnable shows a tip dialog at once; its button closes the dialog,
 * calls BaseApplication.finishActivity and starts LoginActivity from the given context.
 */
package com.fentetec.hbpay.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.activity.LoginActivity;
import com.fentetec.hbpay.view.CommentTipDialog;

public class DialogUtils {

	/**
	 * 加载中的avi动画
	 */
	public static Dialog loading(Activity activity) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		View v = inflater.inflate(R.layout.loading, null);
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.loading_view);


		Dialog loadingDialog = new Dialog(activity, R.style.loading_dialog);//创建自定义样式dialog
		// Neither the back key nor a touch outside closes this dialog, so the caller must always
		// dismiss it.
		loadingDialog.setCancelable(false);
		loadingDialog.setCanceledOnTouchOutside(false);
		//显示动画
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		return loadingDialog;
	}

	/**
	 * 加载中的avi动画,带文字提示
	 */
	public static Dialog loadingWithTip(Activity activity, String content) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		View v = inflater.inflate(R.layout.loading, null);
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.loading_view);
		TextView tvTip = (TextView) v.findViewById(R.id.tipTextView);
		tvTip.setText(content);
		tvTip.setVisibility(View.VISIBLE);
		
		Dialog loadingDialog = new Dialog(activity, R.style.loading_dialog);//创建自定义样式dialog
		// Same non-cancellable setup as the plain loading dialog, so the tip version also needs an
		// explicit dismiss.
		loadingDialog.setCancelable(false);
		loadingDialog.setCanceledOnTouchOutside(false);
		//显示动画
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		
		return loadingDialog;
	}


	public static void sessionUnable(final Context context) {
		final CommentTipDialog dialog = new CommentTipDialog(context, R.style.mydialog);
		// The dialog is shown before its texts and listener are set, so these are applied to an
		// already visible dialog.
		dialog.show();
		dialog.setCancelable(true);
		dialog.setTipInfo("提示", "会话失效，请重新登录", "确定");
		dialog.setClicklistener(new CommentTipDialog.ClickListenerInterface() {
			@Override
			public void doClickListener() {
				dialog.dismiss();
				BaseApplication.finishActivity();
				Intent intent=new Intent(context,LoginActivity.class);
				context.startActivity(intent);
			}
		});
	}
}
