/*
 * Lets the user set the rates for one fee type and choose its activities, with limits taken from
 * the superior agent's fee bean passed in the launching Intent. onCreate reads the position, the
 * superior bean and the title from the Intent. It prefills the fields from any matching entry in
 * the static AgentJoinActivity.feeTypes list, then inflates one switch row per activity. Tapping
 * add runs filter, replaces the matching feeTypes entry with a new bean and sets the position's
 * AgentJoinActivity.addBoolean slot to true. Delete removes the entry after confirmation and sets
 * the slot to false.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.MenuAdapter;
import com.fentetec.hbpay.entity.AgentUpdateData;
import com.fentetec.hbpay.entity.FeeItemBean;
import com.fentetec.hbpay.entity.SuperiorAgentFee;
import com.fentetec.hbpay.utils.DensityUtil;
import com.fentetec.hbpay.utils.DialogUtils;
import com.fentetec.hbpay.utils.ToastUtil;
import com.raltedex.lib.switchbutton.FSwitchButton;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.popup.QMUIListPopup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to this in onCreate and used as the context for most validation toasts.
     */
    public Activity mActivity;
    @ViewInject(R.id.et_debit_card_fees)
    EditText et_debit_card_fees;
    @ViewInject(R.id.et_debit_card_caps)
    EditText et_debit_card_caps;
    @ViewInject(R.id.et_debit_cards_fees)
    EditText et_debit_cards_fees;
    @ViewInject(R.id.et_fenrun_bili)
    EditText et_fenrun_bili;
    @ViewInject(R.id.et_use_cost)
    EditText et_use_cost;
    @ViewInject(R.id.et_terminals_num)
    EditText et_terminals_num;
    @ViewInject(R.id.top_right_btn)
    ImageView top_right_btn;
    @ViewInject(R.id.top_back_btn)
    LinearLayout top_back_btn;
    @ViewInject(R.id.add)
    Button mAdd;
    /**
     * Built fresh on each successful add and appended to the shared AgentJoinActivity.feeTypes
     * list.
     */
    private AgentUpdateData.FeeTypesBean mCommonBeans;
    @ViewInject(R.id.top_title)
    TextView top_title;
    private QMUIListPopup mListPopup;
    @ViewInject(R.id.ll_active)
    LinearLayout mLlActive;
    @ViewInject(R.id.ll_active_tag)
    LinearLayout mLlActiveTag;
    private String mBollean;
    /**
     * Index into AgentJoinActivity.addBoolean; defaults to 0 when the Intent carries no "position"
     * extra.
     */
    private int mPosition;
    /**
     * Key used to find this screen's entry in AgentJoinActivity.feeTypes when prefilling,
     * restoring switches, saving and deleting.
     */
    private String mFeeType;
    private String[] mActives;
    /**
     * Row i in mLlActive is built from element i here, and filter and onClick rely on that index
     * match when reading the switches.
     */
    private List<SuperiorAgentFee.ResponseBean.ActivityListBean> mActivityList = new ArrayList<>();
    private MenuAdapter mMenuAdapter;
    private ArrayList<String> mData;
    private boolean FswitchIsChecked = true;
    /**
     * Source of every limit that filter checks and every hint shown in onCreate.
     */
    private SuperiorAgentFee.ResponseBean mSuperiorAgentFee;

    /**
     * Maps a fee-type code to its display label; any code not listed gives an empty string.
     */
    private String getType(String s) {
        switch (s) {
            case "common":
                return "普通类";
            case "standard":
                return "标准类";
            case "prefer":
                return "优惠类";
            case "oneYard":
                return "一机一码类";
            case "general":
                return "一般类";
            case "cusComm":
                return "活动II";
        }
        return "";
    }


    /**
     * Order matters: ViewUtils.inject must bind the fields before any view is touched, and
     * setFeeInfo fills the fields before initActive builds the switch rows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee);
        ViewUtils.inject(this);
        mActivity = this;
        mPosition = getIntent().getIntExtra("position", 0);

        // Required: getFeeType is called on this value a few lines below with no null check, so a
        // launch without a "data" extra crashes here.
        mSuperiorAgentFee = (SuperiorAgentFee.ResponseBean) getIntent().getSerializableExtra("data");


        top_right_btn.setVisibility(View.VISIBLE);
        top_right_btn.setOnClickListener(this);
        top_back_btn.setOnClickListener(this);
        mAdd.setOnClickListener(this);
        mFeeType = mSuperiorAgentFee.getFeeType();
        top_title.setText(getIntent().getStringExtra("typename"));

        // Prefill only happens when the shared list already holds saved fee types.
        if (AgentJoinActivity.feeTypes.size() != 0) {
            setFeeInfo();
        }


        // A one-entry menu list that backs the MenuAdapter.
        String[] menuItems = {"删除"};
        mData = new ArrayList<>();
        Collections.addAll(mData, menuItems);
        mMenuAdapter = new MenuAdapter(this, mData);

        // Hints show the superior's values as lower bounds, and the profit ratio as an upper bound
        // that must also be above 0, matching the checks in filter.
        et_debit_card_fees.setHint("不能低于" + mSuperiorAgentFee.getDebitCardFee());
        et_debit_card_caps.setHint("不能低于" + mSuperiorAgentFee.getDebitCardFixed());
        et_debit_cards_fees.setHint("不能低于" + mSuperiorAgentFee.getCreditCardFee());
        et_fenrun_bili.setHint("不能高于上级 " + mSuperiorAgentFee.getProfit_radio() + " 且大于 0 ");
        et_use_cost.setHint("不能低于" + mSuperiorAgentFee.getT0MinFee());
        et_terminals_num.setHint("不能低于" + mSuperiorAgentFee.getT0SingleMinFee());
        initActive();

    }

    /**
     * Inflates one styled row per superior activity into mLlActive and titles it with the activity
     * name. It then turns on the rows whose activities were saved earlier. With an empty list no
     * rows are added and the tag header is not made visible.
     */
    private void initActive() {
        mActivityList = mSuperiorAgentFee.getActivityList();
        // A null list from the bean becomes empty, so later calls to size in filter and onClick
        // are valid.
        if (mActivityList == null) {
            mActivityList = new ArrayList<>();
        }
        if (mActivityList != null && mActivityList.size() != 0) {
            mLlActiveTag.setVisibility(View.VISIBLE);
            for (int i = 0; i < mActivityList.size(); i++) {
                // Inflated with a null parent, so the row gets no layout params from the
                // container; they are built and set explicitly below.
                LinearLayout view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.active_item, null, false);
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                System.out.println(Build.VERSION.SDK_INT);
                // Elevation is only available on API 21 (Lollipop) and later, so older devices get
                // a flat row.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.setElevation(DensityUtil.dp2px(getApplicationContext(), 1));
                }
                linearLayoutParams.leftMargin = DensityUtil.dp2px(getApplicationContext(), 10);
                linearLayoutParams.rightMargin = DensityUtil.dp2px(getApplicationContext(), 10);

                view.setLayoutParams(linearLayoutParams);


                // The backgrounds make the rows look like one bordered block. A lone row gets a
                // full border; otherwise the first gets a top border, the last a bottom border,
                // and the middle rows plain white. For example, with 3 rows: row 0 top, row 1
                // white, row 2 bottom.
                if (mActivityList.size() == 1) {
                    view.setBackgroundResource(R.drawable.ll_border);
                } else {
                    if (i == 0) {
                        view.setBackgroundResource(R.drawable.border_top);
                    } else if (i == mActivityList.size() - 1) {
                        view.setBackgroundResource(R.drawable.border_bottom);
                    } else {
                        view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    }
                }

                TextView title = view.findViewById(R.id.active_title);
                title.setText(mActivityList.get(i).getName());
                mLlActive.addView(view);
            }

            // Restores switch state from the saved entry for this fee type. A row is turned on
            // when its profit equals the profit of any saved activity, so matching is by profit,
            // not by name.
            if (AgentJoinActivity.feeTypes.size() != 0) {
                for (int i = 0; i < AgentJoinActivity.feeTypes.size(); i++) {
                    AgentUpdateData.FeeTypesBean feeTypesBean = AgentJoinActivity.feeTypes.get(i);
                    String feeType = feeTypesBean.getFeeType();
                    if (feeType.equals(mFeeType)) {
//                        系统有值 但是返回更新数据后  进行比对开关状态
                        for (int y = 0; y < mActivityList.size(); y++) {
                            // Assumes the active_item layout is a LinearLayout whose first child
                            // is a RelativeLayout whose second child is the FSwitchButton.
                            // Changing that layout breaks these casts with a ClassCastException.
                            LinearLayout childAt = (LinearLayout) mLlActive.getChildAt(y);
                            RelativeLayout childAt1 = (RelativeLayout) childAt.getChildAt(0);
                            FSwitchButton childAt2 = (FSwitchButton) childAt1.getChildAt(1);
                            ArrayList<FeeItemBean> activityList = feeTypesBean.getActivityList();
                            for (int g = 0; g < activityList.size(); g++) {
                                if (mActivityList.get(y).getProfit().equals(activityList.get(g).getProfit())) {
                                    childAt2.setChecked(true, true, false);
                                }
                            }


                        }
                    }
                }
            }
        }
    }


    /**
     * Copies all six rates from the saved entry whose feeType equals mFeeType into the inputs. If
     * nothing matches, the fields stay empty and only the hints show.
     */
    private void setFeeInfo() {
        for (int i = 0; i < AgentJoinActivity.feeTypes.size(); i++) {
            AgentUpdateData.FeeTypesBean feeTypesBean = AgentJoinActivity.feeTypes.get(i);
            String feeType = feeTypesBean.getFeeType();
            if (feeType.equals(mFeeType)) {
                et_debit_card_fees.setText(feeTypesBean.getDebitCardFee());
                et_debit_card_caps.setText(feeTypesBean.getDebitCardFixed());
                et_debit_cards_fees.setText(feeTypesBean.getCreditCardFee());
                et_fenrun_bili.setText(feeTypesBean.getProfit_radio());
                et_use_cost.setText(feeTypesBean.getT0MinFee());
                et_terminals_num.setText(feeTypesBean.getT0SingleMinFee());
            }
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void requestData(int code, String... strArgs) throws IOException {


    }

    @Override
    public void processBusinessWork(Activity page, JSONObject response, int reqCode, String... strArgs)
            throws IOException, JSONException {

    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast. First, if any
     * activities exist, at least one switch must be on. Then each field must be present and well
     * formed. Last, each value must fall within the superior's bounds.
     */
    @Override
    public boolean filter() {
        // With no activities the selection check is skipped entirely.
        if (mActivityList.size() != 0) {
            int tag = 0;
            for (int i = 0; i < mActivityList.size(); i++) {
                // Reads each row's switch through the same child-index path as initActive, so it
                // depends on the same layout shape.
                LinearLayout childAt = (LinearLayout) this.mLlActive.getChildAt(i);
                RelativeLayout childAt1 = (RelativeLayout) childAt.getChildAt(0);
                FSwitchButton childAt2 = (FSwitchButton) childAt1.getChildAt(1);
                if (childAt2.isChecked()) {
                    tag++;
                }
            }
            if (tag == 0) {
                ToastUtil.ToastShort(this, "请选择任意一个活动类型");
                return false;
            }
        }
        if (TextUtils.isEmpty(et_debit_card_fees.getText().toString().trim())) {
            ToastUtil.ToastShort(mActivity, "t1借记卡费率不能为空");
            return false;
        }
        if (et_debit_card_fees.getText().toString().trim().startsWith(".")) {
            ToastUtil.ToastShort(mActivity, "t1借记卡费率格式不正确");
            return false;
        }
        if (TextUtils.isEmpty(et_debit_card_caps.getText().toString().trim())) {
            ToastUtil.ToastShort(mActivity, "借记卡封顶不能为空");
            return false;
        }
        if (!isNumber(et_debit_card_caps.getText().toString().trim())) {
            ToastUtil.ToastShort(mActivity, "借记卡封顶格式不正确");
            return false;
        }
        if (TextUtils.isEmpty(et_debit_cards_fees.getText().toString().trim())) {
            ToastUtil.ToastShort(mActivity, "t1贷记卡费率不能为空");
            return false;
        }
        if (!isNumber(et_debit_cards_fees.getText().toString().trim())) {
            ToastUtil.ToastShort(mActivity, "t1贷记卡费率格式不正确");
            return false;
        }
        if (TextUtils.isEmpty(et_fenrun_bili.getText().toString().trim())) {
            ToastUtil.ToastShort(mActivity, "t1分润比例不能为空");
            return false;
        }
        if (!isNumber(et_fenrun_bili.getText().toString().trim())) {
            ToastUtil.ToastShort(mActivity, "t1分润比例格式不正确");
            return false;
        }

        if (TextUtils.isEmpty(et_use_cost.getText().toString().trim())) {
            ToastUtil.ToastShort(mActivity, "t0使用成本不能为空");
            return false;
        }

        if (et_use_cost.getText().toString().trim().startsWith(".")) {
            ToastUtil.ToastShort(mActivity, "t0使用成本格式不正确");
            return false;
        }

        if (TextUtils.isEmpty(et_terminals_num.getText().toString().trim())) {
            ToastUtil.ToastShort(mActivity, "t0最低收费不能为空");
            return false;
        }
        if (!isNumber(et_terminals_num.getText().toString().trim())) {
            ToastUtil.ToastShort(mActivity, "t0最低收费格式不正确");
            return false;
        }


        // Lower-bound check against the superior's debit fee. For example, with a superior value
        // of "0.55", input 0.5 is rejected and 0.6 passes.
        Double filter_debit_card_fees = Double.valueOf(et_debit_card_fees.getText().toString().trim());
        double debitCardFee = Double.parseDouble(mSuperiorAgentFee.getDebitCardFee());
        if (filter_debit_card_fees < debitCardFee) {
            ToastUtil.ToastShort(mActivity, "T1借记卡费率不能低于" + Double.valueOf(mSuperiorAgentFee.getDebitCardFee()) + "%");
            return false;
        }

        double filter_debit_card_caps = Double.parseDouble(et_debit_card_caps.getText().toString().trim());
        double debitCardFixed = Double.parseDouble(mSuperiorAgentFee.getDebitCardFixed());
        if (filter_debit_card_caps < debitCardFixed) {
            ToastUtil.ToastShort(mActivity, "t1借记卡封顶不能低于" + mSuperiorAgentFee.getDebitCardFixed());
            return false;
        }


        double filter_debit_cards_fees = Double.valueOf(et_debit_cards_fees.getText().toString().trim());
        double creditCardFee = Double.valueOf(mSuperiorAgentFee.getCreditCardFee());
        if (filter_debit_cards_fees < creditCardFee) {
            ToastUtil.ToastShort(mActivity, "t1贷记卡费率不能低于" + mSuperiorAgentFee.getCreditCardFee() + "%");
            return false;
        }


        // The profit ratio is the only field bounded from above. With a superior ratio of 0.8, 0.9
        // fails here, 0 fails the next check, and 0.8 passes.
        double filter_fenrun_bili = Double.parseDouble(et_fenrun_bili.getText().toString().trim());
        double profitRadio = Double.parseDouble(mSuperiorAgentFee.getProfit_radio());
        if (filter_fenrun_bili > profitRadio) {
            ToastUtil.ToastShort(mActivity, "t1分润比例不能高于上级 " + mSuperiorAgentFee.getProfit_radio());
            return false;
        }

        // Equality counts as failure, so the ratio must be strictly positive.
        if (filter_fenrun_bili <= 0) {
            ToastUtil.ToastShort(mActivity, "t1分润比例不能小于0");
            return false;
        }


        double filter_use_cost = Double.valueOf(et_use_cost.getText().toString().trim());
        // Parsing the superior's T0 value can throw (for example on null or non-numeric text). Any
        // exception is treated as a rejection with a toast instead of crashing.
        try {
            double t0MinFee = Double.valueOf(mSuperiorAgentFee.getT0MinFee());
            if (filter_use_cost < t0MinFee) {
                ToastUtil.ToastShort(mActivity, "t0使用成本不能低于" + mSuperiorAgentFee.getT0MinFee() + "%");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.ToastShort(mContext, "t0使用成本为空");
            return false;
        }


        double filter_terminals_num = Double.valueOf(et_terminals_num.getText().toString().trim());
        // Same guarded parse as above, for the superior's T0 single minimum fee.
        try {
            double t0SingleMinFee = Double.valueOf(mSuperiorAgentFee.getT0SingleMinFee());
            if (filter_terminals_num < t0SingleMinFee) {
                ToastUtil.ToastShort(mActivity, "t0最低收费不能低于" + mSuperiorAgentFee.getT0SingleMinFee());
                return false;
            }
        } catch (Exception e) {
            ToastUtil.ToastShort(mActivity, "t0最低收费为空" + mSuperiorAgentFee.getT0SingleMinFee());
            return false;
        }
        return true;
    }

    /**
     * Lazily creates one loading dialog in the inherited dialog field and reuses it afterwards. It
     * cannot be dismissed by touching outside or pressing back.
     */
    @Override
    public Dialog getDialog() {

        if (dialog == null) {
            dialog = DialogUtils.loading(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }

        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add:
                // Disabled straight away to block repeat taps. It is re-enabled only when
                // validation fails, because a successful save finishes the screen.
                mAdd.setClickable(false);
                if (filter()) {
                    mCommonBeans = new AgentUpdateData.FeeTypesBean();
                    mCommonBeans.setT0MinFee(et_use_cost.getText().toString().trim());
                    mCommonBeans.setCreditCardFee(et_debit_cards_fees.getText().toString().trim());
                    mCommonBeans.setDebitCardFixed(et_debit_card_caps.getText().toString().trim());
                    mCommonBeans.setDebitCardFee(et_debit_card_fees.getText().toString().trim());
                    mCommonBeans.setProfit_radio(et_fenrun_bili.getText().toString().trim());
                    mCommonBeans.setT0SingleMinFee(et_terminals_num.getText().toString().trim());
                    mCommonBeans.setFeeType(mFeeType);
                    // Collects the checked activities in row order. tag counts the unchecked rows
                    // seen so far, so i - tag always equals the current list size and each add
                    // appends. For example, with rows checked, unchecked, checked, the inserts go
                    // to indices 0 and then 2-1=1.
                    ArrayList<FeeItemBean> activityList = new ArrayList<>();
                    int tag = 0;
                    for (int i = 0; i < mActivityList.size(); i++) {
                        LinearLayout childAt = (LinearLayout) this.mLlActive.getChildAt(i);
                        RelativeLayout childAt1 = (RelativeLayout) childAt.getChildAt(0);
                        FSwitchButton childAt2 = (FSwitchButton) childAt1.getChildAt(1);
                        if (childAt2.isChecked()) {
                            FeeItemBean feeItemBean = new FeeItemBean();
                            feeItemBean.setName(mActivityList.get(i).getName());
                            feeItemBean.setProfit(mActivityList.get(i).getProfit());
                            activityList.add(i - tag, feeItemBean);
                        } else {
                            tag++;
                        }
                    }

                    mCommonBeans.setActivityList(activityList);
                    // Drops the earlier entry for this fee type before appending, so the newly
                    // built bean takes its place in the shared list.
                    if (AgentJoinActivity.feeTypes.size() != 0) {
                        for (int i = 0; i < AgentJoinActivity.feeTypes.size(); i++) {
                            String feeType = AgentJoinActivity.feeTypes.get(i).getFeeType();
                            if (feeType.equals(mCommonBeans.getFeeType())) {
                                AgentJoinActivity.feeTypes.remove(i);
                            }
                        }
                    }
                    AgentJoinActivity.feeTypes.add(mCommonBeans);
                    // addBoolean must already have a slot at mPosition, or set throws
                    // IndexOutOfBoundsException.
                    setBollean(mPosition);
                    System.out.println(mCommonBeans.getActivityList());
                    this.finish();
                }else{
                    mAdd.setClickable(true);
                }
                break;
            case R.id.top_back_btn:
                this.finish();
                break;
            // Asks for confirmation before deleting. Cancel only closes the dialog, and the
            // confirm action is added with QMUI's negative action style.
            case R.id.top_right_btn:
                QMUIDialog.MessageDialogBuilder messageDialogBuilder = new QMUIDialog.MessageDialogBuilder(mContext);
                messageDialogBuilder.setTitle("删除");
                messageDialogBuilder.setMessage("确定要删除费率吗？");
                messageDialogBuilder.addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();

                    }
                });

                messageDialogBuilder.addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // Removes this fee type's saved entry from the shared list, clears its
                        // flag, then closes the screen.
                        for (int i = 0; i < AgentJoinActivity.feeTypes.size(); i++) {
                            String feeType = AgentJoinActivity.feeTypes.get(i).getFeeType();
                            if (feeType.equals(mFeeType)) {
                                AgentJoinActivity.feeTypes.remove(i);
                            }
                        }
                        setCancle(mPosition);
                        FeeActivity.this.finish();
                    }
                });
                messageDialogBuilder.show();
                break;
        }
    }



    /**
     * Accepts anything Double.parseDouble accepts, including forms like "1e3", "NaN" and
     * "Infinity", and rejects only input that throws NumberFormatException.
     */
    private boolean isNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Marks the slot at position as not configured; called after a delete.
     */
    public void setCancle(int position) {
        AgentJoinActivity.addBoolean.set(position, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Marks the slot at position as configured; called after a successful add.
     */
    public void setBollean(int position) {
        AgentJoinActivity.addBoolean.set(position, true);
    }
}
