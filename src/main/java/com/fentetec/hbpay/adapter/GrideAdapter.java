/*
 * Builds a grid of menu tiles from a title list and a matching icon array, with an unread-count
 * badge on tile 10. Tapping a tile opens the screen mapped to its position. setData, setImg and
 * setnumber must be called before the grid is shown; only setData's list decides the tile count.
 * None of the setters call notifyDataSetChanged, so callers must refresh the grid after changing
 * them.
 */
package com.fentetec.hbpay.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.activity.AgentInActivity;
import com.fentetec.hbpay.activity.AgentJoinActivity;
import com.fentetec.hbpay.activity.AgentOutActivity;
import com.fentetec.hbpay.activity.ManageAddActivity;
import com.fentetec.hbpay.activity.OrderActivity;
import com.fentetec.hbpay.activity.PayFailedActivity;
import com.fentetec.hbpay.activity.SearchOrderActivity;
import com.fentetec.hbpay.activity.SearchProfitActivity;
import com.fentetec.hbpay.activity.SignActivity;
import com.fentetec.hbpay.activity.VideoAuthenticationActivity;

import java.util.ArrayList;

public class GrideAdapter extends BaseAdapter {

    private final Context context;
    private ArrayList<String> data;
    /**
     * Icon resource ids indexed by position, so the array must be at least as long as data.
     */
    private int[] img;
/**
 * Badge text for tile 10. It may be null or empty, which hides the badge.
 */
private String number;
    public GrideAdapter(Context context) {
        this.context=context;
    }
    public void setData(ArrayList<String> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // Throws if setData has not been called, because data is read directly.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A new tile stores its four views in a Holder tag. A recycled tile reuses them and is
        // reset below, since every branch sets the badge visibility.
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.gride_item,null);
            holder=new Holder();
            holder.title=(TextView) convertView.findViewById(R.id.title);
            holder.icon=(ImageView) convertView.findViewById(R.id.icon);
            holder.mess_num=(TextView) convertView.findViewById(R.id.mess_num);
            holder.rl_dot=(RelativeLayout) convertView.findViewById(R.id.rl_dot);
            convertView.setTag(holder);
        }else {
            holder=(Holder) convertView.getTag();
        }
        holder.title.setText(data.get(position));
        holder.icon.setImageResource(img[position]);
        // Only tile 10 can show the badge. An empty or null number hides it, "0" hides it, and any
        // other value, such as "3", shows the dot with that text.
        if (position ==10){
            holder.rl_dot.setVisibility(View.VISIBLE);

            if(TextUtils.isEmpty(number)){
                holder.rl_dot.setVisibility(View.GONE);

            }else if(!number.equals( "0")){

                holder.mess_num.setText(number);
            }else
                holder.rl_dot.setVisibility(View.GONE);
        }else
            holder.rl_dot.setVisibility(View.GONE);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // Tiles 1 to 10 each map to one screen. Any other position leaves the intent
                // without a target.
                switch (position){
                    case 1:
                        intent.setClass(context, AgentJoinActivity.class);
                        break;
                    case 2:
                        intent.setClass(context, AgentInActivity.class);
                        break;
                    case 3:
                        intent.setClass(context, AgentOutActivity.class);
                        break;
                    case 4:
                        intent.setClass(context, SearchProfitActivity.class);

                        break;
                    case 5:
                        intent.setClass(context, OrderActivity.class);
                        break;
                    case 6:
                        intent.setClass(context, VideoAuthenticationActivity.class);
                        break;
                    case 7:
                        intent.setClass(context, PayFailedActivity.class);
                        break;
                    case 8:
                        intent.setClass(context, SignActivity.class);

                        break;
                    case 9:
                        intent.setClass(context, ManageAddActivity.class);

                        break;
                    case 10:
                        intent.setClass(context, SearchOrderActivity.class);
                        break;
                }
                // Tile 11 never starts anything. For other unmapped positions, whatever
                // startActivity throws is caught and printed rather than propagated.
                if(position!=11){
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                }
            }
        });





        return convertView ;
    }
    class Holder    {
        private RelativeLayout rl_dot;
        private TextView title;
        private ImageView icon;
        private TextView mess_num;
    }

    public void setImg(int[] img) {
        this.img=img;
    }

    /**
     * Only stores the value. The badge changes on the next getView, so the caller must refresh the
     * grid.
     */
    public void setnumber(String number) {
        this.number=number;
    }
}
