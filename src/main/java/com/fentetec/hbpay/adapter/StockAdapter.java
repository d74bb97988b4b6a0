/*
 * Shows a list of stock entries in a RecyclerView followed by one footer row, and tracks which
 * entries the user has ticked. setData supplies the rows and records whether the size stayed the
 * same as on the previous call, which the footer reads to show its no-data view. Ticking a row's
 * CheckBox adds its pos number to checkList and its event name to activeList, and each change
 * reports the new count to the OnItemSelected listener. That listener must be set before any box
 * changes or select-all runs. setAllSelect and setCancelSelect rebuild both lists at once and
 * redraw every row.
 */
package com.fentetec.hbpay.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.entity.StockBean;

import java.util.ArrayList;
import java.util.List;

public class StockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<StockBean.ResponseBean> data;
    /**
     * Pos numbers of ticked rows, changed together with activeList; getSelectData hands out this
     * same list object.
     */
    private ArrayList<String> checkList = new ArrayList<>();
    /**
     * Event names of ticked rows, added and cleared alongside checkList; getActiveData returns
     * this list itself.
     */
    private ArrayList<String> activeList = new ArrayList<>();
    /**
     * While true, every later setData call ticks all rows again, so newly supplied lists arrive
     * fully selected.
     */
    public boolean IS_SELECT_ALL = false;//是否全选
    private final int TYPE_NORMAL = 0;
    private final int TYPE_FOOTTER = 1;
    private OnItemSelected mOnItemSelected;
    /**
     * Display mode fixed at construction; only the value 1 shows the rl_huodong area with the
     * event name.
     */
    private final int type;
    private boolean onBind;
    /**
     * Set by setData when the new list is the same size as the previous one; the footer shows
     * ll_no_data from it.
     */
    public boolean NO_DATA = false;
    /**
     * Size of the list from the previous setData call, starting at 0.
     */
    private int tempSize = 0;

    public StockAdapter(Context context,int type) {
        this.context=context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType returns the footer type only for the last position, so just one footer
        // holder is ever needed per bind.
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(context).inflate(R.layout.stock_item, parent, false);
            holder=new MyHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.stock_list_footer, parent, false);
            holder=new FooterHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Positions below data.size() get row holders; the trailing footer position falls to the
        // else branch.
        if (holder instanceof MyHolder) {
            StockBean.ResponseBean responseBean = data.get(position);
            ((MyHolder) holder).mTvInTime.setText(responseBean.getInDate());
            ((MyHolder) holder).mTvAgent.setText(responseBean.getAGENTNAMENOW());
            ((MyHolder) holder).mTvSn.setText(responseBean.getPosNum());
            ((MyHolder) holder).mTvFrim.setText(responseBean.getPosVendorName());
            ((MyHolder) holder).mTvModel.setText(responseBean.getPosModel());
            if (type == 1) {
                ((MyHolder) holder).rl_huodong.setVisibility(View.VISIBLE);
                // Any exception while reading the event name leaves the text empty instead of
                // failing the whole bind.
                try {
                    ((MyHolder) holder).mTvActive.setText(responseBean.getEventName());
                } catch (Exception e) {
                    e.printStackTrace();
                    ((MyHolder) holder).mTvActive.setText("");
                }
            } else {
                ((MyHolder) holder).rl_huodong.setVisibility(View.GONE);
            }
            ((MyHolder) holder).mStockCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        String posNum = data.get(position).getPosNum();
                        // The contains check keeps a pos number from being added twice, and
                        // activeList gains an event name only when checkList gains a pos number.
                        if (!checkList.contains(posNum)) {
                            checkList.add(posNum);
                            activeList.add(data.get(position).getEventName());
                        }
                    } else {
                        // An event name is removed only when a pos number was actually removed
                        // from checkList.
                        if (checkList.remove(data.get(position).getPosNum()))
                            activeList.remove(data.get(position).getEventName());
                    }
                    System.out.println(checkList.size());
                    mOnItemSelected.onSelected(checkList.size());
                }
            });
            // The listener is attached before this, so if setChecked changes a recycled box's
            // state it runs through the listener for this position, leaving the lists as they are
            // but reporting the count again.
            if (checkList != null && checkList.contains(data.get(position).getPosNum()))
                ((MyHolder) holder).mStockCheck.setChecked(true);
            else
                ((MyHolder) holder).mStockCheck.setChecked(false);
        } else {
            // With more than three entries the loading area shows, plus ll_no_data when NO_DATA is
            // set; e.g. 10 entries and NO_DATA true show both, while 3 entries hide both.
            if (data.size()>3) {
                ((FooterHolder)holder).mRlLoading.setVisibility(View.VISIBLE);
                if (NO_DATA) {
                    ((FooterHolder)holder).mLlNoData.setVisibility(View.VISIBLE);
                } else {
                    ((FooterHolder)holder).mLlNoData.setVisibility(View.GONE);
                }
            } else {
                ((FooterHolder)holder).mLlNoData.setVisibility(View.GONE);
                ((FooterHolder)holder).mRlLoading.setVisibility(View.GONE);
            }
        }

    }

    public void setOnItemSelected(OnItemSelected onItemSelected) {
        this.mOnItemSelected = onItemSelected;
    }

    /**
     * 全选
     */
    public void setAllSelect() {
        // Clearing first makes repeated calls, such as one per setData while IS_SELECT_ALL is
        // true, rebuild the lists rather than append to them.
        checkList.clear();
        activeList.clear();
        for (int i = 0; i < data.size(); i++) {
            checkList.add(data.get(i).getPosNum());
            activeList.add(data.get(i).getEventName());
        }
        // The count reported is the full list size, e.g. 8 for eight entries.
        mOnItemSelected.onSelected(data.size());
        notifyDataSetChanged();
    }

    /**
     * 取消全选
     */
    public void setCancelSelect() {
        checkList.clear();
        activeList.clear();
        // Reports zero so the listener's count matches the emptied lists.
        mOnItemSelected.onSelected(0);
        notifyDataSetChanged();
    }

    public interface OnItemSelected {
        void onSelected(int count);
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount adds one, so this position is the footer; e.g. 5 entries give rows at 0 to
        // 4 and the footer at 5.
        if (position == data.size()) {
            return TYPE_FOOTTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // data must be set before the RecyclerView asks for the count; an empty list still yields
        // one item, the footer.
        return data.size() + 1;
    }

    public ArrayList<String> getSelectData() {
        // Returns the live list, so later ticks and select-all calls show up in what the caller
        // holds.
        return checkList;
    }

    public ArrayList<String> getActiveData() {
        return activeList;
    }

    public void setData(List<StockBean.ResponseBean> data) {
        this.data = data;
        // E.g. with tempSize 0, a first list of 10 sets NO_DATA false and tempSize 10; a next list
        // of 10 sets it true; an empty first list sets it true at once.
        if (data.size() == tempSize) {
            NO_DATA = true;
        } else {
            NO_DATA = false;
        }
        tempSize = data.size();
        // setData itself calls no notify method, but setAllSelect calls notifyDataSetChanged after
        // re-ticking every row of the new list.
        if (IS_SELECT_ALL) {
            setAllSelect();
        }
    }

    class FooterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_no_data)
        LinearLayout mLlNoData;
        @BindView(R.id.rl_loading)
        RelativeLayout mRlLoading;
        FooterHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills mLlNoData and mRlLoading from this item view, throwing if
            // either id is missing.
            ButterKnife.bind(this,itemView);
        }
    }
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_in_time)
        TextView mTvInTime;
        @BindView(R.id.tv_frim)
        TextView mTvFrim;
        @BindView(R.id.tv_model)
        TextView mTvModel;
        @BindView(R.id.tv_sn)
        TextView mTvSn;
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.tv_active)
        TextView mTvActive;
        @BindView(R.id.tv_agent)
        TextView mTvAgent;
        @BindView(R.id.stock_check)
        CheckBox mStockCheck;
        @BindView(R.id.bottom_view)
        View mBottomView;
        @BindView(R.id.rl_huodong)
        RelativeLayout rl_huodong;
        public MyHolder(View itemView) {
            super(itemView);
            // Binding here fills all ten view fields once per holder, so onBindViewHolder can
            // reuse them on every recycle.
            ButterKnife.bind(this,itemView);
        }
    }
}
