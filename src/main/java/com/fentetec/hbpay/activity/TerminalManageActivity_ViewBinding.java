// Generated code from Butter Knife. Do not modify!
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.fentetec.hbpay.view.DockingExpandableListView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a TerminalManageActivity to its layout. The constructor stores 35 views in activity fields
 * and puts a click listener on 21 of them. Every listener calls onViewClicked(View), so that
 * method must branch on the view it receives. Each clickable view is also kept in a private field
 * here, and unbind uses those after nulling the activity's fields to remove the listeners. Lookups
 * run in a fixed sequence, and a missing or mistyped view stops the constructor with
 * IllegalStateException, leaving every later field unset.
 */
public class TerminalManageActivity_ViewBinding implements Unbinder {
  private TerminalManageActivity target;

  /**
   * One of 21 click sources kept only for unbind. Each pairs with exactly one clickable id in the
   * constructor, and none is read anywhere else in this class.
   */
  private View view2131231904;

  private View view2131231903;

  private View view2131231908;

  private View view2131232216;

  private View view2131232119;

  private View view2131232120;

  private View view2131232258;

  private View view2131232707;

  private View view2131232710;

  private View view2131232709;

  private View view2131232219;

  private View view2131232711;

  private View view2131232712;

  private View view2131232708;

  private View view2131232143;

  private View view2131232218;

  private View view2131232141;

  private View view2131232703;

  private View view2131232704;

  private View view2131232705;

  private View view2131232706;

