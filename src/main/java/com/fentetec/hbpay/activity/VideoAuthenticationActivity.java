/*
 * Lets the user look up a merchant by number, shows the returned name, phone and ID in masked
 * form, and starts a liveness check for that merchant. A search is validated by filter, sent by
 * requestData, and the reply is parsed by processBusinessWork, which fills the three text views,
 * sets the status label and rebinds the check button. The check button needs all three views
 * non-empty and a saved project license. It then copies the name and ID into the shared config
 * singletons, asks for permissions and opens PictureUploadActivity for a result.
 */
package com.fentetec.hbpay.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.AppHolder;
import com.fentetec.hbpay.config.AppLog;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.BaseRequestBean;
import com.fentetec.hbpay.entity.MercChantInfoRequestDTO;
import com.fentetec.hbpay.entity.MercChantiInfoResponseDTO;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.DialogUtils;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.FastJsonUtils;
import com.fentetec.hbpay.utils.HideNumberUtil;
import com.fentetec.hbpay.utils.ToastUtil;
import com.fentetec.hbpay.utils.XutilsHttp;
import com.drabetec.activity.SettingActivity;
import com.drabetec.bean.CollectInfoInstance;
import com.drabetec.instance.SharedPrefCfgInstance;
import com.drabetec.util.Check;
import com.drabetec.util.CheckPermServer;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoAuthenticationActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

	/**
	 * Last merchant record parsed from a successful reply; it stays null until the first one, and
	 * the error path clears it only when it is non-null.
	 */
	MercChantiInfoResponseDTO mercChantiInfoResponseDTO;


	@ViewInject(R.id.id_card)
	TextView id_card;

	@ViewInject(R.id.name)
	TextView name;
	@ViewInject(R.id.telephone)
	TextView telephone;
	@ViewInject(R.id.vidio_authentication)
	Button vidio_authentication;
	@ViewInject(R.id.line1)
	LinearLayout line1;
	@ViewInject(R.id.et_merchant_num)
	EditText et_merchant_num;
	@ViewInject(R.id.search)
	Button bt_search;
	@ViewInject(R.id.top_title)
	TextView top_title;
	@ViewInject(R.id.video_state)
	TextView video_state;
	@ViewInject(R.id.iv_delete)
	ImageView iv_delete;

	private Dialog dialog;
	/**
	 * Created in onCreate and used by onNextOperation and onRequestPermissionsResult; its dialog
	 * listener sets result 1 and closes this screen.
	 */
	private CheckPermServer mCheckPermServer;

	@OnClick(R.id.btn_back)
	private void toBack(View view) {
		finish();
	}

	@OnClick(R.id.iv_delete)
	private void delete(View view) {
		et_merchant_num.setText("");
	}

	/**
	 * Re-enables the check button before each query, because an earlier reply in state "2"
	 * disables it; the request is sent only when filter accepts the merchant number.
	 */
	@OnClick(R.id.search)
	public void search(View view) {
		vidio_authentication.setBackgroundResource(R.drawable.round_blue_bg);
		vidio_authentication.setEnabled(true);
		if (filter()) {
			try {
				requestData(0);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@OnClick(R.id.settings)
	public void setting(View view) {

		Intent intent = new Intent(this, SettingActivity.class);
		startActivity(intent);
	}

	/**
	 * Runs only until a non-error reply arrives, because processBusinessWork then replaces the
	 * button's click listener. The checks run in the order name, phone, ID, so only the first
	 * empty field is reported; if all three are filled but no project license is saved, the click
	 * does nothing.
	 */
	@OnClick(R.id.vidio_authentication)
	public void vidio_authentication(View view) {
		if (name.getText().toString().equals("")) {
			Toast.makeText(VideoAuthenticationActivity.this, "姓名不能为空", Toast.LENGTH_SHORT).show();
		} else if (telephone.getText().toString().equals("")) {
			Toast.makeText(VideoAuthenticationActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
		} else if (id_card.getText().toString().equals("")) {
			Toast.makeText(VideoAuthenticationActivity.this, "身份证号不能为空", Toast.LENGTH_SHORT).show();
		} else {
			AppHolder.getInstance().setMercNum(et_merchant_num.getText().toString());
			boolean initLic = !Check.IsStringNULL(SharedPrefCfgInstance.getInstance().getProjectLicense());
			if (initLic) {
				onNextOperation();
			}
		}
	}

	/**
	 * The name and ID copied here are the texts as displayed, that is, the output of
	 * HideNumberUtil.hideCardNo, not the raw values from the reply.
	 */
	private void onNextOperation() {
		if (SharedPrefCfgInstance.getInstance().isRemLogin()) {
			SharedPrefCfgInstance.getInstance().setLoginInfo(name.getText().toString(), id_card.getText().toString());
			// The history entry joins name and ID with a slash, e.g. "A/B" for name A and ID B.
			SharedPrefCfgInstance.getInstance().setLoginHis(name.getText().toString()+"/"+id_card.getText().toString());
		} else {
			SharedPrefCfgInstance.getInstance().setLoginInfo("", "");
		}

		CollectInfoInstance.getInstance().setName(name.getText().toString());
		CollectInfoInstance.getInstance().setIdcard(id_card.getText().toString());
		// When permissionSet returns false the flow continues at once; otherwise onNext waits for
		// onRequestPermissionsResult.
		boolean check = mCheckPermServer.permissionSet(VideoAuthenticationActivity.this, CheckPermServer.PERMISSION_BODY);
		if (!check) {
			onNext();
		}
	}

	private void onNext() {
		startActivityForResult(new Intent(this, PictureUploadActivity.class).putExtra("video_check", true),
				URLManager.REQUEST_AUTH_TYPE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK return from PictureUploadActivity hides the details panel, so a new
		// search is needed to show it again.
		if (requestCode == URLManager.REQUEST_AUTH_TYPE && resultCode == Activity.RESULT_OK) {
			line1.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_authentication);
		ViewUtils.inject(this);
		// Added to the application's activity list here and removed in onDestroy; the two calls
		// must stay paired.
		BaseApplication.activityList.add(this);
		initView();
		mCheckPermServer = new CheckPermServer(this, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				VideoAuthenticationActivity.this.setResult(1);
				VideoAuthenticationActivity.this.finish();
			}
		});
	}

	@Override
	public void initView() {
		top_title.setText("认证查询");
		// Forces remember-login on, so onNextOperation takes its first branch and saves login info
		// and history unless other code clears the flag.
		SharedPrefCfgInstance.getInstance().setRemLogin(true);
		vidio_authentication.setEnabled(true);


		et_merchant_num.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (TextUtils.isEmpty(s.toString())) {
					iv_delete.setVisibility(View.INVISIBLE);
				} else {
					iv_delete.setVisibility(View.VISIBLE);
				}
			}
		});

		et_merchant_num.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The IME search key reuses the search button's handler; returning false leaves
				// the editor's default handling in place.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					bt_search.callOnClick();
				}
				return false;
			}
		});
	}

	@Override
	public void requestData(final int type, String... strings) throws IOException {
		// type is not used to build the request; it is only passed on to processBusinessWork. The
		// body is the Gson JSON of the request wrapped in BaseRequestBean, sent as the form field
		// requestData, with the session token in the userToken header.
		getTipDialog().show();
		String url = URLManager.BASE_URL + "pmsmerchantinfo/findMerByMercNum.action";
		MercChantInfoRequestDTO mercChantInfoRequestDTO = new MercChantInfoRequestDTO();
		mercChantInfoRequestDTO.setMercNum(et_merchant_num.getText().toString());
		mercChantInfoRequestDTO.setAgentNum(BaseApplication.get("user", ""));

		BaseRequestBean<MercChantInfoRequestDTO> baseRequestBean = new BaseRequestBean<>(mercChantInfoRequestDTO);
		String jsondata = new Gson().toJson(baseRequestBean);
		RequestParams params = new RequestParams();
		AppLog.e(TAG, "jsonData:" + jsondata);
		params.addBodyParameter("requestData", jsondata);
		params.addHeader("userToken", BaseApplication.getToken());

		XutilsHttp.post(params, url, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				getTipDialog().dismiss();
				System.out.println(responseInfo.result);
				// A null or empty reply only closes the tip dialog. JSON or IO errors raised while
				// processing are printed and change nothing else.
				if (responseInfo.result != null && !responseInfo.result.equals("")) {
					try {
						JSONObject responseJson = new JSONObject(responseInfo.result);
						processBusinessWork(VideoAuthenticationActivity.this,
								responseJson, type);
					} catch (JSONException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}


			@Override
			public void onFailure(HttpException error, String msg) {
				showErr(getTipDialog());
			}
		});
	}

	@Override
	public void processBusinessWork(final Activity activity, JSONObject json, int type, String... strings)
			throws IOException, JSONException {
		// Any code other than "0000" ends here. "A0798" goes to DialogUtils.sessionUnable. Every
		// other code shows the server's msg and hides the panel, and if an earlier record exists,
		// it clears that record and the three text views, so the empty-field checks block a later
		// click.
		String code = json.getString("code");
		if (!code.equals("0000")) {
			if (code.equals("A0798")) {
				DialogUtils.sessionUnable(activity);
			} else {
				String msg = json.getString("msg");
				ErrorDialogUtil.showAlertDialog(mContext,msg);
				line1.setVisibility(View.GONE);
				if (mercChantiInfoResponseDTO!=null){
					mercChantiInfoResponseDTO.setCorporationName(null);
					mercChantiInfoResponseDTO.setCrpIdNo(null);
					mercChantiInfoResponseDTO.setPhone(null);
					mercChantiInfoResponseDTO.setVideoCertification(null);
					name.setText("");
					telephone.setText("");
					id_card.setText("");
					vidio_authentication.setEnabled(true);
				}

			}
			return;
		}
		JSONObject responseJson = json.getJSONObject("response");

		// The stored record is replaced and the panel shown. Phone and ID arrive encrypted and are
		// decoded with Des3Util before masking; if decoding throws, that view keeps its previous
		// text.
		mercChantiInfoResponseDTO = FastJsonUtils.getBean(responseJson.toString(), MercChantiInfoResponseDTO.class);
		line1.setVisibility(View.VISIBLE);

		name.setText(HideNumberUtil.hideCardNo(1, 0, mercChantiInfoResponseDTO.getCorporationName()));
		try {
			telephone.setText(HideNumberUtil.hideCardNo(3, 4, Des3Util.decode(mercChantiInfoResponseDTO.getPhone())));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			id_card.setText(HideNumberUtil.hideCardNo(6, 4, Des3Util.decode(mercChantiInfoResponseDTO.getCrpIdNo())));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Three states are labelled: "" is shown as not verified with the button enabled, "1" as
		// failed with the button enabled, and "2" as verified with the button disabled. Any other
		// value leaves label and button unchanged. A null value throws in the switch and falls to
		// the catch, which shows the not-verified label without touching the button.
		String videoCertification = mercChantiInfoResponseDTO.getVideoCertification();
		try {
			switch (videoCertification) {
				case "":
					video_state.setText("未认证");
					video_state.setTextColor(Color.RED);
					vidio_authentication.setEnabled(true);
					vidio_authentication.setText("待认证");
					vidio_authentication.setBackgroundResource(R.drawable.round_blue_bg);
					break;
				case "1":
					video_state.setText("认证未通过");
					video_state.setTextColor(Color.RED);
					vidio_authentication.setText("待认证");
					vidio_authentication.setEnabled(true);
					vidio_authentication.setBackgroundResource(R.drawable.round_blue_bg);
					break;
				case "2":
					video_state.setText("已认证");
					vidio_authentication.setText("已认证");
					video_state.setTextColor(Color.BLUE);
					vidio_authentication.setEnabled(false);
					vidio_authentication.setBackgroundResource(R.drawable.round_blue_bg);
					break;
				default:
					break;
			}

		} catch (Exception e) {
			e.printStackTrace();
			video_state.setText("未认证");
			video_state.setTextColor(Color.RED);
		}
		// Replaces the listener bound by @OnClick. In state "2" a click only shows a toast and
		// turns the button gray; in any other state the button is re-enabled and gets the same
		// checks as vidio_authentication.
		if (mercChantiInfoResponseDTO != null && mercChantiInfoResponseDTO.getVideoCertification() != null && mercChantiInfoResponseDTO.getVideoCertification().equals("2")) {
			vidio_authentication.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ToastUtil.ToastShort(VideoAuthenticationActivity.this, "您已认证通过");
					vidio_authentication.setEnabled(false);
					vidio_authentication.setBackgroundResource(R.drawable.round_gray_bg);

				}
			});
		} else {
			vidio_authentication.setBackgroundResource(R.drawable.round_blue_bg);
			vidio_authentication.setEnabled(true);
			vidio_authentication.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (name.getText().toString().equals("")) {
						Toast.makeText(VideoAuthenticationActivity.this, "姓名不能为空", Toast.LENGTH_SHORT).show();
					} else if (telephone.getText().toString().equals("")) {
						Toast.makeText(VideoAuthenticationActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
					} else if (id_card.getText().toString().equals("")) {
						Toast.makeText(VideoAuthenticationActivity.this, "身份证号不能为空", Toast.LENGTH_SHORT).show();
					} else {
						AppHolder.getInstance().setMercNum(et_merchant_num.getText().toString());
						boolean initLic = !Check.IsStringNULL(SharedPrefCfgInstance.getInstance().getProjectLicense());
						if (initLic) {
							onNextOperation();
						}
					}
				}
			});
		}


	}


	@Override
	protected void onResume() {
		super.onResume();
		// Clears the front ID value held by the collection singleton each time this screen returns
		// to the foreground.
		if (CollectInfoInstance.getInstance() != null) {
			CollectInfoInstance.getInstance().setFrontId(null);
		}
	}


	@Override
	public Dialog getDialog() {
		return null;
	}

	@Override
	public boolean filter() {
		if (et_merchant_num.getText().toString().equals("")) {
			Toast.makeText(this, "请输入商户编号", Toast.LENGTH_SHORT).show();
			return false;
		}

		return true;
	}

	@SuppressLint("Override")
	@Override
	public void onRequestPermissionsResult(final int requestCode,
	                                       final String[] permissions, final int[] grantResults) {


		// Request code 0 with every permission granted continues to PictureUploadActivity; any
		// other code or any denial shows the missing-permission dialog.
		if (requestCode == 0 && mCheckPermServer.hasAllPermissionGranted(grantResults)) {
			this.onNext();
		}else{
			mCheckPermServer.showMissingPermissionDialog();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BaseApplication.activityList.remove(this);
	}
}
