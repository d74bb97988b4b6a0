/*
 * Stacks a ViewPager, a row of indicator dots at the bottom and a caption bar at the top in one
 * FrameLayout. The chained setters only store settings. startPlay builds the dots, the adapter and
 * the page listener from those settings, so a setting changed later takes effect only at the next
 * startPlay. showPage moves the checked dot and the caption to the selected page. While auto play
 * is on, mPlay advances one page every three seconds until the view is detached.
 */
package com.drabetec.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through bitmaps, with dots for the pages at the bottom and the page's name at the top.
 * Set it up with the chained setters, then call startPlay().
 */
public class CustomViewPager extends FrameLayout {
    private static final long PLAY_INTERVAL = 3000;

    private ViewPager mPager;
    private LinearLayout mIndicator;
    private TextView mPageName;
    /**
     * Drawable resource ids for the checked dot and for the others, applied each time showPage
     * runs.
     */
    private int mCheckedId;
    private int mUncheckedId;
    private boolean mAutoPlay;
    private boolean mDisplayIndicator;
    private boolean mDisplayPageName;
    private List<Bitmap> mImages = new ArrayList<Bitmap>();
    private String[] mPageNames = new String[0];

    /**
     * Reposts itself every PLAY_INTERVAL, so a single post keeps it running; with one image or
     * none it only reposts. The modulo wraps past the last page: with 3 images, page 2 goes to (2
     * + 1) % 3 = 0.
     */
    private final Runnable mPlay = new Runnable() {
        @Override
        public void run() {
            if (mImages.size() > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mImages.size());
            }
            postDelayed(this, PLAY_INTERVAL);
        }
    };

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        addView(mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mPageName = new TextView(context);
        mPageName.setTextColor(Color.WHITE);
        mPageName.setBackgroundColor(0x66000000);
        mPageName.setGravity(Gravity.CENTER);
        addView(mPageName, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public CustomViewPager setIndicatorDrawableChecked(int resId) {
        mCheckedId = resId;
        return this;
    }

    public CustomViewPager setIndicatorDrawableUnchecked(int resId) {
        mUncheckedId = resId;
        return this;
    }

    public CustomViewPager setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public CustomViewPager setDisplayIndicator(boolean display) {
        mDisplayIndicator = display;
        return this;
    }

    public CustomViewPager setIndicatorGravity(int gravity) {
        mIndicator.setGravity(gravity);
        return this;
    }

    public CustomViewPager setImages(List<Bitmap> images) {
        // The list is stored as given, and the adapter reads pages from this same list.
        mImages = images;
        return this;
    }

    public CustomViewPager setDisplayPageName(boolean display) {
        mDisplayPageName = display;
        return this;
    }

    public CustomViewPager setPageNames(String[] names) {
        mPageNames = names;
        return this;
    }

    public void startPlay() {
        // Old dots are removed first, so calling startPlay again does not stack a second row; one
        // dot is added per image.
        mIndicator.removeAllViews();
        for (int i = 0; i < mImages.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(6, 6, 6, 6);
            mIndicator.addView(dot);
        }
        mIndicator.setVisibility(mDisplayIndicator ? VISIBLE : GONE);
        mPageName.setVisibility(mDisplayPageName ? VISIBLE : GONE);
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setImageBitmap(mImages.get(position));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // The page that setAdapter shows first does not reach onPageSelected, so page 0 is marked
        // here directly.
        showPage(0);
        // Removing any pending mPlay first keeps repeated startPlay calls from running two loops
        // at once, which would double the paging speed.
        removeCallbacks(mPlay);
        if (mAutoPlay) {
            postDelayed(mPlay, PLAY_INTERVAL);
        }
    }

    private void showPage(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            ((ImageView) mIndicator.getChildAt(i)).setImageResource(i == position ? mCheckedId : mUncheckedId);
        }
        // A page with no matching name gets an empty caption, so the names array may be shorter
        // than the image list.
        mPageName.setText(position < mPageNames.length ? mPageNames[position] : "");
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the reposting loop once the view leaves the window.
        removeCallbacks(mPlay);
        super.onDetachedFromWindow();
    }
}