  @UiThread
  public TerminalManageActivity_ViewBinding(TerminalManageActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TerminalManageActivity_ViewBinding(final TerminalManageActivity target, View source) {
    this.target = target;

    View view;
    // top_back_tv is an ImageView here and top_back_btn a LinearLayout. Both forward clicks, so
    // onViewClicked can receive either one.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
    target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    view2131231904 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click's
    // re-enable has run on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    view2131231903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    // The field top_right_btn keeps the id's spelling and is clickable. top_right_tv, bound below,
    // is display-only.
    view = Utils.findRequiredView(source, R.id.top_right_btn, "field 'top_right_btn' and method 'onViewClicked'");
    target.top_right_btn = Utils.castView(view, R.id.top_right_btn, "field 'top_right_btn'", ImageView.class);
    view2131231908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From top_right_tv through ll_search, the views are stored without listeners. Each must match
    // its declared class or binding stops.
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'mTvOther'", TextView.class);
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    target.mTvCommon = Utils.findRequiredViewAsType(source, R.id.tv_common, "field 'mTvCommon'", TextView.class);
    target.tvSelf = Utils.findRequiredViewAsType(source, R.id.tv_self, "field 'tvSelf'", TextView.class);
    // business_list must be a DockingExpandableListView. A plain ExpandableListView in the layout
    // would fail the cast.
    target.mBusinessList = Utils.findRequiredViewAsType(source, R.id.business_list, "field 'mBusinessList'", DockingExpandableListView.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    // bottom_mong is assigned as a plain View with no type check, so any view with this id is
    // accepted. It still gets a click listener.
    view = Utils.findRequiredView(source, R.id.bottom_mong, "field 'mBottomMong' and method 'onViewClicked'");
    target.mBottomMong = view;
    view2131232216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_mong is also untyped, but unlike bottom_mong it gets no listener.
    target.mViewMong = Utils.findRequiredView(source, R.id.view_mong, "field 'mViewMong'");
    target.mLlFlDown = Utils.findRequiredViewAsType(source, R.id.ll_fl_down, "field 'mLlFlDown'", LinearLayout.class);
    // tv_reset and tv_confirm, bound next, are both clickable TextViews routed to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    view2131232119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view2131232120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // smart_select and terminal_status are clickable TextViews stored in mSmartSelect and
    // mTerminalStatus.
    view = Utils.findRequiredView(source, R.id.smart_select, "field 'mSmartSelect' and method 'onViewClicked'");
    target.mSmartSelect = Utils.castView(view, R.id.smart_select, "field 'mSmartSelect'", TextView.class);
    view2131232258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.terminal_status, "field 'mTerminalStatus' and method 'onViewClicked'");
    target.mTerminalStatus = Utils.castView(view, R.id.terminal_status, "field 'mTerminalStatus'", TextView.class);
    view2131232707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_in_end goes into mTvEndtime and tv_in_start into mTvData. The end view is bound before
    // the start view, which has no effect because each lookup only reads source.
    view = Utils.findRequiredView(source, R.id.tv_in_end, "field 'mTvEndtime' and method 'onViewClicked'");
    target.mTvEndtime = Utils.castView(view, R.id.tv_in_end, "field 'mTvEndtime'", TextView.class);
    view2131232710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_in_start, "field 'mTvData' and method 'onViewClicked'");
    target.mTvData = Utils.castView(view, R.id.tv_in_start, "field 'mTvData'", TextView.class);
    view2131232709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_sn must be an EditText. No listener is set on it here.
    target.mTvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'mTvSn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_agent, "field 'mTvAgent' and method 'onViewClicked'");
    target.mTvAgent = Utils.castView(view, R.id.tv_agent, "field 'mTvAgent'", TextView.class);
    view2131232219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tree_list must be a RecyclerView and is stored without a listener.
    target.mTreeList = Utils.findRequiredViewAsType(source, R.id.tree_list, "field 'mTreeList'", RecyclerView.class);
    // tv_active_start and tv_active_end each have their own kept view and listener, separate from
    // the tv_in_start and tv_in_end pair above.
    view = Utils.findRequiredView(source, R.id.tv_active_start, "field 'tvActiveStart' and method 'onViewClicked'");
    target.tvActiveStart = Utils.castView(view, R.id.tv_active_start, "field 'tvActiveStart'", TextView.class);
    view2131232711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_active_end, "field 'tvActiveEnd' and method 'onViewClicked'");
    target.tvActiveEnd = Utils.castView(view, R.id.tv_active_end, "field 'tvActiveEnd'", TextView.class);
    view2131232712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // active_type, terminal_type, busi_type and agent_type are each stored as a TextView and made
    // clickable, in that order.
    view = Utils.findRequiredView(source, R.id.active_type, "field 'mActiveType' and method 'onViewClicked'");
    target.mActiveType = Utils.castView(view, R.id.active_type, "field 'mActiveType'", TextView.class);
    view2131232708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.terminal_type, "field 'terminalType' and method 'onViewClicked'");
    target.terminalType = Utils.castView(view, R.id.terminal_type, "field 'terminalType'", TextView.class);
    view2131232143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.busi_type, "field 'busiType' and method 'onViewClicked'");
    target.busiType = Utils.castView(view, R.id.busi_type, "field 'busiType'", TextView.class);
    view2131232218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agent_type, "field 'agentType' and method 'onViewClicked'");
    target.agentType = Utils.castView(view, R.id.agent_type, "field 'agentType'", TextView.class);
    view2131232141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_zdrk, rl_rkcx, rl_zdck and rl_cxcx are the last bindings. Each must be a RelativeLayout
    // and each is clickable.
    view = Utils.findRequiredView(source, R.id.rl_zdrk, "field 'rlZdrk' and method 'onViewClicked'");
    target.rlZdrk = Utils.castView(view, R.id.rl_zdrk, "field 'rlZdrk'", RelativeLayout.class);
    view2131232703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rkcx, "field 'rlRkcx' and method 'onViewClicked'");
    target.rlRkcx = Utils.castView(view, R.id.rl_rkcx, "field 'rlRkcx'", RelativeLayout.class);
    view2131232704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zdck, "field 'rlZdck' and method 'onViewClicked'");
    target.rlZdck = Utils.castView(view, R.id.rl_zdck, "field 'rlZdck'", RelativeLayout.class);
    view2131232705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cxcx, "field 'rlCxcx' and method 'onViewClicked'");
    target.rlCxcx = Utils.castView(view, R.id.rl_cxcx, "field 'rlCxcx'", RelativeLayout.class);
    view2131232706 = view;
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
    // target is copied to a local and the field is nulled before anything else, so a repeated
    // unbind throws at the check instead of running again.
    TerminalManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 35 activity fields are nulled, including the untyped mBottomMong and mViewMong. Any
    // activity code that touches them afterwards sees null.
    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.top_right_btn = null;
    target.mTopRightTv = null;
    target.mToolbar = null;
    target.mTvTotal = null;
    target.mTvOther = null;
    target.mTvCollect = null;
    target.mTvCommon = null;
    target.tvSelf = null;
    target.mBusinessList = null;
    target.mLlSearch = null;
    target.mBottomMong = null;
    target.mViewMong = null;
    target.mLlFlDown = null;
    target.tvReset = null;
    target.mTvConfirm = null;
    target.mSmartSelect = null;
    target.mTerminalStatus = null;
    target.mTvEndtime = null;
    target.mTvData = null;
    target.mTvSn = null;
    target.mTvAgent = null;
    target.mTreeList = null;
    target.tvActiveStart = null;
    target.tvActiveEnd = null;
    target.mActiveType = null;
    target.terminalType = null;
    target.busiType = null;
    target.agentType = null;
    target.rlZdrk = null;
    target.rlRkcx = null;
    target.rlZdck = null;
    target.rlCxcx = null;

    // Listeners come off in the same order the views were bound. The kept references are used
    // because the activity fields have just been cleared.
    view2131231904.setOnClickListener(null);
    view2131231904 = null;
    view2131231903.setOnClickListener(null);
    view2131231903 = null;
    view2131231908.setOnClickListener(null);
    view2131231908 = null;
    view2131232216.setOnClickListener(null);
    view2131232216 = null;
    view2131232119.setOnClickListener(null);
    view2131232119 = null;
    view2131232120.setOnClickListener(null);
    view2131232120 = null;
    view2131232258.setOnClickListener(null);
    view2131232258 = null;
    view2131232707.setOnClickListener(null);
    view2131232707 = null;
    view2131232710.setOnClickListener(null);
    view2131232710 = null;
    view2131232709.setOnClickListener(null);
    view2131232709 = null;
    view2131232219.setOnClickListener(null);
    view2131232219 = null;
    view2131232711.setOnClickListener(null);
    view2131232711 = null;
    view2131232712.setOnClickListener(null);
    view2131232712 = null;
    view2131232708.setOnClickListener(null);
    view2131232708 = null;
    view2131232143.setOnClickListener(null);
    view2131232143 = null;
    view2131232218.setOnClickListener(null);
    view2131232218 = null;
    view2131232141.setOnClickListener(null);
    view2131232141 = null;
    view2131232703.setOnClickListener(null);
    view2131232703 = null;
    view2131232704.setOnClickListener(null);
    view2131232704 = null;
    view2131232705.setOnClickListener(null);
    view2131232705 = null;
    view2131232706.setOnClickListener(null);
    view2131232706 = null;
  }
}
