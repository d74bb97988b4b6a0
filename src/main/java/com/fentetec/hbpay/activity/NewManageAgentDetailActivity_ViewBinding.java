/*
 * Looks up every view that NewManageAgentDetailActivity needs from a root view, stores each one in
 * a field of the activity, and wires ten of them to forward taps to the activity's onViewClicked.
 * The constructor does all the binding in one pass. It throws if any id is missing or holds a view
 * of the wrong type, so the activity's layout must already be inflated. Views that get a listener
 * are also kept in this object's own fields, because unbind needs them to detach the listeners
 * after it has nulled the activity's fields. unbind may run once per binding; a second call
 * throws.
 */
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.utils.MarqueTextView;
import com.fentetec.hbpay.utils.ReboundScrollView;

/**
 * An instance is the Unbinder the activity keeps so it can release its views later; it holds state
 * only between construction and unbind.
 */
public class NewManageAgentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private NewManageAgentDetailActivity target;

  /**
   * Each of these ten fields holds one view that got a click listener, named after the resource id
   * it was found by; they exist only so unbind can remove those listeners.
   */
  private View view2131231904;

  private View view2131231903;

  private View view2131231908;

  private View view2131231213;

  private View view2131230938;

  private View view2131232083;

  private View view2131231972;

  private View view2131232003;

  private View view2131231960;

  private View view2131231228;

  /**
   * Entry point for an activity: it searches the window's decor view, which contains the whole
   * content view, so setContentView must have run before this is called.
   */
  @UiThread
  public NewManageAgentDetailActivity_ViewBinding(NewManageAgentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding against a given source view lets the same lookups run on any root that contains these
   * ids; source is only searched, and target only receives the results.
   */
  @UiThread
  public NewManageAgentDetailActivity_ViewBinding(final NewManageAgentDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view so the found view can be both cast into a field and stored
    // for unbind.
    View view;
    // findRequiredView throws with the quoted description if source has no view with this id, so a
    // layout missing any of these views fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'topBackTv' and method 'onViewClicked'");
    // The cast is checked against ImageView; a layout that declares another widget type under
    // top_back_tv makes this throw.
    target.topBackTv = Utils.castView(view, R.id.top_back_tv, "field 'topBackTv'", ImageView.class);
    view2131231904 = view;
    // The debouncing listener drops taps that arrive while an earlier click is still being
    // handled, so a quick double tap reaches onViewClicked once. The anonymous class captures
    // target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same method with the tapped view, so onViewClicked has to
        // tell them apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'topBackBtn' and method 'onViewClicked'");
    target.topBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'topBackBtn'", LinearLayout.class);
    view2131231903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the
    // checked cast in one call and keeps no reference here, so unbind only nulls their fields.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_right_btn, "field 'topRightBtn' and method 'onViewClicked'");
    target.topRightBtn = Utils.castView(view, R.id.top_right_btn, "field 'topRightBtn'", ImageView.class);
    view2131231908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'topRightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.info_set, "field 'infoSet' and method 'onViewClicked'");
    target.infoSet = Utils.castView(view, R.id.info_set, "field 'infoSet'", ImageView.class);
    view2131231213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.businessPersonName = Utils.findRequiredViewAsType(source, R.id.business_person_name, "field 'businessPersonName'", TextView.class);
    target.businessIdCard = Utils.findRequiredViewAsType(source, R.id.business_id_card, "field 'businessIdCard'", TextView.class);
    target.businessPhone = Utils.findRequiredViewAsType(source, R.id.business_phone, "field 'businessPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.card_set, "field 'cardSet' and method 'onViewClicked'");
    target.cardSet = Utils.castView(view, R.id.card_set, "field 'cardSet'", ImageView.class);
    view2131230938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardBianji = Utils.findRequiredViewAsType(source, R.id.card_bianji, "field 'cardBianji'", TextView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onViewClicked'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    view2131232083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These layout containers are bound only for reading or toggling by the activity; no listener
    // is attached, so taps on them are not routed to onViewClicked.
    target.tv_oneyard = Utils.findRequiredViewAsType(source, R.id.tv_oneyard, "field 'tv_oneyard'", LinearLayout.class);
    target.tv_prefer = Utils.findRequiredViewAsType(source, R.id.tv_prefer, "field 'tv_prefer'", RelativeLayout.class);
    target.tv_prefer_fee = Utils.findRequiredViewAsType(source, R.id.tv_prefer_fee, "field 'tv_prefer_fee'", LinearLayout.class);
    target.province = Utils.findRequiredViewAsType(source, R.id.province, "field 'province'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view2131231972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_head_bank, "field 'tvHeadBank' and method 'onViewClicked'");
    target.tvHeadBank = Utils.castView(view, R.id.tv_head_bank, "field 'tvHeadBank'", TextView.class);
    view2131232003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankSelect = Utils.findRequiredViewAsType(source, R.id.bank_select, "field 'bankSelect'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_branch_bank, "field 'tvBranchBank' and method 'onViewClicked'");
    // The branch bank label must be a MarqueTextView in the layout; a plain TextView under
    // tv_branch_bank fails this cast.
    target.tvBranchBank = Utils.castView(view, R.id.tv_branch_bank, "field 'tvBranchBank'", MarqueTextView.class);
    view2131231960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.branchSelect = Utils.findRequiredViewAsType(source, R.id.branch_select, "field 'branchSelect'", RelativeLayout.class);
    target.llCtsd = Utils.findRequiredViewAsType(source, R.id.ll_ctsd, "field 'llCtsd'", LinearLayout.class);
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
    target.cardMobile = Utils.findRequiredViewAsType(source, R.id.card_mobile, "field 'cardMobile'", CardView.class);
    target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
    target.llChecked = Utils.findRequiredViewAsType(source, R.id.ll_checked, "field 'llChecked'", LinearLayout.class);
    // fast_scrllview must be declared as the app's ReboundScrollView; any other scroll container
    // under that id fails the checked cast.
    target.fastScrllview = Utils.findRequiredViewAsType(source, R.id.fast_scrllview, "field 'fastScrllview'", ReboundScrollView.class);
    target.doubleFee = Utils.findRequiredViewAsType(source, R.id.double_fee, "field 'doubleFee'", EditText.class);
    target.doubleProfit = Utils.findRequiredViewAsType(source, R.id.double_profit, "field 'doubleProfit'", EditText.class);
    target.amazeJjk = Utils.findRequiredViewAsType(source, R.id.amaze_jjk, "field 'amazeJjk'", TextView.class);
    target.amazeJjkTop = Utils.findRequiredViewAsType(source, R.id.amaze_jjk_top, "field 'amazeJjkTop'", TextView.class);
    target.amazeDjk = Utils.findRequiredViewAsType(source, R.id.amaze_djk, "field 'amazeDjk'", TextView.class);
    target.amazeProfit = Utils.findRequiredViewAsType(source, R.id.amaze_profit, "field 'amazeProfit'", TextView.class);
    target.hardJjk = Utils.findRequiredViewAsType(source, R.id.hard_jjk, "field 'hardJjk'", TextView.class);
    target.hardJjkTop = Utils.findRequiredViewAsType(source, R.id.hard_jjk_top, "field 'hardJjkTop'", TextView.class);
    target.hardDjk = Utils.findRequiredViewAsType(source, R.id.hard_djk, "field 'hardDjk'", TextView.class);
    target.hardProfit = Utils.findRequiredViewAsType(source, R.id.hard_profit, "field 'hardProfit'", TextView.class);
    target.killJjk = Utils.findRequiredViewAsType(source, R.id.kill_jjk, "field 'killJjk'", TextView.class);
    target.killJjkTop = Utils.findRequiredViewAsType(source, R.id.kill_jjk_top, "field 'killJjkTop'", TextView.class);
    target.killDjk = Utils.findRequiredViewAsType(source, R.id.kill_djk, "field 'killDjk'", TextView.class);
    target.killProfit = Utils.findRequiredViewAsType(source, R.id.kill_profit, "field 'killProfit'", TextView.class);
    target.alipayFee = Utils.findRequiredViewAsType(source, R.id.alipay_fee, "field 'alipayFee'", EditText.class);
    target.wechatFee = Utils.findRequiredViewAsType(source, R.id.wechat_fee, "field 'wechatFee'", EditText.class);
    target.thunderFee = Utils.findRequiredViewAsType(source, R.id.thunder_fee, "field 'thunderFee'", EditText.class);
    target.matchFee = Utils.findRequiredViewAsType(source, R.id.match_fee, "field 'matchFee'", EditText.class);
    target.matchProfit = Utils.findRequiredViewAsType(source, R.id.match_profit, "field 'matchProfit'", EditText.class);
    target.llZfb = Utils.findRequiredViewAsType(source, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    target.llThunder = Utils.findRequiredViewAsType(source, R.id.ll_thunder, "field 'llThunder'", LinearLayout.class);
    target.llSmart = Utils.findRequiredViewAsType(source, R.id.ll_smart, "field 'llSmart'", LinearLayout.class);
    target.cardSmart = Utils.findRequiredViewAsType(source, R.id.card_smart, "field 'cardSmart'", CardView.class);
    target.llAmaze = Utils.findRequiredViewAsType(source, R.id.ll_amaze, "field 'llAmaze'", LinearLayout.class);
    target.llHard = Utils.findRequiredViewAsType(source, R.id.ll_hard, "field 'llHard'", LinearLayout.class);
    target.llKill = Utils.findRequiredViewAsType(source, R.id.ll_kill, "field 'llKill'", LinearLayout.class);
    target.llMatch = Utils.findRequiredViewAsType(source, R.id.ll_match, "field 'llMatch'", LinearLayout.class);
    target.cardMatch = Utils.findRequiredViewAsType(source, R.id.card_match, "field 'cardMatch'", CardView.class);
    target.llDuble = Utils.findRequiredViewAsType(source, R.id.ll_duble, "field 'llDuble'", LinearLayout.class);
    target.cardDuble = Utils.findRequiredViewAsType(source, R.id.card_duble, "field 'cardDuble'", CardView.class);
    // Field and id names differ here: mTvAgentNum is filled from agent_num and mTvAgentName from
    // agent_name, so renaming one side does not rename the other.
    target.mTvAgentNum = Utils.findRequiredViewAsType(source, R.id.agent_num, "field 'mTvAgentNum'", TextView.class);
    target.mTvAgentName = Utils.findRequiredViewAsType(source, R.id.agent_name, "field 'mTvAgentName'", TextView.class);
    target.inTime = Utils.findRequiredViewAsType(source, R.id.in_time, "field 'inTime'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // This binding only locates the three RecyclerViews; no adapter or layout manager is set on
    // them here.
    target.rl_patch = Utils.findRequiredViewAsType(source, R.id.rl_patch, "field 'rl_patch'", RecyclerView.class);
    target.rl_onyard = Utils.findRequiredViewAsType(source, R.id.rl_onyard, "field 'rl_onyard'", RecyclerView.class);
    target.rl_prefer = Utils.findRequiredViewAsType(source, R.id.rl_prefer, "field 'rl_prefer'", RecyclerView.class);
    target.et_djk = Utils.findRequiredViewAsType(source, R.id.et_djk, "field 'et_djk'", EditText.class);
    target.et_jjk = Utils.findRequiredViewAsType(source, R.id.et_jjk, "field 'et_jjk'", EditText.class);
    target.et_top = Utils.findRequiredViewAsType(source, R.id.et_top, "field 'et_top'", EditText.class);
    target.et_profit = Utils.findRequiredViewAsType(source, R.id.et_profit, "field 'et_profit'", EditText.class);
    // iv_add has no activity field. It is looked up only to attach the click listener, and it is
    // kept solely in view2131231228 so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    view2131231228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be nulled through it after this.target has been cleared.
    NewManageAgentDetailActivity target = this.target;
    // Guards against a double unbind; without it the second call would fail with a
    // NullPointerException on target that gives no hint of the cause.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing it here means any later call to unbind is rejected by the check above.
    this.target = null;

    // Nulling every bound field lets the views be collected once the activity drops its layout;
    // code in the activity that reads these fields after unbind sees null.
    target.topBackTv = null;
    target.topBackBtn = null;
    target.topTitle = null;
    target.topRightBtn = null;
    target.topRightTv = null;
    target.toolbar = null;
    target.infoSet = null;
    target.businessPersonName = null;
    target.businessIdCard = null;
    target.businessPhone = null;
    target.cardSet = null;
    target.cardBianji = null;
    target.cardName = null;
    target.cardNumber = null;
    target.tvProvince = null;
    target.tv_oneyard = null;
    target.tv_prefer = null;
    target.tv_prefer_fee = null;
    target.province = null;
    target.tvCity = null;
    target.iv_delete = null;
    target.city = null;
    target.tvHeadBank = null;
    target.bankSelect = null;
    target.tvBranchBank = null;
    target.branchSelect = null;
    target.llCtsd = null;
    target.llMobile = null;
    target.cardMobile = null;
    target.tv_select = null;
    target.llChecked = null;
    target.fastScrllview = null;
    target.doubleFee = null;
    target.doubleProfit = null;
    target.amazeJjk = null;
    target.amazeJjkTop = null;
    target.amazeDjk = null;
    target.amazeProfit = null;
    target.hardJjk = null;
    target.hardJjkTop = null;
    target.hardDjk = null;
    target.hardProfit = null;
    target.killJjk = null;
    target.killJjkTop = null;
    target.killDjk = null;
    target.killProfit = null;
    target.alipayFee = null;
    target.wechatFee = null;
    target.thunderFee = null;
    target.matchFee = null;
    target.matchProfit = null;
    target.llZfb = null;
    target.llWx = null;
    target.llThunder = null;
    target.llSmart = null;
    target.cardSmart = null;
    target.llAmaze = null;
    target.llHard = null;
    target.llKill = null;
    target.llMatch = null;
    target.cardMatch = null;
    target.llDuble = null;
    target.cardDuble = null;
    target.mTvAgentNum = null;
    target.mTvAgentName = null;
    target.inTime = null;
    target.llRoot = null;
    target.rl_patch = null;
    target.rl_onyard = null;
    target.rl_prefer = null;
    target.et_djk = null;
    target.et_jjk = null;
    target.et_top = null;
    target.et_profit = null;

    // Removing each listener breaks the link from the view to the listener and, through its
    // captured target, to the activity. These pairs mirror the ten listeners set in the
    // constructor, in the same order.
    view2131231904.setOnClickListener(null);
    view2131231904 = null;
    view2131231903.setOnClickListener(null);
    view2131231903 = null;
    view2131231908.setOnClickListener(null);
    view2131231908 = null;
    view2131231213.setOnClickListener(null);
    view2131231213 = null;
    view2131230938.setOnClickListener(null);
    view2131230938 = null;
    view2131232083.setOnClickListener(null);
    view2131232083 = null;
    view2131231972.setOnClickListener(null);
    view2131231972 = null;
    view2131232003.setOnClickListener(null);
    view2131232003 = null;
    view2131231960.setOnClickListener(null);
    view2131231960 = null;
    // Any new clickable binding needs both a listener set in the constructor and a matching pair
    // of lines here, or its listener keeps the activity reachable after unbind.
    view2131231228.setOnClickListener(null);
    view2131231228 = null;
  }
}
