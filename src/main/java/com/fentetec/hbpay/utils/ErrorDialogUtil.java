/*
 * Shows error feedback in three forms: an ErrorDialog with a prefixed message, a centered custom
 * toast, and a titled ErrorDialog that reports confirm and dismissal through a static callback.
 * Both tip methods also set BaseApplication's isLogin flag to false when the tip contains 重新登. In
 * those two methods, failures while building the toast or dialog are caught, printed and answered
 * with a plain toast.
 */
package com.fentetec.hbpay.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.view.ErrorDialog;

import java.util.Timer;
import java.util.TimerTask;

public class ErrorDialogUtil {
	/**
	 * Shows the dialog with content prefixed by R.string.kong.
	 */
	public static void showDialog(final Context context, String title,String content) {
		ErrorDialog errorDialog = new ErrorDialog(context);
		errorDialog.setTitle(title);
		errorDialog.setContent(context.getApplicationContext().getResources().getString(R.string.kong)+content);
		errorDialog.show();
	}
	
	
	public static void showDialog(Context context,String tip){
		try{
			LayoutInflater inflater = LayoutInflater.from(context);
			View vToast = inflater.inflate(R.layout.custom_toast, null);

			TextView textView=vToast.findViewById(R.id.tvTextToast);
			textView.setText(tip);
			
			// The toast is made from tip and then given the inflated custom view, which replaces
			// its default look.
			final Toast toast = Toast.makeText(context, tip, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.setView(vToast);
			toast.show();
			if (tip.contains("重新登"))
				BaseApplication.set("isLogin", false);
			
			try{
				// A one-shot timer cancels the toast after 1200 ms, shorter than the usual short
				// duration, then cancels itself so its thread ends.
				final Timer timer=new Timer();
				timer.schedule(new TimerTask() {
					
					@Override
					public void run() {
						try{
							toast.cancel();
							timer.cancel();
						}catch(Exception ee){
							ee.printStackTrace();
						}
						
					}
				}, 1200);
					
			}catch(Exception e){
				e.printStackTrace();
			}
			
		}catch(Exception e){
			e.printStackTrace();
			// Fallback for any failure above: a plain system toast with the same text, itself
			// guarded so nothing escapes.
			try{
				Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
			}catch(Exception ex){
				ex.printStackTrace();
			}

		}
	}

	public static void showAlertDialog(Context context, String tip) {
		try{
			final ErrorDialog errorDialog = new ErrorDialog(context);
			errorDialog.setTitle("温馨提示");
			errorDialog.setContent(tip);
			errorDialog.show();
			errorDialog.checkLines();

			if (tip.contains("重新登"))
				BaseApplication.set("isLogin", false);
			
			errorDialog.setMessageListener(new ErrorDialog.MessageListener() {
				@Override
				public void Yes(String string) {
					if (mOnDissmiss!=null){
						mOnDissmiss.onDissMiss();
					}
				}

				@Override
				public void No() {

				}

			});
			errorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialogInterface) {
					if (mOnDissmiss!=null){
						mOnDissmiss.onDissMiss();
					}
				}
			});
			
		}catch(Exception e){
			e.printStackTrace();
			ToastUtil.ToastShort(context, tip);
		}

		
	}
	public interface onDissmiss{
		void onDissMiss();
	}
	/**
	 * Shared by every call and every instance: it is set through the instance method setonDissmiss
	 * and read by all later alert dialogs; when null, nobody is notified.
	 */
	public static onDissmiss mOnDissmiss;
	public void setonDissmiss(onDissmiss onDissmiss){
		mOnDissmiss=onDissmiss;
	}
	
	public interface ConfirmClick {
		void onConfirm();
	}
}
