/*
 * The grid shows the merchant's pictures, loading each path with Glide into item_main_business
 * cells. The picture list comes from the host through setImage, and the RecyclerView comes from
 * onCreateView, in either order. showImages only attaches an adapter once both exist, so whichever
 * call arrives second makes the pictures appear.
 */
package com.fentetec.hbpay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.activity.PhotoActivity;
import com.fentetec.hbpay.entity.BusinessDetailInfoBean;

import java.util.List;

/**
 * The photo tab of CollectBusinessDetailActivity: the aggregated merchant's pictures, two to a row;
 * a tap opens PhotoActivity. The host hands the pictures in with setImage, before or after the page
 * is created.
 */
public class BusinessDetailPhotoFragmet extends Fragment {
    /**
     * Stays null until onCreateView has run. showImages checks it before use.
     */
    private RecyclerView mRlList;
    private List<BusinessDetailInfoBean.ResponseBean.ImageListBean> mImageList;
    private int mType;
    private String mMercNum;
    private DeleteImgListener mDeleteImgListener;

    /**
     * The host reloads the merchant when told that a picture was deleted. The code names no path
     * that deletes one, so this page keeps the listener only.
     */
    public interface DeleteImgListener {
        void setDeleteImgListener();
    }

    public void setType(int type) {
        mType = type;
    }

    public void setMercNum(String mercNum) {
        mMercNum = mercNum;
    }

    public void setOnDeleteImgListener(DeleteImgListener listener) {
        mDeleteImgListener = listener;
    }

    /**
     * Replaces the list and rebuilds the adapter at once if the view exists. Otherwise the list
     * waits for onCreateView.
     */
    public void setImage(List<BusinessDetailInfoBean.ResponseBean.ImageListBean> imageList) {
        mImageList = imageList;
        showImages();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.layout_rl_list, null);
        mRlList = (RecyclerView) view.findViewById(R.id.rl_list);
        // Two columns, so for example five pictures fill three rows and the last row holds one.
        mRlList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        showImages();
        return view;
    }

    private void showImages() {
        if (mRlList != null && mImageList != null) {
            // A fresh adapter is set each time instead of notifying an old one. The grid therefore
            // always reflects the latest list given to setImage.
            mRlList.setAdapter(new ImageAdapter());
        }
    }

    private class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(getContext()).inflate(R.layout.item_main_business, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // The path is final so the click listener below can capture it for this row.
            final String path = mImageList.get(position).getPath();
            Glide.with(getContext()).load(path).into(holder.image);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped picture's path goes to PhotoActivity under the extra key "url".
                    startActivity(new Intent(getContext(), PhotoActivity.class).putExtra("url", path));
                }
            });
        }

        @Override
        public int getItemCount() {
            return mImageList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView image;

            Holder(View itemView) {
                super(itemView);
                image = (ImageView) itemView.findViewById(R.id.image);
            }
        }
    }
}
