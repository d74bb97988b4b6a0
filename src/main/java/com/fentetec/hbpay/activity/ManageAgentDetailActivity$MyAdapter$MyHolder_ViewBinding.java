// Generated code from Butter Knife. Do not modify!
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fentetec.hbpay.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a MyHolder's tv_num TextView and et_money EditText from the item view passed as source; no
 * listeners are attached.
 */
public class ManageAgentDetailActivity$MyAdapter$MyHolder_ViewBinding implements Unbinder {
  private ManageAgentDetailActivity.MyAdapter.MyHolder target;

  @UiThread
  public ManageAgentDetailActivity$MyAdapter$MyHolder_ViewBinding(ManageAgentDetailActivity.MyAdapter.MyHolder target,
      View source) {
    // Only a two-argument constructor exists, so the caller must pass the root view to search.
    this.target = target;

    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // et_money must be an EditText or a subclass in the item layout, or binding throws
    // IllegalStateException naming et_money.
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageAgentDetailActivity.MyAdapter.MyHolder target = this.target;
    // A second unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;
    target.et_money = null;
  }
}
