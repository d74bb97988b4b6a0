/*
 * Drives a three-group expandable list of POS terminals (unbound, bound and activated), and every
 * group shows the same terminal list passed to setList. getGroupView draws each fixed group header
 * with an arrow that reflects its expanded state. getChildView inflates a fresh row for each
 * child, fills in its type icon, status text and count header, and wires buttons that open
 * stock-out, add or rebind screens with the terminal's fields as intent extras. The groupPosition
 * field records which group the current list was loaded for, and only that group's rows get the
 * terminal number and vendor/model text. getDockingState tells the docking header how to draw, and
 * a nested RecyclerView adapter serves a fixed 20-row clickable list.
 */
package com.fentetec.hbpay.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.activity.AgentOutConfirmActivity;
import com.fentetec.hbpay.activity.ManageBusinessDetailActivity;
import com.fentetec.hbpay.activity.ReboundActivity;
import com.fentetec.hbpay.activity.TerminalStockConfirmActivity;
import com.fentetec.hbpay.entity.AddBean;
import com.fentetec.hbpay.entity.TerminalManageListBean;
import com.fentetec.hbpay.utils.MarqueTextView;
import com.fentetec.hbpay.utils.ToastUtil;
import com.fentetec.hbpay.view.IDockingController;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.List;

public class TerminalManageAdapter extends BaseExpandableListAdapter implements IDockingController {
    /**
     * Kept so getDockingState can ask whether a group is expanded.
     */
    private final ExpandableListView listView;
    private Context context;
    /**
     * Shared by all three groups; null until setList is called, and getChildrenCount and
     * getChildView read it without a check.
     */
    private List<TerminalManageListBean.ResponseBean.PosDetailsBean> list;
    private String businessType;
    /**
     * Index of the group the current list belongs to; set by setList and compared in getChildView.
     */
    private int groupPosition = 0;

    public TerminalManageAdapter(Context context, ExpandableListView expandableListView) {
        this.context = context;
        this.listView = expandableListView;
    }

    /**
     * Replaces the list reference and its group together; nothing here notifies the list view, so
     * rows change only when the view next asks for them.
     */
    public void setList(List<TerminalManageListBean.ResponseBean.PosDetailsBean> list, int groupPosition) {
        this.list = list;
        this.groupPosition = groupPosition;
    }

    @Override
    public int getGroupCount() {
        // Fixed at three: 0 unbound, 1 bound, 2 activated, matching the cases in getGroupView and
        // getChildView.
        return 3;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group reports the same count, so with a list of 4 each expanded group shows 4
        // rows.
        return list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.terminal_manage_parent_item, parent, false);
        ImageView manage_parent = (ImageView) view.findViewById(R.id.manage_parent);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView hint = (TextView) view.findViewById(R.id.hint);
        ImageView iv_arrow = (ImageView) view.findViewById(R.id.iv_arrow);
        // Group indexes outside 0 to 2 fall through and keep the layout's default icon and text.
        switch (groupPosition) {
            case 0:
                manage_parent.setImageResource(R.drawable.iv_terminal_unband);
                title.setText("未绑定");
                hint.setText("未绑定商户的终端");
                break;
            case 1:
                manage_parent.setImageResource(R.drawable.iv_terminal_band);
                title.setText("已绑定");
                hint.setText("已绑定商户的终端");
                break;
            case 2:
                manage_parent.setImageResource(R.drawable.iv_terminal_active);
                title.setText("已激活(活动机)");
                hint.setText("已激活的活动机");
                break;
        }
        //判断当前的机具状态，根据不同状态设置对应的主标题、副标题、状态
        //判断是否是展开的状态，是的话展开状态的图标，否则是关闭的状态图标
        iv_arrow.setImageResource(isExpanded ? R.drawable.arrow_bottom_blue : R.drawable.arrow_right_blue);

