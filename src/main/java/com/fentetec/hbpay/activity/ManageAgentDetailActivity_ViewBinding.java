// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects ManageAgentDetailActivity's view fields to the views with matching ids, and sends taps
 * on ten of those views to the activity's onViewClicked. The constructor does all the lookups at
 * once. unbind undoes both the fields and the listeners, and a binding cannot be used again after
 * unbind.
 */
public class ManageAgentDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is also how a second unbind is detected.
   */
  private ManageAgentDetailActivity target;

  /**
   * The top_back_btn view, kept only so that unbind can remove its click listener again. Each view
   * field below serves the same purpose for one clickable view.
   */
  private View view2131231903;

  /**
   * Holds the top_back_tv icon, whose listener unbind removes.
   */
  private View view2131231904;

  /**
   * Holds top_right_btn for the same cleanup.
   */
  private View view2131231908;

  /**
   * Holds tv_province for the same cleanup.
   */
  private View view2131232191;

  /**
   * Holds tv_city for the same cleanup.
   */
  private View view2131232192;

  /**
   * Holds tv_head_bank for the same cleanup.
   */
  private View view2131232194;

  /**
   * Holds tv_branch_bank for the same cleanup.
   */
  private View view2131232196;

  /**
   * Holds info_set for the same cleanup.
   */
  private View view2131232413;

  /**
   * Holds card_set for the same cleanup.
   */
  private View view2131232417;

  /**
   * Holds iv_add, the one clickable view with no matching activity field, so this is the only
   * reference to it kept here.
   */
  private View view2131232423;

  /**
   * Binds against the activity's whole window, so it must run after setContentView. Otherwise the
   * first required view is missing and binding throws.
   */
  @UiThread
  public ManageAgentDetailActivity_ViewBinding(ManageAgentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it and calls back into it.
   * source is the root that is searched for every id.
   */
  @UiThread
  public ManageAgentDetailActivity_ViewBinding(final ManageAgentDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the same object can be cast
    // into the field and also saved for unbind.
    View view;
    // Throws IllegalStateException if top_back_btn is absent. The quoted description, which names
    // both the field and the method, becomes part of that message.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'topBackBtn' and method 'onViewClicked'");
    // Casts to LinearLayout and throws IllegalStateException if the view is of another class, so a
    // change to this view's type in the layout fails at bind time rather than later.
    target.topBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'topBackBtn'", LinearLayout.class);
    // Saved so that unbind can reach the view again without another lookup.
    view2131231903 = view;
    // Butter Knife's DebouncingOnClickListener ignores a tap that arrives while an earlier tap is
    // still being dispatched, so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call this same method with the tapped view, so the activity has to
        // tell the sources apart by that view.
        target.onViewClicked(p0);
      }
    });
    // The back icon gets its own listener besides its layout's, so onViewClicked may receive
    // either of the two views for the back area.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'topBackTv' and method 'onViewClicked'");
    target.topBackTv = Utils.castView(view, R.id.top_back_tv, "field 'topBackTv'", ImageView.class);
    view2131231904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that only need a
    // field.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    // The header's right button is clickable, while top_right_tv, bound a few lines below, gets no
    // listener.
    view = Utils.findRequiredView(source, R.id.top_right_btn, "field 'topRightBtn' and method 'onViewClicked'");
    target.topRightBtn = Utils.castView(view, R.id.top_right_btn, "field 'topRightBtn'", ImageView.class);
    view2131231908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbar and top_right_tv are bound for reading only; neither gets a listener here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'topRightTv'", TextView.class);
    // Cast to ReboundScrollView, so fast_scrllview in the layout must be that class or a subclass
    // of it.
    target.fastScrllview = Utils.findRequiredViewAsType(source, R.id.fast_scrllview, "field 'fastScrllview'", ReboundScrollView.class);
    target.inTime = Utils.findRequiredViewAsType(source, R.id.in_time, "field 'inTime'", TextView.class);
    // The time, name and ID card fields are TextViews, while the phone, card number and rate
    // fields are EditTexts. The activity's fields must be declared with these types or a supertype
    // for the assignments to compile.
    target.businessPersonName = Utils.findRequiredViewAsType(source, R.id.business_person_name, "field 'businessPersonName'", TextView.class);
    target.businessIdCard = Utils.findRequiredViewAsType(source, R.id.business_id_card, "field 'businessIdCard'", TextView.class);
    target.businessPhone = Utils.findRequiredViewAsType(source, R.id.business_phone, "field 'businessPhone'", EditText.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", EditText.class);
    // The normal move row has Djk, Jjk, JjkTop and Profit EditTexts, a label TextView and a
    // LinearLayout container. The No, Order1, Order2, Sign, Rebound and Self rows below follow the
    // same shape.
    target.normalMoveDjk = Utils.findRequiredViewAsType(source, R.id.normal_move_djk, "field 'normalMoveDjk'", EditText.class);
    target.normalMoveJjk = Utils.findRequiredViewAsType(source, R.id.normal_move_jjk, "field 'normalMoveJjk'", EditText.class);
    target.normalMoveJjkTop = Utils.findRequiredViewAsType(source, R.id.normal_move_jjk_top, "field 'normalMoveJjkTop'", EditText.class);
    target.tvNormalRemove = Utils.findRequiredViewAsType(source, R.id.tv_normal_remove, "field 'tvNormalRemove'", TextView.class);
    target.normalLlMove = Utils.findRequiredViewAsType(source, R.id.normal_ll_move, "field 'normalLlMove'", LinearLayout.class);
    target.normalMoveProfit = Utils.findRequiredViewAsType(source, R.id.normal_move_profit, "field 'normalMoveProfit'", EditText.class);
    // Province, city, head bank and branch bank each pair a RelativeLayout container, bound
    // without a listener, with a clickable text view that reports to onViewClicked.
    target.province = Utils.findRequiredViewAsType(source, R.id.province, "field 'province'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onViewClicked'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    view2131232191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view2131232192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankSelect = Utils.findRequiredViewAsType(source, R.id.bank_select, "field 'bankSelect'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_head_bank, "field 'tvHeadBank' and method 'onViewClicked'");
    target.tvHeadBank = Utils.castView(view, R.id.tv_head_bank, "field 'tvHeadBank'", TextView.class);
    view2131232194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.branchSelect = Utils.findRequiredViewAsType(source, R.id.branch_select, "field 'branchSelect'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_branch_bank, "field 'tvBranchBank' and method 'onViewClicked'");
    // The branch bank view is cast to MarqueTextView rather than TextView, so the layout must use
    // that class for tv_branch_bank.
    target.tvBranchBank = Utils.castView(view, R.id.tv_branch_bank, "field 'tvBranchBank'", MarqueTextView.class);
    view2131232196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNormalNo = Utils.findRequiredViewAsType(source, R.id.tv_normal_no, "field 'tvNormalNo'", TextView.class);
    target.normalLlNo = Utils.findRequiredViewAsType(source, R.id.normal_ll_no, "field 'normalLlNo'", LinearLayout.class);
    target.normalNoDjk = Utils.findRequiredViewAsType(source, R.id.normal_no_djk, "field 'normalNoDjk'", EditText.class);
    target.normalNoJjk = Utils.findRequiredViewAsType(source, R.id.normal_no_jjk, "field 'normalNoJjk'", EditText.class);
    target.normalNoJjkTop = Utils.findRequiredViewAsType(source, R.id.normal_no_jjk_top, "field 'normalNoJjkTop'", EditText.class);
    target.normalNoProfit = Utils.findRequiredViewAsType(source, R.id.normal_no_profit, "field 'normalNoProfit'", EditText.class);
    // The Order1 and Order2 rows take their labels from the pos1 and pos2 ids and their inputs
    // from the order1 and order2 ids.
    target.tvNormalPos1 = Utils.findRequiredViewAsType(source, R.id.tv_normal_pos1, "field 'tvNormalPos1'", TextView.class);
    target.normalOrder1Djk = Utils.findRequiredViewAsType(source, R.id.normal_order1_djk, "field 'normalOrder1Djk'", EditText.class);
    target.normalOrder1Jjk = Utils.findRequiredViewAsType(source, R.id.normal_order1_jjk, "field 'normalOrder1Jjk'", EditText.class);
    target.normalOrder1JjkTop = Utils.findRequiredViewAsType(source, R.id.normal_order1_jjk_top, "field 'normalOrder1JjkTop'", EditText.class);
    target.normalLlOne = Utils.findRequiredViewAsType(source, R.id.normal_ll_one, "field 'normalLlOne'", LinearLayout.class);
    target.tvNormalPos2 = Utils.findRequiredViewAsType(source, R.id.tv_normal_pos2, "field 'tvNormalPos2'", TextView.class);
    target.normalLlTwo = Utils.findRequiredViewAsType(source, R.id.normal_ll_two, "field 'normalLlTwo'", LinearLayout.class);
    // normalOrder1Profit is bound after the Order2 label and container. The order of these lookups
    // has no effect, because each one is independent.
    target.normalOrder1Profit = Utils.findRequiredViewAsType(source, R.id.normal_order1_profit, "field 'normalOrder1Profit'", EditText.class);
    target.normalOrder2Djk = Utils.findRequiredViewAsType(source, R.id.normal_order2_djk, "field 'normalOrder2Djk'", EditText.class);
    target.normalOrder2Jjk = Utils.findRequiredViewAsType(source, R.id.normal_order2_jjk, "field 'normalOrder2Jjk'", EditText.class);
    target.normalOrder2JjkTop = Utils.findRequiredViewAsType(source, R.id.normal_order2_jjk_top, "field 'normalOrder2JjkTop'", EditText.class);
    target.normalOrder2Profit = Utils.findRequiredViewAsType(source, R.id.normal_order2_profit, "field 'normalOrder2Profit'", EditText.class);
    target.tvNormalSign = Utils.findRequiredViewAsType(source, R.id.tv_normal_sign, "field 'tvNormalSign'", TextView.class);
    target.normalLlSign = Utils.findRequiredViewAsType(source, R.id.normal_ll_sign, "field 'normalLlSign'", LinearLayout.class);
    target.normalSignDjk = Utils.findRequiredViewAsType(source, R.id.normal_sign_djk, "field 'normalSignDjk'", EditText.class);
    target.normalSignJjk = Utils.findRequiredViewAsType(source, R.id.normal_sign_jjk, "field 'normalSignJjk'", EditText.class);
    target.normalSignJjkTop = Utils.findRequiredViewAsType(source, R.id.normal_sign_jjk_top, "field 'normalSignJjkTop'", EditText.class);
    target.normalSignProfit = Utils.findRequiredViewAsType(source, R.id.normal_sign_profit, "field 'normalSignProfit'", EditText.class);
    target.tvNormalRebound = Utils.findRequiredViewAsType(source, R.id.tv_normal_rebound, "field 'tvNormalRebound'", TextView.class);
    target.normalLlRebound = Utils.findRequiredViewAsType(source, R.id.normal_ll_rebound, "field 'normalLlRebound'", LinearLayout.class);
    target.normalReboundDjk = Utils.findRequiredViewAsType(source, R.id.normal_rebound_djk, "field 'normalReboundDjk'", EditText.class);
    target.normalReboundJjk = Utils.findRequiredViewAsType(source, R.id.normal_rebound_jjk, "field 'normalReboundJjk'", EditText.class);
    target.normalReboundJjkTop = Utils.findRequiredViewAsType(source, R.id.normal_rebound_jjk_top, "field 'normalReboundJjkTop'", EditText.class);
    target.normalReboundProfit = Utils.findRequiredViewAsType(source, R.id.normal_rebound_profit, "field 'normalReboundProfit'", EditText.class);
    // The Self row binds Jjk, JjkTop and Djk in a different order from the other normal rows, and
    // it has the same four inputs.
    target.tvNormalSelf = Utils.findRequiredViewAsType(source, R.id.tv_normal_self, "field 'tvNormalSelf'", TextView.class);
    target.normalLlSelf = Utils.findRequiredViewAsType(source, R.id.normal_ll_self, "field 'normalLlSelf'", LinearLayout.class);
    target.normalSelfJjk = Utils.findRequiredViewAsType(source, R.id.normal_self_jjk, "field 'normalSelfJjk'", EditText.class);
    target.normalSelfJjkTop = Utils.findRequiredViewAsType(source, R.id.normal_self_jjk_top, "field 'normalSelfJjkTop'", EditText.class);
    target.normalSelfDjk = Utils.findRequiredViewAsType(source, R.id.normal_self_djk, "field 'normalSelfDjk'", EditText.class);
    target.normalSelfProfit = Utils.findRequiredViewAsType(source, R.id.normal_self_profit, "field 'normalSelfProfit'", EditText.class);
    // The WeChat, Alipay and thunder rate inputs each come with their own LinearLayout, bound
    // together with the llMobile and cardMobile containers.
    target.wechatFee = Utils.findRequiredViewAsType(source, R.id.wechat_fee, "field 'wechatFee'", EditText.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    target.alipayFee = Utils.findRequiredViewAsType(source, R.id.alipay_fee, "field 'alipayFee'", EditText.class);
    target.llZfb = Utils.findRequiredViewAsType(source, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    target.thunderFee = Utils.findRequiredViewAsType(source, R.id.thunder_fee, "field 'thunderFee'", EditText.class);
    target.llThunder = Utils.findRequiredViewAsType(source, R.id.ll_thunder, "field 'llThunder'", LinearLayout.class);
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
    target.cardMobile = Utils.findRequiredViewAsType(source, R.id.card_mobile, "field 'cardMobile'", CardView.class);
    // The amaze, hard and kill rows are bound as TextView. Because EditText extends TextView, the
    // cast succeeds whichever of the two the layout uses, but the activity can only treat these
    // views as TextViews.
    target.llAmaze = Utils.findRequiredViewAsType(source, R.id.ll_amaze, "field 'llAmaze'", LinearLayout.class);
    target.amazeJjk = Utils.findRequiredViewAsType(source, R.id.amaze_jjk, "field 'amazeJjk'", TextView.class);
    target.amazeJjkTop = Utils.findRequiredViewAsType(source, R.id.amaze_jjk_top, "field 'amazeJjkTop'", TextView.class);
    target.amazeDjk = Utils.findRequiredViewAsType(source, R.id.amaze_djk, "field 'amazeDjk'", TextView.class);
    target.amazeProfit = Utils.findRequiredViewAsType(source, R.id.amaze_profit, "field 'amazeProfit'", TextView.class);
    target.llHard = Utils.findRequiredViewAsType(source, R.id.ll_hard, "field 'llHard'", LinearLayout.class);
    target.hardJjk = Utils.findRequiredViewAsType(source, R.id.hard_jjk, "field 'hardJjk'", TextView.class);
    target.hardJjkTop = Utils.findRequiredViewAsType(source, R.id.hard_jjk_top, "field 'hardJjkTop'", TextView.class);
    target.hardDjk = Utils.findRequiredViewAsType(source, R.id.hard_djk, "field 'hardDjk'", TextView.class);
    target.hardProfit = Utils.findRequiredViewAsType(source, R.id.hard_profit, "field 'hardProfit'", TextView.class);
    target.llKill = Utils.findRequiredViewAsType(source, R.id.ll_kill, "field 'llKill'", LinearLayout.class);
    target.killJjk = Utils.findRequiredViewAsType(source, R.id.kill_jjk, "field 'killJjk'", TextView.class);
    target.killJjkTop = Utils.findRequiredViewAsType(source, R.id.kill_jjk_top, "field 'killJjkTop'", TextView.class);
    target.killDjk = Utils.findRequiredViewAsType(source, R.id.kill_djk, "field 'killDjk'", TextView.class);
    target.killProfit = Utils.findRequiredViewAsType(source, R.id.kill_profit, "field 'killProfit'", TextView.class);
    target.llChecked = Utils.findRequiredViewAsType(source, R.id.ll_checked, "field 'llChecked'", LinearLayout.class);
    // CardView containers for the smart, duble, match and ctsd sections; the duble and match
    // sections each add a fee EditText and a profit EditText.
    target.llSmart = Utils.findRequiredViewAsType(source, R.id.ll_smart, "field 'llSmart'", LinearLayout.class);
    target.cardSmart = Utils.findRequiredViewAsType(source, R.id.card_smart, "field 'cardSmart'", CardView.class);
    target.llDuble = Utils.findRequiredViewAsType(source, R.id.ll_duble, "field 'llDuble'", LinearLayout.class);
    target.cardDuble = Utils.findRequiredViewAsType(source, R.id.card_duble, "field 'cardDuble'", CardView.class);
    // Unlike the amaze, hard and kill rows, these fee and profit views must be EditTexts.
    target.doubleFee = Utils.findRequiredViewAsType(source, R.id.double_fee, "field 'doubleFee'", EditText.class);
    target.doubleProfit = Utils.findRequiredViewAsType(source, R.id.double_profit, "field 'doubleProfit'", EditText.class);
    target.llMatch = Utils.findRequiredViewAsType(source, R.id.ll_match, "field 'llMatch'", LinearLayout.class);
    target.cardMatch = Utils.findRequiredViewAsType(source, R.id.card_match, "field 'cardMatch'", CardView.class);
    target.matchFee = Utils.findRequiredViewAsType(source, R.id.match_fee, "field 'matchFee'", EditText.class);
    target.matchProfit = Utils.findRequiredViewAsType(source, R.id.match_profit, "field 'matchProfit'", EditText.class);
    target.llCtsd = Utils.findRequiredViewAsType(source, R.id.ll_ctsd, "field 'llCtsd'", LinearLayout.class);
    target.cardCtsd = Utils.findRequiredViewAsType(source, R.id.card_ctsd, "field 'cardCtsd'", CardView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // cardBianji has no listener; of the views near it, only info_set and card_set report taps.
    target.cardBianji = Utils.findRequiredViewAsType(source, R.id.card_bianji, "field 'cardBianji'", TextView.class);
    // info_set and card_set are ImageViews that are both kept in a field and reported to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.info_set, "field 'infoSet' and method 'onViewClicked'");
    target.infoSet = Utils.castView(view, R.id.info_set, "field 'infoSet'", ImageView.class);
    view2131232413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_set, "field 'cardSet' and method 'onViewClicked'");
    target.cardSet = Utils.castView(view, R.id.card_set, "field 'cardSet'", ImageView.class);
    view2131232417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    // The one rows mirror the normal rows but bind Jjk, JjkTop, Djk and Profit in that order. The
    // field for the move row's label is tvNoRemove.
    target.tvOneNo = Utils.findRequiredViewAsType(source, R.id.tv_one_no, "field 'tvOneNo'", TextView.class);
    target.oneLlNo = Utils.findRequiredViewAsType(source, R.id.one_ll_no, "field 'oneLlNo'", LinearLayout.class);
    target.oneNoJjk = Utils.findRequiredViewAsType(source, R.id.one_no_jjk, "field 'oneNoJjk'", EditText.class);
    target.oneNoJjkTop = Utils.findRequiredViewAsType(source, R.id.one_no_jjk_top, "field 'oneNoJjkTop'", EditText.class);
    target.oneNoDjk = Utils.findRequiredViewAsType(source, R.id.one_no_djk, "field 'oneNoDjk'", EditText.class);
    target.oneNoProfit = Utils.findRequiredViewAsType(source, R.id.one_no_profit, "field 'oneNoProfit'", EditText.class);
    target.tvOnePos1 = Utils.findRequiredViewAsType(source, R.id.tv_one_pos1, "field 'tvOnePos1'", TextView.class);
    target.oneOrder1Jjk = Utils.findRequiredViewAsType(source, R.id.one_order1_jjk, "field 'oneOrder1Jjk'", EditText.class);
    target.oneOrder1JjkTop = Utils.findRequiredViewAsType(source, R.id.one_order1_jjk_top, "field 'oneOrder1JjkTop'", EditText.class);
    target.oneOrder1Djk = Utils.findRequiredViewAsType(source, R.id.one_order1_djk, "field 'oneOrder1Djk'", EditText.class);
    target.oneOrder1Profit = Utils.findRequiredViewAsType(source, R.id.one_order1_profit, "field 'oneOrder1Profit'", EditText.class);
    target.oneLlOne = Utils.findRequiredViewAsType(source, R.id.one_ll_one, "field 'oneLlOne'", LinearLayout.class);
    target.tvOnePos2 = Utils.findRequiredViewAsType(source, R.id.tv_one_pos2, "field 'tvOnePos2'", TextView.class);
    target.oneOrder2Jjk = Utils.findRequiredViewAsType(source, R.id.one_order2_jjk, "field 'oneOrder2Jjk'", EditText.class);
    target.oneOrder2JjkTop = Utils.findRequiredViewAsType(source, R.id.one_order2_jjk_top, "field 'oneOrder2JjkTop'", EditText.class);
    target.oneOrder2Djk = Utils.findRequiredViewAsType(source, R.id.one_order2_djk, "field 'oneOrder2Djk'", EditText.class);
    target.oneOrder2Profit = Utils.findRequiredViewAsType(source, R.id.one_order2_profit, "field 'oneOrder2Profit'", EditText.class);
    target.oneLlTwo = Utils.findRequiredViewAsType(source, R.id.one_ll_two, "field 'oneLlTwo'", LinearLayout.class);
    target.tvOneSelf = Utils.findRequiredViewAsType(source, R.id.tv_one_self, "field 'tvOneSelf'", TextView.class);
    target.oneSelfJjk = Utils.findRequiredViewAsType(source, R.id.one_self_jjk, "field 'oneSelfJjk'", EditText.class);
    target.oneSelfJjkTop = Utils.findRequiredViewAsType(source, R.id.one_self_jjk_top, "field 'oneSelfJjkTop'", EditText.class);
    target.oneSelfDjk = Utils.findRequiredViewAsType(source, R.id.one_self_djk, "field 'oneSelfDjk'", EditText.class);
    target.oneSelfProfit = Utils.findRequiredViewAsType(source, R.id.one_self_profit, "field 'oneSelfProfit'", EditText.class);
    target.oneLlSelf = Utils.findRequiredViewAsType(source, R.id.one_ll_self, "field 'oneLlSelf'", LinearLayout.class);
    target.tvOneSign = Utils.findRequiredViewAsType(source, R.id.tv_one_sign, "field 'tvOneSign'", TextView.class);
    target.oneSignJjk = Utils.findRequiredViewAsType(source, R.id.one_sign_jjk, "field 'oneSignJjk'", EditText.class);
    target.oneSignJjkTop = Utils.findRequiredViewAsType(source, R.id.one_sign_jjk_top, "field 'oneSignJjkTop'", EditText.class);
    target.oneSignDjk = Utils.findRequiredViewAsType(source, R.id.one_sign_djk, "field 'oneSignDjk'", EditText.class);
    target.oneSignProfit = Utils.findRequiredViewAsType(source, R.id.one_sign_profit, "field 'oneSignProfit'", EditText.class);
    target.oneLlSign = Utils.findRequiredViewAsType(source, R.id.one_ll_sign, "field 'oneLlSign'", LinearLayout.class);
    target.tvOneRebound = Utils.findRequiredViewAsType(source, R.id.tv_one_rebound, "field 'tvOneRebound'", TextView.class);
    target.oneReboundJjk = Utils.findRequiredViewAsType(source, R.id.one_rebound_jjk, "field 'oneReboundJjk'", EditText.class);
    target.oneReboundJjkTop = Utils.findRequiredViewAsType(source, R.id.one_rebound_jjk_top, "field 'oneReboundJjkTop'", EditText.class);
    target.oneReboundDjk = Utils.findRequiredViewAsType(source, R.id.one_rebound_djk, "field 'oneReboundDjk'", EditText.class);
    target.oneReboundProfit = Utils.findRequiredViewAsType(source, R.id.one_rebound_profit, "field 'oneReboundProfit'", EditText.class);
    target.oneLlRebound = Utils.findRequiredViewAsType(source, R.id.one_ll_rebound, "field 'oneLlRebound'", LinearLayout.class);
    target.tvNoRemove = Utils.findRequiredViewAsType(source, R.id.tv_no_remove, "field 'tvNoRemove'", TextView.class);
    target.oneMoveJjk = Utils.findRequiredViewAsType(source, R.id.one_move_jjk, "field 'oneMoveJjk'", EditText.class);
    target.oneMoveJjkTop = Utils.findRequiredViewAsType(source, R.id.one_move_jjk_top, "field 'oneMoveJjkTop'", EditText.class);
    target.oneMoveDjk = Utils.findRequiredViewAsType(source, R.id.one_move_djk, "field 'oneMoveDjk'", EditText.class);
    target.oneMoveProfit = Utils.findRequiredViewAsType(source, R.id.one_move_profit, "field 'oneMoveProfit'", EditText.class);
    target.oneLlMove = Utils.findRequiredViewAsType(source, R.id.one_ll_move, "field 'oneLlMove'", LinearLayout.class);
    target.llOneyard = Utils.findRequiredViewAsType(source, R.id.ll_oneyard, "field 'llOneyard'", LinearLayout.class);
    // Field names need not follow the ids: agent_num goes to mTvAgentNum, and the description
    // string uses the field name, so a failure message names the field.
    target.mTvAgentNum = Utils.findRequiredViewAsType(source, R.id.agent_num, "field 'mTvAgentNum'", TextView.class);
    target.mTvAgentName = Utils.findRequiredViewAsType(source, R.id.agent_name, "field 'mTvAgentName'", TextView.class);
    // rl_patch is cast to RecyclerView; this binding only sets the field and attaches no adapter
    // or layout manager.
    target.rl_patch = Utils.findRequiredViewAsType(source, R.id.rl_patch, "field 'rl_patch'", RecyclerView.class);
    // iv_add has a method binding only, so findRequiredView is used with no cast and nothing is
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    view2131232423 = view;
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
    // Reading target before nulling it lets the first call finish the cleanup, while any later
    // call hits the null check and throws Bindings already cleared.
    ManageAgentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read null, so activity code that runs after unbind
    // and touches them gets a NullPointerException.
    target.topBackBtn = null;
    target.topBackTv = null;
    target.topTitle = null;
    target.topRightBtn = null;
    target.toolbar = null;
    target.topRightTv = null;
    target.fastScrllview = null;
    target.inTime = null;
    target.businessPersonName = null;
    target.businessIdCard = null;
    target.businessPhone = null;
    target.cardName = null;
    target.cardNumber = null;
    target.normalMoveDjk = null;
    target.normalMoveJjk = null;
    target.normalMoveJjkTop = null;
    target.tvNormalRemove = null;
    target.normalLlMove = null;
    target.normalMoveProfit = null;
    target.province = null;
    target.tvProvince = null;
    target.city = null;
    target.tvCity = null;
    target.bankSelect = null;
    target.tvHeadBank = null;
    target.branchSelect = null;
    target.tvBranchBank = null;
    target.tvNormalNo = null;
    target.normalLlNo = null;
    target.normalNoDjk = null;
    target.normalNoJjk = null;
    target.normalNoJjkTop = null;
    target.normalNoProfit = null;
    target.tvNormalPos1 = null;
    target.normalOrder1Djk = null;
    target.normalOrder1Jjk = null;
    target.normalOrder1JjkTop = null;
    target.normalLlOne = null;
    target.tvNormalPos2 = null;
    target.normalLlTwo = null;
    target.normalOrder1Profit = null;
    target.normalOrder2Djk = null;
    target.normalOrder2Jjk = null;
    target.normalOrder2JjkTop = null;
    target.normalOrder2Profit = null;
    target.tvNormalSign = null;
    target.normalLlSign = null;
    target.normalSignDjk = null;
    target.normalSignJjk = null;
    target.normalSignJjkTop = null;
    target.normalSignProfit = null;
    target.tvNormalRebound = null;
    target.normalLlRebound = null;
    target.normalReboundDjk = null;
    target.normalReboundJjk = null;
    target.normalReboundJjkTop = null;
    target.normalReboundProfit = null;
    target.tvNormalSelf = null;
    target.normalLlSelf = null;
    target.normalSelfJjk = null;
    target.normalSelfJjkTop = null;
    target.normalSelfDjk = null;
    target.normalSelfProfit = null;
    target.wechatFee = null;
    target.llWx = null;
    target.alipayFee = null;
    target.llZfb = null;
    target.thunderFee = null;
    target.llThunder = null;
    target.llMobile = null;
    target.cardMobile = null;
    target.llAmaze = null;
    target.amazeJjk = null;
    target.amazeJjkTop = null;
    target.amazeDjk = null;
    target.amazeProfit = null;
    target.llHard = null;
    target.hardJjk = null;
    target.hardJjkTop = null;
    target.hardDjk = null;
    target.hardProfit = null;
    target.llKill = null;
    target.killJjk = null;
    target.killJjkTop = null;
    target.killDjk = null;
    target.killProfit = null;
    target.llChecked = null;
    target.llSmart = null;
    target.cardSmart = null;
    target.llDuble = null;
    target.cardDuble = null;
    target.doubleFee = null;
    target.doubleProfit = null;
    target.llMatch = null;
    target.cardMatch = null;
    target.matchFee = null;
    target.matchProfit = null;
    target.llCtsd = null;
    target.cardCtsd = null;
    target.llRoot = null;
    target.cardBianji = null;
    target.infoSet = null;
    target.cardSet = null;
    target.llNormal = null;
    target.tvOneNo = null;
    target.oneLlNo = null;
    target.oneNoJjk = null;
    target.oneNoJjkTop = null;
    target.oneNoDjk = null;
    target.oneNoProfit = null;
    target.tvOnePos1 = null;
    target.oneOrder1Jjk = null;
    target.oneOrder1JjkTop = null;
    target.oneOrder1Djk = null;
    target.oneOrder1Profit = null;
    target.oneLlOne = null;
    target.tvOnePos2 = null;
    target.oneOrder2Jjk = null;
    target.oneOrder2JjkTop = null;
    target.oneOrder2Djk = null;
    target.oneOrder2Profit = null;
    target.oneLlTwo = null;
    target.tvOneSelf = null;
    target.oneSelfJjk = null;
    target.oneSelfJjkTop = null;
    target.oneSelfDjk = null;
    target.oneSelfProfit = null;
    target.oneLlSelf = null;
    target.tvOneSign = null;
    target.oneSignJjk = null;
    target.oneSignJjkTop = null;
    target.oneSignDjk = null;
    target.oneSignProfit = null;
    target.oneLlSign = null;
    target.tvOneRebound = null;
    target.oneReboundJjk = null;
    target.oneReboundJjkTop = null;
    target.oneReboundDjk = null;
    target.oneReboundProfit = null;
    target.oneLlRebound = null;
    target.tvNoRemove = null;
    target.oneMoveJjk = null;
    target.oneMoveJjkTop = null;
    target.oneMoveDjk = null;
    target.oneMoveProfit = null;
    target.oneLlMove = null;
    target.llOneyard = null;
    target.mTvAgentNum = null;
    target.mTvAgentName = null;
    target.rl_patch = null;

    // Each anonymous listener holds target, and taking it off the view breaks the path from the
    // view back to the activity. These fields still hold views here, because only a first unbind
    // can get past the check above.
    view2131231903.setOnClickListener(null);
    view2131231903 = null;
    view2131231904.setOnClickListener(null);
    view2131231904 = null;
    view2131231908.setOnClickListener(null);
    view2131231908 = null;
    view2131232191.setOnClickListener(null);
    view2131232191 = null;
    view2131232192.setOnClickListener(null);
    view2131232192 = null;
    view2131232194.setOnClickListener(null);
    view2131232194 = null;
    view2131232196.setOnClickListener(null);
    view2131232196 = null;
    view2131232413.setOnClickListener(null);
    view2131232413 = null;
    view2131232417.setOnClickListener(null);
    view2131232417 = null;
    view2131232423.setOnClickListener(null);
    // Dropping the last saved view as well leaves this binding holding no views and no activity.
    view2131232423 = null;
  }
}
