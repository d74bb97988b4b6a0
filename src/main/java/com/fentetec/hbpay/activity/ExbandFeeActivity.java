/*
 * Loads the fee settings for one merchant type, passed in the "key" extra, and builds one
 * expandable row per event in mLlExband so the user can view or enter rates. initView sends the
 * agent number and that key as encoded JSON, decodes the responseData of the reply and parses it
 * into ExbandFeeBean. Each row's submit button checks the entered values against the server's
 * values as bounds. Accepted values go into the static saveMap under the key, one entry per event
 * number, and delete removes them again. Because saveMap is static, entries outlive this activity
 * and prefill the rows the next time they are built for the same key.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.ExbandFeeBean;
import com.fentetec.hbpay.entity.NewAgentUpdateData;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ExbandFeeActivity extends BaseActivity {
    @BindView(R.id.fee_list)
    ExpandableListView mFeeList;
	@BindView(R.id.ll_exband)
	LinearLayout mLlExband;
    /**
     * Maps a merchant-type key to the fee entries the user has accepted for it. It is static, so
     * it is shared by every instance of this activity for the life of the process. Rows read it to
     * prefill their fields and show the light, and the submit and delete handlers write it.
     */
    public static HashMap<String, ArrayList<NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean>> saveMap = new HashMap<>();
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    private FeeAdapter mAdapter;
	/**
	 * Merchant type from the "key" extra. It is sent as mercType in the request and is also the
	 * saveMap key that this screen's entries are stored under.
	 */
	private String mKey;
	private String mTitle;
	/**
	 * Replaced each time FeeAdapter inflates a new child view. It holds the group index under "g"
	 * and the child index under "c", and it is set as the tag of that view's jiejika_one field.
	 */
	private HashMap<String, Integer> mStringIntegerHashMap;
	/**
	 * Filled by FeeAdapter's submit handler. Each element carries only the T1debitcardfee value
	 * that was typed in.
	 */
	List<ExbandFeeBean.ResponseBean> submitData=new ArrayList<>();
	ArrayList<NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean> saveData=new ArrayList<>();

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exband_fee);
        // Binding has to happen before initView, because initView uses the bound views straight
        // away.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

	@Override
    public void requestData(int requestId, String... params) throws Exception {
    }

	@Override
    public void processBusinessWork(Activity context, JSONObject root, int requestId, String... params) throws IOException, JSONException {
    }

    @Override
    public void initView() {
		// If reading the title throws, a fixed default title is shown instead.
		try {
			mTitle = getIntent().getStringExtra("title");
			mTopTitle.setText(mTitle);
		} catch (Exception e) {
			e.printStackTrace();
			mTopTitle.setText("费率");
		}		mKey = getIntent().getStringExtra("key");
		// The agent number comes from the "num" value stored in BaseApplication, with an empty
		// default. It is serialized with mercType into the JSON that is encoded and sent.
		HashMap<String, String> params = new HashMap<>();
        params.put("agentNum", BaseApplication.get("num", ""));
		params.put("mercType", mKey);
		String json = new Gson().toJson(params);
		LogUtils.d(json);
		// The dialog is dismissed at the start of onSuccess, or passed to showErr when the request
		// fails.
		getTipDialog().show();
        try {
			// The whole encoded JSON goes in the single form field requestData.
			OkGo.post(URLManager.BASE_URL+"pmsagentprofitnew/selectAgentEventTypeAndEFee.action")
					.params("requestData", Des3Util.encode(json))
					.execute(new StringCallback() {
						@Override
						public void onSuccess(String s, Call call, Response response) {
							getTipDialog().dismiss();
							LogUtils.d(s);
							try {
								// The outer reply is plain JSON. If responseData is missing,
								// getString throws, and the catch at the end of onSuccess only
								// prints the error.
								JSONObject jsonObject = new JSONObject(s);
								String enData = jsonObject.getString("responseData");
								String data = Des3Util.decode(enData);
								ExbandFeeBean exbandFeeBean = new Gson().fromJson(data, ExbandFeeBean.class);
								// "0000" marks success. For any other code the server's msg is
								// shown as a toast.
								if (exbandFeeBean.getCode().equals("0000")) {
									List<ExbandFeeBean.ResponseBean> response1 = exbandFeeBean.getResponse();
									if (response1.size()!=0) {
										// A fresh exband_fee_item view is inflated for each entry
										// and appended to mLlExband in response order. Views are
										// not recycled, so the listeners below each capture their
										// own row's fields and their own responseBean.
										for (int i = 0; i < response1.size(); i++) {
											View view = View.inflate(mContext, R.layout.exband_fee_item, null);
											LinearLayout ll_child = (LinearLayout) view.findViewById(R.id.ll_child);
											LinearLayout ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
											TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
											// The looked-up view is not kept.
											view.findViewById(R.id.t0_tag);
											ImageView iv_light = (ImageView) view.findViewById(R.id.iv_light);
											ImageView iv_arrow = (ImageView) view.findViewById(R.id.iv_arrow);
											Button bt_delete = (Button) view.findViewById(R.id.bt_delete);
											Button bt_submit = (Button) view.findViewById(R.id.bt_submit);
											EditText jiejika_one = (EditText) view.findViewById(R.id.jiejika_one);
											EditText jiejika_two = (EditText) view.findViewById(R.id.jiejika_two);
											EditText et_djk = (EditText) view.findViewById(R.id.et_djk);
											EditText et_frbl = (EditText) view.findViewById(R.id.et_frbl);
											EditText tv_t0 = (EditText) view.findViewById(R.id.tv_t0);

											final ExbandFeeBean.ResponseBean responseBean = response1.get(i);
											tv_name.setText(responseBean.getEventname());
											// When the stored "loginIn" value is "true", the
											// fields show the server values and are disabled.
											// Otherwise they start empty and editable, with hints
											// that show the bounds.
											if (BaseApplication.get("loginIn","").equals("true")){
												jiejika_one.setText(responseBean.getT1debitcardfee());
												jiejika_two.setText(responseBean.getT1debitcardfixed());
												et_djk.setText(responseBean.getT1creditcardfee());
												et_frbl.setText(responseBean.getProfitratio());
												tv_t0.setText(responseBean.getT0fee());
												jiejika_one.setEnabled(false);
												jiejika_two.setEnabled(false);
												et_djk.setEnabled(false);
												et_frbl.setEnabled(false);
												tv_t0.setEnabled(false);

											}else{
												// These hints state the same bounds that submit
												// enforces. The three T1 values must be at least the
												// server value, the profit ratio at most the server
												// value and above zero, and T0 between the server
												// value and 0.02.
												jiejika_one.setHint("≥" + responseBean.getT1debitcardfee());
												jiejika_two.setHint("≥" + responseBean.getT1debitcardfixed());
												et_djk.setHint("≥" + responseBean.getT1creditcardfee());
												et_frbl.setHint("≤" + responseBean.getProfitratio()+"且为正数");
												tv_t0.setHint("≤ 0.02  且 ≥ " + responseBean.getT0fee());
												jiejika_one.setEnabled(true);
												jiejika_two.setEnabled(true);
												et_djk.setEnabled(true);
												et_frbl.setEnabled(true);
												tv_t0.setEnabled(true);
											}

											// A saved entry with the same event number overrides
											// the field text, even for disabled fields, and turns
											// the light on.
											if (saveMap.containsKey(mKey)) {
												Iterable<NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean> feeListBeans = saveMap.get(mKey);
												Iterator<NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean> iterator = feeListBeans.iterator();
												while (iterator.hasNext()) {
													NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean next = iterator.next();
													if (next.getEventnum().equals(responseBean.getEventnum())) {
														iv_light.setImageResource(R.drawable.light_on);
														jiejika_one.setText(next.getT1debitcardfee());
														jiejika_two.setText(next.getT1debitcardfixed());
														et_djk.setText(next.getT1creditcardfee());
														et_frbl.setText(next.getProfitratio());
														tv_t0.setText(next.getT0fee());
													}
												}
											}

											// Clears the inputs, resets the T0 field to the
											// server's T0fee rather than to empty, and collapses
											// the row. Any saved entries for this event are
											// removed from saveMap.
											bt_delete.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													jiejika_one.setText("");
													jiejika_two.setText("");
													et_djk.setText("");
													et_frbl.setText("");
													tv_t0.setText("" + responseBean.getT0fee());
													ll_child.setVisibility(View.GONE);

													if (saveMap.containsKey(mKey)) {
														ArrayList<NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean> feeListBeans = saveMap.get(mKey);
														for (int i = 0; i < feeListBeans.size(); i++) {
															if (feeListBeans.get(i).getEventnum().equals(responseBean.getEventnum())) {
																feeListBeans.remove(i);
																// The light is turned off only when a saved entry
																// for this event was found and removed.
																iv_light.setImageResource(R.drawable.light_off);
															}
														}
													}
													iv_arrow.setImageResource(R.drawable.price_arrow_right);
													hideSoftKey();


												}
											});

											// Emptiness checks run first and each one stops at its
											// toast. The parsing and bound checks inside the try
											// follow. A NumberFormatException from parsing either
											// the typed text or a server value lands in the catch,
											// which shows a format toast. For example, with a
											// server T1debitcardfee of "0.5", an input of 0.48 is
											// rejected and 0.6 passes.
											bt_submit.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View view) {
													if (TextUtils.isEmpty(jiejika_one.getText().toString().trim())) {
														ToastUtil.ToastShort(mContext, "借记卡费率不能为空");
														return;
													}

													if (TextUtils.isEmpty(jiejika_two.getText().toString().trim())) {
														ToastUtil.ToastShort(mContext, "借记卡封顶不能为空");
														return;
													}

													if (TextUtils.isEmpty(jiejika_two.getText().toString().trim())) {
														ToastUtil.ToastShort(mContext, "借记卡费率不能为空");
														return;
													}

													if (TextUtils.isEmpty(et_djk.getText().toString().trim())) {
														ToastUtil.ToastShort(mContext, "贷记卡费率不能为空");
														return;
													}

													if (TextUtils.isEmpty(et_frbl.getText().toString().trim())) {
														ToastUtil.ToastShort(mContext, "分润比例不能为空");
														return;
													}

													try {
													String jiejika_one_fee = jiejika_one.getText().toString().trim();
													double debitFee = Double.parseDouble(jiejika_one_fee);
													if (debitFee < Double.parseDouble(responseBean.getT1debitcardfee())) {
														ToastUtil.ToastShort(mContext, "借记卡费率不能低于" + responseBean.getT1debitcardfee() + "%");
														return;
													}

													String jiejika_two_fee = jiejika_two.getText().toString().trim();
													double debitFixed = Double.parseDouble(jiejika_two_fee);
													if (debitFixed < Double.parseDouble(responseBean.getT1debitcardfixed())) {
														ToastUtil.ToastShort(mContext, "借记卡封顶不能低于" + responseBean.getT1debitcardfixed() + "元");
														return;
													}

													String djk_fee = et_djk.getText().toString().trim();
													double creditFee = Double.parseDouble(djk_fee);
													if (creditFee < Double.parseDouble(responseBean.getT1creditcardfee())) {
														ToastUtil.ToastShort(mContext, "贷记卡费率不能低于" + responseBean.getT1creditcardfee() + "%");
														return;
													}

													String frbl_fee = et_frbl.getText().toString().trim();
													double profitRatio = Double.parseDouble(frbl_fee);
													// The ratio must be strictly positive and no higher
													// than the server value. With a server value of
													// "80", inputs of 0 and 85 are rejected and 60 is
													// accepted.
													if (profitRatio <= 0) {
														ToastUtil.ToastShort(mContext, "分润比例必须为正数");
														return;
													}
													if (profitRatio > Double.parseDouble(responseBean.getProfitratio())) {
														ToastUtil.ToastShort(mContext, "分润比例不能高于" + responseBean.getProfitratio() + "%");
														return;
													}

													// The T0 field is checked for emptiness here, after
													// the other bound checks, not with the earlier empty
													// checks.
													String t0_fee = tv_t0.getText().toString().trim();
													if (TextUtils.isEmpty(t0_fee)) {
														ToastUtil.ToastShort(mContext, "T0费率不能为空");
														return;
													}
													double t0Fee = Double.parseDouble(t0_fee);
													// With a server T0fee of "0.01", 0.015 passes, 0.025
													// fails the 0.02 cap and 0.005 fails the lower
													// bound.
													if (t0Fee > 0.02 || t0Fee < Double.parseDouble(responseBean.getT0fee())) {
														ToastUtil.ToastShort(mContext, "T0费率需≤0.02且≥" + responseBean.getT0fee());
														return;
													}

													// The entry stores the trimmed strings as typed, not
													// the parsed numbers. The event number is what later
													// reads and removals match on.
													NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean e = new NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean();
													e.setT1debitcardfee(jiejika_one_fee);
													e.setT1debitcardfixed(jiejika_two_fee);
													e.setT1creditcardfee(djk_fee);
													e.setProfitratio(frbl_fee);
													e.setT0fee(t0_fee);
													e.setEventnum(responseBean.getEventnum());
													// The list is null when nothing has been saved for
													// this key yet. The new list only becomes visible to
													// other rows through the put below.
													ArrayList<NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean> feeListBeans = saveMap.get(mKey);
													if (feeListBeans == null) {
														feeListBeans = new ArrayList<>();
													}
													if (feeListBeans.size() == 0) {
														feeListBeans.add(e);
													} else {
														// Entries with the same event number are removed
														// before the new one is appended, so a resubmit
														// replaces the earlier values.
														for (int i = 0; i < feeListBeans.size(); i++) {
															if (feeListBeans.get(i).getEventnum().equals(e.getEventnum())) {
																feeListBeans.remove(i);
															}
														}
														feeListBeans.add(e);
													}
													// For an existing list this puts back the same
													// object. For a new list it is what stores it.
													saveMap.put(mKey, feeListBeans);
													// The lit light marks the event as saved. The row
													// then collapses just as it does after a delete.
													iv_light.setImageResource(R.drawable.light_on);
													ll_child.setVisibility(View.GONE);
													iv_arrow.setImageResource(R.drawable.price_arrow_right);
													hideSoftKey();
													} catch (NumberFormatException ex) {
														ToastUtil.ToastShort(mContext, "费率格式不正确");
													}

												}
											});

											// Tapping the header toggles the input section and the
											// arrow. The keyboard is hidden only when the section
											// collapses.
											ll_parent.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View view) {
													if (ll_child.getVisibility() == View.VISIBLE) {
														ll_child.setVisibility(View.GONE);
														iv_arrow.setImageResource(R.drawable.price_arrow_right);
														hideSoftKey();
													} else {
														ll_child.setVisibility(View.VISIBLE);
														iv_arrow.setImageResource(R.drawable.arrow_bottom);
													}
												}
											});

											mLlExband.addView(view);

										}

									}else{
										// A success reply with an empty list only shows a toast,
										// and no rows are added.
										ToastUtil.ToastShort(mContext,"数据为空");
									}

								} else {
									ToastUtil.ToastShort(mContext,exbandFeeBean.getMsg());
								}
								LogUtils.d(data);
							} catch (Exception e) {
								// Decode or parse failures are only printed. The dialog has
								// already been dismissed.
								e.printStackTrace();
							}
						}

						@Override
						public void onError(Call call, Response response, Exception e) {
							super.onError(call, response, e);
							// showErr receives the dialog so it can be closed when the request
							// fails.
							showErr(getTipDialog());
						}
					});
        } catch (Exception e) {
			// Covers failures while encoding the JSON or building the request.
			e.printStackTrace();
        }




		mFeeList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
			@Override
			public void onGroupCollapse(int i) {

			}
		});
		// An ExpandableListView keeps a single collapse listener, so this one replaces the empty
		// listener set just above. Collapsing a group hides the keyboard.
		mFeeList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
			@Override
			public void onGroupCollapse(int i) {
				try {
					hideSoftKey();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

    }

	/**
	 * Uses the decor view's window token, so the keyboard is hidden whichever field has focus. Any
	 * exception is printed and swallowed.
	 */
	private void hideSoftKey() {
		try {
			// 隐藏软键盘
			InputMethodManager imm = (InputMethodManager) getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
			}



		} catch (Exception e) {
			e.printStackTrace();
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

	/**
	 * Adapter for mFeeList. Each group shows an event name and has exactly one child that holds
	 * the input fields. setData must be called before the list asks for counts, because
	 * getGroupCount reads data directly. getGroup and getChild return null and every id is 0.
	 */
	public class FeeAdapter extends BaseExpandableListAdapter {
		private List<ExbandFeeBean.ResponseBean> data;
		ViewHolder holder=null;
		public void setData(List<ExbandFeeBean.ResponseBean> data) {
			this.data = data;
		}

		@Override
		public int getGroupCount() {
			return data.size();
		}

		@Override
		public int getChildrenCount(int i) {
			return 1;
		}

		@Override
		public Object getGroup(int i) {
			return null;
		}

		@Override
		public Object getChild(int i, int i1) {
			return null;
		}

		@Override
		public long getGroupId(int i) {
			return 0;
		}

		@Override
		public long getChildId(int i, int i1) {
			return 0;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
			// A new group view is inflated on every call, and the recycled view passed in is
			// ignored.
			View groupView = View.inflate(mContext, R.layout.sd_fee_parent_item, null);
			ImageView lightView = (ImageView) groupView.findViewById(R.id.iv_light);
			TextView name = (TextView) groupView.findViewById(R.id.tv_name);
			name.setText(data.get(i).getEventname());
			return groupView;
		}

		@Override
		public View getChildView(final int i, final int i1, boolean b, View view, ViewGroup viewGroup) {
			System.out.println("getChildView");

			// Child views are reused through a ViewHolder kept in the view's tag. The holder field
			// is overwritten on each call, which is why the handlers use finalHolder.
			if(view==null){
				view=View.inflate(mContext,R.layout.sd_fee_child_item,null);
				holder=new ViewHolder();
				holder.bt_delete=(Button)view.findViewById(R.id.bt_delete);
				holder.bt_submit=(Button)view.findViewById(R.id.bt_submit);
				holder.jiejika_one=(EditText)view.findViewById(R.id.jiejika_one);
				holder.jiejika_two=(EditText)view.findViewById(R.id.jiejika_two);
				holder.et_djk=(EditText)view.findViewById(R.id.et_djk);
				holder.et_frbl=(EditText)view.findViewById(R.id.et_frbl);
				holder.tv_t0=(TextView) view.findViewById(R.id.tv_t0);
				view.setTag(holder);

				// The "g"/"c" tag is set only when a view is first inflated, so a recycled view
				// keeps the indices of the group it was first built for.
				mStringIntegerHashMap = new HashMap<>();
				mStringIntegerHashMap.put("g", i);
				mStringIntegerHashMap.put("c", i1);
				holder.jiejika_one.setTag(mStringIntegerHashMap);
			}
			else {
				holder=(ViewHolder)view.getTag();
			}

			// Hints, T0 text and both click listeners are set again on every bind, so a recycled
			// view refers to the current group's responseBean.
			final ExbandFeeBean.ResponseBean responseBean = data.get(i);
			holder.jiejika_one.setHint("≥"+responseBean.getT1debitcardfee());
			holder.jiejika_two.setHint("≥"+responseBean.getT1debitcardfixed());
			holder.et_djk.setHint("≥"+responseBean.getT1creditcardfee());
			holder.et_frbl.setHint("≤"+responseBean.getProfitratio());
			holder.tv_t0.setText(""+responseBean.getT0fee());

			holder.bt_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
				}
			});

			// Captures the holder for this call, because the holder field may point to another
			// view by the time the button is clicked.
			final ViewHolder finalHolder = holder;
			holder.bt_submit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (TextUtils.isEmpty(finalHolder.jiejika_one.getText().toString().trim())){
						ToastUtil.ToastShort(mContext,"借记卡费率不能为空");
						return;
					}

					if (TextUtils.isEmpty(finalHolder.jiejika_two.getText().toString().trim())){
						ToastUtil.ToastShort(mContext,"借记卡费率不能为空");
						return;
					}

					if (TextUtils.isEmpty(finalHolder.et_djk.getText().toString().trim())){
						ToastUtil.ToastShort(mContext,"贷记卡费率不能为空");
						return;
					}

					if (TextUtils.isEmpty(finalHolder.et_frbl.getText().toString().trim())){
						ToastUtil.ToastShort(mContext,"分润比例不能为空");
						return;
					}

					// Here only jiejika_one is checked against its server bound. The entry added
					// to submitData carries just that value before the group collapses.
					String jiejika_one_fee = finalHolder.jiejika_one.getText().toString().trim();
					double debitFee=Double.parseDouble(jiejika_one_fee);
					if (debitFee<Double.parseDouble(responseBean.getT1debitcardfee())){
						ToastUtil.ToastShort(mContext,"借记卡费率不能低于"+responseBean.getT1debitcardfee()+"%");
						return;
					}

					ExbandFeeBean.ResponseBean e = new ExbandFeeBean.ResponseBean();
					e.setT1debitcardfee(jiejika_one_fee);
					submitData.add(e);

					// Collapsing the group triggers the collapse listener in initView, which hides
					// the keyboard.
					mFeeList.collapseGroup(i);
				}
			});
			return view;
		}

		@Override
		public void onGroupExpanded(int i) {
			super.onGroupExpanded(i);
		}

		@Override
		public void onGroupCollapsed(int i) {
			super.onGroupCollapsed(i);
		}

		@Override
		public boolean isChildSelectable(int i, int i1) {
			return true;
		}

		class ViewHolder {
			EditText jiejika_one;
			EditText jiejika_two;
			EditText et_djk;
			EditText et_frbl;
			TextView tv_t0;
			Button bt_delete;
			Button bt_submit;
		}
	}

	/**
	 * Both the back button and its icon close the screen.
	 */
	@OnClick({R.id.top_back_tv, R.id.top_back_btn})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.top_back_btn:
			case R.id.top_back_tv:
				finish();
				break;
		}
	}


}