        return view;
    }

    /**
     * HIDDEN is returned only when no child (-1) is at the edge and the group is collapsed; an
     * expanded group with no child at the edge still gets DOCKED.
     */
    @Override
    public int getDockingState(int firstVisibleGroup, int firstVisibleChild) {
        // The child count is list.size() for every group, so with 5 entries only child index 4
        // gives DOCKING_HEADER_DOCKING.
        if (firstVisibleChild == -1 && !listView.isGroupExpanded(firstVisibleGroup)) {
            //没有子视图到达边界,并且组没有被展开的情况
            return DOCKING_HEADER_HIDDEN;
        } else if (firstVisibleChild == getChildrenCount(firstVisibleGroup) - 1) {
            //最后一个子视图达到边界的情况
            return DOCKING_HEADER_DOCKING;
        } else {
            return DOCKING_HEADER_DOCKED;
        }
    }


    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Inflated without a parent on every call, so each row is a fresh view and convertView is
        // not reused.
        View view = View.inflate(context, R.layout.terminal_manage_child_item, null);
        LinearLayout ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
        LinearLayout ll_none = (LinearLayout) view.findViewById(R.id.ll_none);
        TextView tv_all = (TextView) view.findViewById(R.id.tv_all);
        MarqueTextView merc_num = (MarqueTextView) view.findViewById(R.id.merc_num);
        TextView merc_name = (TextView) view.findViewById(R.id.merc_name);
        TextView tv_type = (TextView) view.findViewById(R.id.tv_type);
        TextView tv_status = (TextView) view.findViewById(R.id.tv_status);
        ImageView iv_type = (ImageView) view.findViewById(R.id.iv_type);
        TextView tv_ck = (TextView) view.findViewById(R.id.tv_ck);
        TextView tv_xz = (TextView) view.findViewById(R.id.tv_xz);
        TextView tv_jb = (TextView) view.findViewById(R.id.tv_jb);
        final RelativeLayout rl_square = (RelativeLayout) view.findViewById(R.id.rl_square);
        LinearLayout ll_item = (LinearLayout) view.findViewById(R.id.ll_item);

        // The same list is indexed for every group, so child 2 of group 0 and child 2 of group 1
        // show the same terminal.
        final TerminalManageListBean.ResponseBean.PosDetailsBean posDetailsBean = list.get(childPosition);
        //获取上级编号
        String parentNum = posDetailsBean.getParentNum();
        //获取机具类型
        try{
        // A null posmold throws inside contains, and the catch leaves iv_type with the layout's
        // image; the checks run in order, so a type containing both 自备 and 活动 gets the zbj icon.
        String posmold = posDetailsBean.getPosmold();
      /*  非活动机:
        自备机-zbj
        售卖机-smj
         活动机:
        活动机-hdj*/

        if (posmold.contains("自备")) {
            iv_type.setImageResource(R.drawable.zbj_bg);
        }else if (posmold.contains("售卖")){
            iv_type.setImageResource(R.drawable.smj_bg);
        }else if (posmold.contains("活动")){
            iv_type.setImageResource(R.drawable.hdj_bg);
        } else {
            iv_type.setImageResource(R.drawable.zbj2_bg);
        }
      }catch (Exception e){

        }


        // Stays empty when the bean has no msg, so tv_status is cleared for groups 0 and 1 in that
        // case.
        CharSequence msg = "";

        if (groupPosition == 0) {//未绑定
            tv_ck.setVisibility(View.VISIBLE);
            tv_jb.setVisibility(View.GONE);
            // Shows posmold alone when there is no event name; otherwise posmold 售卖机 with event A
            // gives "售卖机 (A)".
            tv_type.setText(posDetailsBean.getEventName() == null ? posDetailsBean.getPosmold() : posDetailsBean.getPosmold() + " (" + posDetailsBean.getEventName() + ")");
            if (posDetailsBean.getMsg() != null && posDetailsBean.getMsg().length() != 0) {
                msg = setNumColor(posDetailsBean.getMsg());
            }
        } else if (groupPosition == 1) {//已绑定
            tv_ck.setVisibility(View.GONE);
            tv_xz.setVisibility(View.GONE);
            tv_jb.setVisibility(View.VISIBLE);
            tv_type.setText(posDetailsBean.getEventName() == null ? posDetailsBean.getPosmold() : posDetailsBean.getPosmold() + " (" + posDetailsBean.getEventName() + ")");
            if (posDetailsBean.getMsg() != null && posDetailsBean.getMsg().length() != 0) {
                msg = setNumColor(posDetailsBean.getMsg());
            }
        } else {//已激活(活动机)
            tv_ck.setVisibility(View.GONE);
            tv_xz.setVisibility(View.GONE);
            // Only usestatus "7" hides the rebind button; a null usestatus throws on equals, is
            // logged, and leaves the button visible.
            try {
                String usestatus = posDetailsBean.getUsestatus();
                if (usestatus.equals("7")){
                    tv_jb.setVisibility(View.GONE);
                }else {
                    tv_jb.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                tv_jb.setVisibility(View.VISIBLE);
            }
            tv_type.setText(posDetailsBean.getEventName());
            // Activated rows always show the start time; a null start time prints as "激活日(null)".
            msg = "激活日(" + posDetailsBean.getStartTime() + ")";
        }
        //设置终端状态
        tv_status.setText(msg);

        //如果上级编号不是当前用户,就不显示操作按钮
        if (parentNum != null) {
            // Compared with what BaseApplication.get returns for key "user", with an empty-string
            // default; a null parentNum skips this check and keeps the buttons chosen above.
            if (!parentNum.equals(BaseApplication.get("user", ""))) {
                tv_ck.setVisibility(View.GONE);
                tv_xz.setVisibility(View.GONE);
                tv_jb.setVisibility(View.GONE);
            }
        }

        // Number and vendor/model are filled only in the group the list was loaded for; rows in
        // the other groups keep the layout's text.
        if (this.groupPosition == groupPosition) {
            merc_num.setText(posDetailsBean.getPosNum() + "");
            merc_name.setText(posDetailsBean.getPosVendorName() + "/" + posDetailsBean.getPosModel());
        }

        // A single entry whose posNum is "0000" is shown as an empty result: the header reads 共：0台
        // and the row itself is hidden.
        if (list.size() == 1) {
            if (list.get(0).getPosNum().equals("0000")) {
                tv_all.setText("共：0台");
                rl_square.setVisibility(View.VISIBLE);
                ll_content.setVisibility(View.VISIBLE);
                ll_none.setVisibility(View.GONE);
                ll_item.setVisibility(View.GONE);
                ll_item.setBackground(ContextCompat.getDrawable(context, R.drawable.ll_border));
            }else{
                ll_item.setBackground(ContextCompat.getDrawable(context, R.drawable.manage_border_profit));
                // Only the first child shows the header block with the total, so a list of 3 shows
                // 共：3台 once, above child 0.
                if (childPosition == 0) {
                    ll_content.setVisibility(View.VISIBLE);
                    rl_square.setVisibility(View.VISIBLE);
                } else {
                    ll_content.setVisibility(View.GONE);
                    rl_square.setVisibility(View.GONE);
                }
                tv_all.setText("共：" + list.size() + "台");
                ll_item.setVisibility(View.VISIBLE);
                ll_none.setVisibility(View.GONE);
            }
        } else {
            ll_item.setBackground(ContextCompat.getDrawable(context, R.drawable.manage_border_profit));
            // Same header rule as the single-entry case: only child 0 shows the count block.
            if (childPosition == 0) {
                ll_content.setVisibility(View.VISIBLE);
                rl_square.setVisibility(View.VISIBLE);
            } else {
                ll_content.setVisibility(View.GONE);
                rl_square.setVisibility(View.GONE);
            }
            tv_all.setText("共：" + list.size() + "台");
            ll_item.setVisibility(View.VISIBLE);
            ll_none.setVisibility(View.GONE);
        }

        // The final background depends only on position: with 3 children, children 0 and 1 get
        // sec_keyboard and child 2 gets border_bottom, replacing any background set above.
        ll_item.setBackground(ContextCompat.getDrawable(context, childPosition == list.size() - 1 ? R.drawable.border_bottom : R.drawable.sec_keyboard));

        /********************************续增点击事件*****************************************/
        tv_xz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 /*
                         eventNum-营销编号
                         sn-终端SN
                         chang-厂商名
                         xzlx-型号
                         sblx-终端类型
                         posVendorNum-POS厂商编号
                         */
                Intent intent = new Intent(context, AgentOutConfirmActivity.class);
                intent.putExtra("eventNum", posDetailsBean.getEventNum());
                intent.putExtra("chang", posDetailsBean.getPosVendorName());
                intent.putExtra("xzlx", posDetailsBean.getPosModel());
                intent.putExtra("sblx", posDetailsBean.getPosmold());
                intent.putExtra("sn", posDetailsBean.getPosNum());
                intent.putExtra("posVendorNum", posDetailsBean.getPosVendorNum());

                // The bean captured in this listener is the one bound when the row was drawn, so
                // the extras always match the clicked row.
                context.startActivity(intent);
            }
        });

        /********************************出库点击事件*****************************************/
        tv_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    /*  time-出库日期
                         chang-厂商名称
                         type-SN型号
                         active-活动批次
                         sn-SN号*/
                Intent intent = new Intent(context, TerminalStockConfirmActivity.class);
                // Each extra is read at click time from the captured bean, so values are taken as
                // they are when the button is pressed.
                intent.putExtra("time", posDetailsBean.getIntoDate());
                intent.putExtra("chang", posDetailsBean.getPosVendorName());
                intent.putExtra("type", posDetailsBean.getPosModel());
                intent.putExtra("sn", posDetailsBean.getPosNum());
                intent.putExtra("active", posDetailsBean.getEventName());
                context.startActivity(intent);
            }
        });

        tv_jb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rebind screen gets a fixed type "2" and the terminal's SN.
                Intent intent = new Intent(context, ReboundActivity.class);
                intent.putExtra("type","2");
                intent.putExtra("sn",posDetailsBean.getPosNum());
                context.startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Wraps msg and adds a red span over each ASCII digit, one character at a time: for "a1b22"
     * spans cover indexes 1, 3 and 4; full-width or other non-ASCII digits stay uncoloured.
     */
    public static SpannableStringBuilder setNumColor(String msg) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(msg);
        for (int i = 0; i < msg.length(); i++) {
            char c = msg.charAt(i);
            if (c >= '0' && c <= '9') {
                spannableString.setSpan(
                        new ForegroundColorSpan(0xFFFF0000), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Row content does not depend on data here: onBindViewHolder only attaches a click listener,
     * and the row count is fixed at 20.
     */
    public class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.MyHolder> {
        private AddAdapter.ReloadData reloadData;
        Context context;
        private List<AddBean.Response1Bean> response;
        private QMUITipDialog tipDialog;

        ChildAdapter(Context context, List<AddBean.Response1Bean> response) {
            this.context = context;
            this.response = response;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null root, so the inflater does not apply layout params from the row
            // XML's root.
            return new MyHolder(LayoutInflater.from(context).inflate(R.layout.manage_child_list_item, null, false));
        }

        @Override
        public void onBindViewHolder(ChildAdapter.MyHolder holder, final int position) {
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured as final at bind time, so the toast shows the index the
                    // row had when it was bound.
                    ToastUtil.ToastShort(context,""+position);

                    context.startActivity(new Intent(context, ManageBusinessDetailActivity.class));
                }
            });

        }


        @Override
        public int getItemCount() {
            return 20;
        }

        class MyHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ll_item)
            RelativeLayout ll_item;

            MyHolder(View itemView) {
                super(itemView);
                // ButterKnife.bind fills ll_item through the generated binding class, which throws
                // if the view is missing.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
