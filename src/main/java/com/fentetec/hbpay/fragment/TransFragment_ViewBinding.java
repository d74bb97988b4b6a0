/*
 * Binds the views of a transaction-list fragment layout to fields of a TransFragment and routes
 * taps on eleven of them to the fragment's onViewClicked method. The constructor looks up each
 * view in the given root and stores it on the target. For each clickable view it also keeps the
 * raw View in a private field here. unbind undoes this in two passes: it nulls every field it set
 * on the target, then detaches the click listeners through the kept Views. A binding can be
 * unbound only once: afterwards it holds no target and a second unbind throws.
 */
package com.fentetec.hbpay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;

public class TransFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, and that null is what marks this
   * binding as used up.
   */
  private TransFragment target;

  /**
   * Each of these holds a clicked view apart from the target's fields, so unbind can still reach
   * it to clear the listener after nulling the fragment's references; ivSelectView has no matching
   * field on the target at all.
   */
  private View tvDataView;
  private View tvEndtimeView;
  private View tvTypeView;
  private View smartSelectView;
  private View btSearchView;
  private View ivChaView;
  private View tvAgentView;
  private View tvPayTypeView;
  private View rlAgentView;
  private View rlMercView;
  private View ivSelectView;

  /**
   * Must run on the main thread with a source view that contains every listed id. A missing id, or
   * a view of the wrong class, makes the lookup throw IllegalStateException whose message uses the
   * description string, and fields bound before that point stay set.
   */
  @UiThread
  public TransFragment_ViewBinding(final TransFragment target, View source) {
    this.target = target;

    View view;
    // Plain fields take one typed lookup, which checks the view's class before the assignment.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_temp1, "field 'mTopBackBtn'", ImageView.class);
    target.mTransToday = Utils.findRequiredViewAsType(source, R.id.trans_today, "field 'mTransToday'", TextView.class);
    target.mToday_money = Utils.findRequiredViewAsType(source, R.id.today_monry, "field 'mToday_money'", TextView.class);
    target.mToday_num = Utils.findRequiredViewAsType(source, R.id.today_num, "field 'mToday_num'", TextView.class);
    target.mYesterday_money = Utils.findRequiredViewAsType(source, R.id.yesterday_money, "field 'mYesterday_money'", TextView.class);
    target.mMonth_num = Utils.findRequiredViewAsType(source, R.id.month_num, "field 'mMonth_num'", TextView.class);
    // Clickable views are first found as a plain View and then cast, so one lookup serves both the
    // field and the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'mTv_data' and method 'onViewClicked'");
    target.mTv_data = Utils.castView(view, R.id.tv_data, "field 'mTv_data'", TextView.class);
    tvDataView = view;
    // The debouncing listener drops taps that come in before it has re-enabled itself after an
    // accepted tap. Every tap goes to the same onViewClicked, which must tell the views apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter, not the field, so the listener keeps the
        // fragment reachable until unbind removes it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'mTv_endtime' and method 'onViewClicked'");
    target.mTv_endtime = Utils.castView(view, R.id.tv_endtime, "field 'mTv_endtime'", TextView.class);
    tvEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLl_tree = Utils.findRequiredViewAsType(source, R.id.ll_tree, "field 'mLl_tree'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTv_type' and method 'onViewClicked'");
    target.mTv_type = Utils.castView(view, R.id.tv_type, "field 'mTv_type'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTrans_list = Utils.findRequiredViewAsType(source, R.id.trans_list, "field 'mTrans_list'", RecyclerView.class);
    target.et_business_num = Utils.findRequiredViewAsType(source, R.id.et_business_num, "field 'et_business_num'", EditText.class);
    target.tv_notrans = Utils.findRequiredViewAsType(source, R.id.tv_notrans, "field 'tv_notrans'", TextView.class);
    target.treeList = Utils.findRequiredViewAsType(source, R.id.tree_list, "field 'treeList'", RecyclerView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.smart_select, "field 'smartSelect' and method 'onViewClicked'");
    target.smartSelect = Utils.castView(view, R.id.smart_select, "field 'smartSelect'", TextView.class);
    smartSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOrder = Utils.findRequiredViewAsType(source, R.id.et_order, "field 'etOrder'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onViewClicked'");
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", Button.class);
    btSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llTopInfo = Utils.findRequiredViewAsType(source, R.id.ll_top_info, "field 'llTopInfo'", LinearLayout.class);
    target.llTopContent = Utils.findRequiredViewAsType(source, R.id.ll_top_content, "field 'llTopContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cha, "field 'ivCha' and method 'onViewClicked'");
    target.ivCha = Utils.castView(view, R.id.iv_cha, "field 'ivCha'", ImageView.class);
    ivChaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agent, "field 'tvAgent' and method 'onViewClicked'");
    target.tvAgent = Utils.castView(view, R.id.tv_agent, "field 'tvAgent'", TextView.class);
    tvAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgentCount = Utils.findRequiredViewAsType(source, R.id.tv_agent_count, "field 'tvAgentCount'", TextView.class);
    target.tvAgentMoney = Utils.findRequiredViewAsType(source, R.id.tv_agent_money, "field 'tvAgentMoney'", TextView.class);
    target.tvMercCount = Utils.findRequiredViewAsType(source, R.id.tv_merc_count, "field 'tvMercCount'", TextView.class);
    target.tvMercMoney = Utils.findRequiredViewAsType(source, R.id.tv_merc_money, "field 'tvMercMoney'", TextView.class);
    target.llAgentInfo = Utils.findRequiredViewAsType(source, R.id.ll_agent_info, "field 'llAgentInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType' and method 'onViewClicked'");
    target.tvPayType = Utils.castView(view, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    tvPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agent, "field 'rlAgent' and method 'onViewClicked'");
    target.rlAgent = Utils.castView(view, R.id.rl_agent, "field 'rlAgent'", RelativeLayout.class);
    rlAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_merc, "field 'rlMerc' and method 'onViewClicked'");
    target.rlMerc = Utils.castView(view, R.id.rl_merc, "field 'rlMerc'", RelativeLayout.class);
    rlMercView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is bound for iv_select; the fragment gets no field for it, so it reaches this
    // view only through the argument of onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_select, "method 'onViewClicked'");
    ivSelectView = view;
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
    TransFragment target = this.target;
    // A second call fails fast here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding counts as used up even if a later step
    // throws.
    this.target = null;

    // Nulling the fragment's references lets the old view tree be collected while the fragment
    // instance itself lives on.
    target.mTopTitle = null;
    target.mTopBackBtn = null;
    target.mTransToday = null;
    target.mToday_money = null;
    target.mToday_num = null;
    target.mYesterday_money = null;
    target.mMonth_num = null;
    target.mTv_data = null;
    target.mTv_endtime = null;
    target.mLl_tree = null;
    target.mTv_type = null;
    target.mTrans_list = null;
    target.et_business_num = null;
    target.tv_notrans = null;
    target.treeList = null;
    target.etName = null;
    target.smartSelect = null;
    target.etOrder = null;
    target.btSearch = null;
    target.llSearch = null;
    target.tvMoney = null;
    target.tvCount = null;
    target.llTopInfo = null;
    target.llTopContent = null;
    target.ivCha = null;
    target.tvAgent = null;
    target.tvAgentCount = null;
    target.tvAgentMoney = null;
    target.tvMercCount = null;
    target.tvMercMoney = null;
    target.llAgentInfo = null;
    target.tvPayType = null;
    target.rlAgent = null;
    target.rlMerc = null;

    // Listeners are removed through the stored Views because the target fields were just nulled
    // and iv_select never had one; removing them drops the anonymous listeners' hold on the
    // fragment.
    tvDataView.setOnClickListener(null);
    tvDataView = null;
    tvEndtimeView.setOnClickListener(null);
    tvEndtimeView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    smartSelectView.setOnClickListener(null);
    smartSelectView = null;
    btSearchView.setOnClickListener(null);
    btSearchView = null;
    ivChaView.setOnClickListener(null);
    ivChaView = null;
    tvAgentView.setOnClickListener(null);
    tvAgentView = null;
    tvPayTypeView.setOnClickListener(null);
    tvPayTypeView = null;
    rlAgentView.setOnClickListener(null);
    rlAgentView = null;
    rlMercView.setOnClickListener(null);
    rlMercView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
  }
}
