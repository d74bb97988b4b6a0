/*
 * Feeds a RecyclerView with one image row per ShareListBean.ResponseBean. Each row inflates
 * item_main_business, and Glide fetches the item's image address into it. The list is held by
 * reference, so the caller's list sets both the row count and the content.
 */
package com.fentetec.hbpay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.entity.ShareListBean;

import java.util.List;

/**
 * The home screen's row of promotion images, loaded from their addresses.
 */
public class MainBusinessAdapter extends RecyclerView.Adapter<MainBusinessAdapter.MyHolder> {
    private Context context;
    /**
     * getItemCount reads this directly, so it must be non-null from construction on.
     */
    private List<ShareListBean.ResponseBean> list;

    public MainBusinessAdapter(Context context, List<ShareListBean.ResponseBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_main_business, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Glide's into() drops any earlier load still pending on a recycled ImageView, so an image
        // meant for a scrolled-away row won't land in the new one.
        Glide.with(context).load(list.get(position).getImageUrl()).into(holder.mImage);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView mImage;

        MyHolder(View itemView) {
            super(itemView);
            mImage = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
