// Generated code from Butter Knife. Do not modify!
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fentetec.hbpay.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a SearchProfitActivity to its layout. The constructor fills 22 activity fields and
 * attaches a click listener to 12 views, all of which call the activity's single
 * onViewClicked(View). Ten of the clickable views are also activity fields. iv_cha and topBackBtn
 * are clickable only. Each clickable view is kept in a private field so unbind can detach its
 * listener after nulling the activity fields.
 */
public class SearchProfitActivity_ViewBinding implements Unbinder {
  private SearchProfitActivity target;

  /**
   * Click sources held only for unbind. Each of these fields pairs with one clickable id bound in
   * the constructor.
   */
  private View view2131232219;

  private View view2131232671;

  private View view2131232673;

  private View view2131232221;

  private View view2131232222;

  private View view2131232679;

  private View view2131232258;

  private View view2131232232;

  private View view2131232680;

  private View view2131231275;

  private View view2131232678;

  private View view2131232668;

  @UiThread
  public SearchProfitActivity_ViewBinding(SearchProfitActivity target) {
    // Uses the window's decor view as the search root, which requires the activity's content to be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchProfitActivity_ViewBinding(final SearchProfitActivity target, View source) {
    this.target = target;

    View view;
    // tv_agent becomes both mTv_agent and a click source. If the id is missing or is not a
    // TextView, binding stops with IllegalStateException and no later field is set.
    view = Utils.findRequiredView(source, R.id.tv_agent, "field 'mTv_agent' and method 'onViewClicked'");
    target.mTv_agent = Utils.castView(view, R.id.tv_agent, "field 'mTv_agent'", TextView.class);
    view2131232219 = view;
    // Butter Knife's DebouncingOnClickListener passes on one click and ignores further debounced
    // clicks until its re-enable has been posted back on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'mLlLeft' and method 'onViewClicked'");
    target.mLlLeft = Utils.castView(view, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    view2131232671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'mLlRight' and method 'onViewClicked'");
    target.mLlRight = Utils.castView(view, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
    view2131232673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tree_list and profit_list must be RecyclerViews and are stored only. No click handling is
    // attached to them here.
    target.mTreeList = Utils.findRequiredViewAsType(source, R.id.tree_list, "field 'mTreeList'", RecyclerView.class);
    target.mProfit_list = Utils.findRequiredViewAsType(source, R.id.profit_list, "field 'mProfit_list'", RecyclerView.class);
    // tv_data is stored in mStartData and tv_endtime in mEndtData, so the activity reads these
    // dates through field names that differ from the ids.
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'mStartData' and method 'onViewClicked'");
    target.mStartData = Utils.castView(view, R.id.tv_data, "field 'mStartData'", TextView.class);
    view2131232221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'mEndtData' and method 'onViewClicked'");
    target.mEndtData = Utils.castView(view, R.id.tv_endtime, "field 'mEndtData'", TextView.class);
    view2131232222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_card_type is stored in mTvType and is clickable like the date views.
    view = Utils.findRequiredView(source, R.id.tv_card_type, "field 'mTvType' and method 'onViewClicked'");
    target.mTvType = Utils.castView(view, R.id.tv_card_type, "field 'mTvType'", TextView.class);
    view2131232679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.smart_select, "field 'mSmartSelect' and method 'onViewClicked'");
    target.mSmartSelect = Utils.castView(view, R.id.smart_select, "field 'mSmartSelect'", TextView.class);
    view2131232258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt_search must be a Button, a narrower type check than the TextView casts around it.
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'mBtSearch' and method 'onViewClicked'");
    target.mBtSearch = Utils.castView(view, R.id.bt_search, "field 'mBtSearch'", Button.class);
    view2131232232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here through tv_count, only display views are looked up. None of them gets a listener.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llTopInfo = Utils.findRequiredViewAsType(source, R.id.ll_top_info, "field 'llTopInfo'", LinearLayout.class);
    target.mTvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'mTvProfit'", TextView.class);
    target.mAdvanceProfit = Utils.findRequiredViewAsType(source, R.id.advance_profit, "field 'mAdvanceProfit'", TextView.class);
    target.mPutProfit = Utils.findRequiredViewAsType(source, R.id.put_profit, "field 'mPutProfit'", TextView.class);
    // top_back_btn is stored as an ImageView field without a listener. The separate id topBackBtn,
    // bound further down, is the one that receives clicks.
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.top_back_btn, "field 'topBackBtn'", ImageView.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType' and method 'onViewClicked'");
    target.tvPayType = Utils.castView(view, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    view2131232680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llTopContent = Utils.findRequiredViewAsType(source, R.id.ll_top_content, "field 'llTopContent'", LinearLayout.class);
    // iv_select must be an ImageView. It is both the field ivSelect and a click source.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view2131231275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_cha and topBackBtn have no activity field, so the kept reference here is the only one
    // this class holds.
    view = Utils.findRequiredView(source, R.id.iv_cha, "method 'onViewClicked'");
    view2131232678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topBackBtn, "method 'onViewClicked'");
    view2131232668 = view;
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
    // Copying target to a local and nulling the field first means a second unbind throws at the
    // check rather than nulling the fields again.
    SearchProfitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these 22 fields sees null.
    target.mTv_agent = null;
    target.mLlLeft = null;
    target.mLlRight = null;
    target.mTreeList = null;
    target.mProfit_list = null;
    target.mStartData = null;
    target.mEndtData = null;
    target.mTvType = null;
    target.mSmartSelect = null;
    target.mBtSearch = null;
    target.llSearch = null;
    target.llTopInfo = null;
    target.mTvProfit = null;
    target.mAdvanceProfit = null;
    target.mPutProfit = null;
    target.topBackBtn = null;
    target.mTopTitle = null;
    target.tvCount = null;
    target.tvPayType = null;
    target.tvMoney = null;
    target.llTopContent = null;
    target.ivSelect = null;

    // Listeners are detached through the kept views, including the two with no activity field, so
    // every listener set in the constructor is removed.
    view2131232219.setOnClickListener(null);
    view2131232219 = null;
    view2131232671.setOnClickListener(null);
    view2131232671 = null;
    view2131232673.setOnClickListener(null);
    view2131232673 = null;
    view2131232221.setOnClickListener(null);
    view2131232221 = null;
    view2131232222.setOnClickListener(null);
    view2131232222 = null;
    view2131232679.setOnClickListener(null);
    view2131232679 = null;
    view2131232258.setOnClickListener(null);
    view2131232258 = null;
    view2131232232.setOnClickListener(null);
    view2131232232 = null;
    view2131232680.setOnClickListener(null);
    view2131232680 = null;
    view2131231275.setOnClickListener(null);
    view2131231275 = null;
    view2131232678.setOnClickListener(null);
    view2131232678 = null;
    view2131232668.setOnClickListener(null);
    view2131232668 = null;
  }
}
