// Generated code from Butter Knife. Do not modify!
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fentetec.hbpay.R;
import com.raltedex.lib.switchbutton.FSwitchButton;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds AgentOutConfirmActivity's view fields from a root view. Most views are looked up only for
 * display; just tvMercNum and tvMercName also get debounced listeners that forward to
 * target.onViewClicked. unbind clears every field and removes those two listeners.
 */
public class AgentOutConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which treats null as the sign it already ran.
   */
  private AgentOutConfirmActivity target;

  /**
   * Holds the tv_merc_num view so unbind can remove its listener; the next field does the same for
   * tv_merc_name.
   */
  private View view2131232146;

  private View view2131232147;

  @UiThread
  public AgentOutConfirmActivity_ViewBinding(AgentOutConfirmActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentOutConfirmActivity_ViewBinding(final AgentOutConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Plain lookups: findRequiredViewAsType throws, with the field description in the message, if
    // the id is missing or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // topBackBtn and topBackTv are bound here without any click listener, unlike the merchant
    // number and name views further down.
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.top_back_btn, "field 'topBackBtn'", LinearLayout.class);
    target.topBackTv = Utils.findRequiredViewAsType(source, R.id.top_back_tv, "field 'topBackTv'", ImageView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'topRightBtn'", ImageView.class);
    target.topRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'topRightTv'", TextView.class);
    // The id buniss_svn is spelled differently from the field businessSvn; search by the id when
    // tracing this view in the layout.
    target.businessSvn = Utils.findRequiredViewAsType(source, R.id.buniss_svn, "field 'businessSvn'", TextView.class);
    target.businessRegistrationNumberTag = Utils.findRequiredViewAsType(source, R.id.business_registration_number_tag, "field 'businessRegistrationNumberTag'", TextView.class);
    target.departName = Utils.findRequiredViewAsType(source, R.id.depart_name, "field 'departName'", TextView.class);
    target.businessAddressTag = Utils.findRequiredViewAsType(source, R.id.business_address_tag, "field 'businessAddressTag'", TextView.class);
    target.businessLicNameTag = Utils.findRequiredViewAsType(source, R.id.business_lic_name_tag, "field 'businessLicNameTag'", TextView.class);
    target.regAddrTag = Utils.findRequiredViewAsType(source, R.id.reg_addr_tag, "field 'regAddrTag'", TextView.class);
    target.businessLicNumTag = Utils.findRequiredViewAsType(source, R.id.business_lic_num_tag, "field 'businessLicNumTag'", TextView.class);
    target.agentFirm = Utils.findRequiredViewAsType(source, R.id.agent_firm, "field 'agentFirm'", TextView.class);
    target.agentType = Utils.findRequiredViewAsType(source, R.id.agent_type, "field 'agentType'", TextView.class);
    target.terminalType = Utils.findRequiredViewAsType(source, R.id.terminal_type, "field 'terminalType'", TextView.class);
    target.agentSn = Utils.findRequiredViewAsType(source, R.id.agent_sn, "field 'agentSn'", TextView.class);
    // Cast to FSwitchButton from the switchbutton library, so the layout element for fswitch must
    // be that class or a subclass.
    target.fswitch = Utils.findRequiredViewAsType(source, R.id.fswitch, "field 'fswitch'", FSwitchButton.class);
    target.machineDeposit = Utils.findRequiredViewAsType(source, R.id.machine_deposit, "field 'machineDeposit'", TextView.class);
    target.machineType = Utils.findRequiredViewAsType(source, R.id.machine_type, "field 'machineType'", TextView.class);
    target.agentProperty = Utils.findRequiredViewAsType(source, R.id.agent_property, "field 'agentProperty'", TextView.class);
    target.scan = Utils.findRequiredViewAsType(source, R.id.scan, "field 'scan'", TextView.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", Button.class);
    target.rlSwitch = Utils.findRequiredViewAsType(source, R.id.rl_switch, "field 'rlSwitch'", RelativeLayout.class);
    target.tvYwzdh = Utils.findRequiredViewAsType(source, R.id.tv_ywzdh, "field 'tvYwzdh'", TextView.class);
    // Needs both a field and a click method, so the view is found once, cast into tvMercNum,
    // stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_merc_num, "field 'tvMercNum' and method 'onViewClicked'");
    target.tvMercNum = Utils.castView(view, R.id.tv_merc_num, "field 'tvMercNum'", TextView.class);
    view2131232146 = view;
    // The debounced listener ignores a repeat click still pending on the main thread and hands the
    // view to onViewClicked, which sees the same handler for both merchant views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZdsnh = Utils.findRequiredViewAsType(source, R.id.tv_zdsnh, "field 'tvZdsnh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_merc_name, "field 'tvMercName' and method 'onViewClicked'");
    target.tvMercName = Utils.castView(view, R.id.tv_merc_name, "field 'tvMercName'", TextView.class);
    view2131232147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSblx = Utils.findRequiredViewAsType(source, R.id.tv_sblx, "field 'tvSblx'", TextView.class);
    target.tvXzlx = Utils.findRequiredViewAsType(source, R.id.tv_xzlx, "field 'tvXzlx'", TextView.class);
    target.tvZdcs = Utils.findRequiredViewAsType(source, R.id.tv_zdcs, "field 'tvZdcs'", TextView.class);
    target.tvJjyj = Utils.findRequiredViewAsType(source, R.id.tv_jjyj, "field 'tvJjyj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentOutConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled; a later unbind then fails fast on the check above.
    this.target = null;

    target.toolbar = null;
    target.topBackBtn = null;
    target.topBackTv = null;
    target.topTitle = null;
    target.topRightBtn = null;
    target.topRightTv = null;
    target.businessSvn = null;
    target.businessRegistrationNumberTag = null;
    target.departName = null;
    target.businessAddressTag = null;
    target.businessLicNameTag = null;
    target.regAddrTag = null;
    target.businessLicNumTag = null;
    target.agentFirm = null;
    target.agentType = null;
    target.terminalType = null;
    target.agentSn = null;
    target.fswitch = null;
    target.machineDeposit = null;
    target.machineType = null;
    target.agentProperty = null;
    target.scan = null;
    target.btSubmit = null;
    target.rlSwitch = null;
    target.tvYwzdh = null;
    target.tvMercNum = null;
    target.tvZdsnh = null;
    target.tvMercName = null;
    target.tvSblx = null;
    target.tvXzlx = null;
    target.tvZdcs = null;
    target.tvJjyj = null;

    // Only the two views that received listeners need them removed, since those anonymous
    // listeners capture the activity.
    view2131232146.setOnClickListener(null);
    view2131232146 = null;
    view2131232147.setOnClickListener(null);
    view2131232147 = null;
  }
}
