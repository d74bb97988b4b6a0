/*
 * Fills a simple one-text list from one of three sources chosen by flag: a string array,
 * liquidation type values, or industry entries shown as "mcccode-jylb". Only the source matching
 * flag is read, so the other two may be null. getCount and getView branch on the same flag, so a
 * flag outside 1 to 3 gives an empty list. Rows reuse their TextView through a Holder stored as
 * the view's tag.
 */
package com.fentetec.hbpay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.entity.IndustryNumResponseDTO;
import com.fentetec.hbpay.entity.LiquidationTypeResponseDTO;

import java.util.List;

public class CardStringAdapter extends BaseAdapter {
    private String[] strings;
    private Context context;
    private List<LiquidationTypeResponseDTO> responseDTOList;
    private List<IndustryNumResponseDTO> industryNumDTOList;
    // 1: plain strings, 2: liquidation types, 3: industry numbers
    private int flag;

    public CardStringAdapter(Context context, String[] strings, List<LiquidationTypeResponseDTO> responseDTOList, List<IndustryNumResponseDTO> industryNumDTOList, int flag) {
        this.context = context;
        this.strings = strings;
        this.responseDTOList = responseDTOList;
        this.industryNumDTOList = industryNumDTOList;
        this.flag = flag;
    }

    @Override
    public int getCount() {
        if (flag == 1) {
            return strings.length;
        }
        if (flag == 2) {
            return responseDTOList.size();
        }
        if (flag == 3) {
            return industryNumDTOList.size();
        } else
            return 0;
    }

    /**
     * Replaces only the industry list and redraws, so it changes what is shown only when flag is
     * 3.
     */
    public void setDatas(List<IndustryNumResponseDTO> data) {
        this.industryNumDTOList = data;
        notifyDataSetChanged();
    }


    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the data item, so callers must look up the data by
        // index.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        // First use inflates the row and keeps its TextView in a Holder tag. Recycled rows reuse
        // that Holder without another findViewById.
        if (view == null) {

            view = LayoutInflater.from(context).inflate(R.layout.list_item_select, null);
            holder = new Holder();
            holder.item = (TextView) view.findViewById(R.id.item);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        if (flag == 1) {
            holder.item.setText(strings[i]);
        } else if (flag == 2) {
            holder.item.setText(responseDTOList.get(i).getValue());
        } else if (flag == 3) {
            // For example, mcccode 5411 and jylb "超市" display as "5411-超市".
            holder.item.setText(industryNumDTOList.get(i).getMcccode() + "-" + industryNumDTOList.get(i).getJylb());
        }

        return view;
    }

    class Holder {
        private TextView item;
    }
}
