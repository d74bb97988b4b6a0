// Plain stand-in for the uuch ad library's AdManager (not rebuilt): the ads are listed by title in a plain
// dialog and a tap on one reaches the caller's OnImageClickListener; the look settings are accepted and unused.
package com.uuch.adlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;

import com.uuch.adlibrary.bean.AdInfo;

import java.util.List;

public class AdManager {
    private final Activity mContext;
    private final List<AdInfo> mAdInfos;
    private boolean mCloseable = true;
    private OnImageClickListener mOnImageClickListener;
    private AlertDialog mDialog;

    public AdManager(Activity context, List<AdInfo> adInfos) {
        mContext = context;
        mAdInfos = adInfos;
    }

    public interface OnImageClickListener {
        void onImageClick(View view, AdInfo advInfo);
    }

    public AdManager setOverScreen(boolean overScreen) {
        return this;
    }

    public AdManager setPageTransformer(ViewPager.PageTransformer transformer) {
        return this;
    }

    public AdManager setPadding(int padding) {
        return this;
    }

    public AdManager setWidthPerHeight(float widthPerHeight) {
        return this;
    }

    public AdManager setBackViewColor(int color) {
        return this;
    }

    public AdManager setAnimBackViewTransparent(boolean transparent) {
        return this;
    }

    public AdManager setDialogCloseable(boolean closeable) {
        mCloseable = closeable;
        return this;
    }

    public AdManager setBounciness(double bounciness) {
        return this;
    }

    public AdManager setSpeed(double speed) {
        return this;
    }

    public AdManager setOnImageClickListener(OnImageClickListener listener) {
        mOnImageClickListener = listener;
        return this;
    }

    /**
     * animType is ignored in this stub, while the library's dialog animates the ad view in from
     * the direction that animType names.
     */
    public void showAdDialog(int animType) {
        String[] titles = new String[mAdInfos.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = String.valueOf(mAdInfos.get(i).getTitle());
        }
        // The library shows each ad's image in a paged view; this stub shows a text row per ad
        // instead, and an ad with no title shows as "null".
        mDialog = new AlertDialog.Builder(mContext)
                .setItems(titles, null)
                .setCancelable(mCloseable)
                .create();
        mDialog.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnImageClickListener != null) {
                    mOnImageClickListener.onImageClick(view, mAdInfos.get(position));
                }
            }
        });
        mDialog.show();
    }

    public void dismissAdDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
