/*
 * Builds one TextView tab per page title inside a horizontal LinearLayout and listens to the
 * pager. Each scroll step stores the page and fraction, scrolls the row and redraws; a page
 * selection restyles the tabs. onDraw places a 2 dp line under the current tab and moves its ends
 * toward the next tab by the stored fraction. The expand setting and text styles apply only to
 * tabs built or restyled after they are set, so the setters belong before setViewPager.
 */
package com.fentetec.hbpay.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page title of a ViewPager, with a line under the current one that
 * follows the pager as it moves. Tapping a tab turns to its page.
 */
public class SimpleViewpagerIndicator extends HorizontalScrollView {
    /**
     * The only child of this scroll view; child i is the tab of page i.
     */
    private final LinearLayout mTabs;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Turns dp values into pixels.
     */
    private final float mDensity;
    private ViewPager mViewPager;
    private boolean mExpand;
    private boolean mIndicatorWrapText;
    /**
     * Both text sizes are in sp.
     */
    private int mTabTextSize = 14;
    private int mSelectedTabTextSize = 16;
    private int mTabTextColor = Color.parseColor("#282828");
    private int mSelectedTabTextColor = Color.parseColor("#ff9d3e");
    /**
     * Pixels kept between the left edge and the tracked point while the row scrolls.
     */
    private int mScrollOffset;
    /**
     * Last page and fraction reported by onPageScrolled; onDraw reads both.
     */
    private int mCurrentPosition;
    private float mPositionOffset;

    public SimpleViewpagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        // Stretches the tab row to at least the view's width, so expanded tabs can share it.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Without this the view skips onDraw, and the line would never be drawn.
        setWillNotDraw(false);
        // The line starts in the default selected-text colour; setSelectedTabTextColor later does
        // not change it.
        mIndicatorPaint.setColor(mSelectedTabTextColor);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Whether the tabs share the whole width. */
    public SimpleViewpagerIndicator setExpand(boolean expand) {
        mExpand = expand;
        return this;
    }

    public SimpleViewpagerIndicator setTabTextSize(int sp) {
        mTabTextSize = sp;
        return this;
    }

    public SimpleViewpagerIndicator setSelectedTabTextSize(int sp) {
        mSelectedTabTextSize = sp;
        return this;
    }

    /** Whether the line is as wide as the title rather than the whole tab. */
    public SimpleViewpagerIndicator setIndicatorWrapText(boolean wrapText) {
        mIndicatorWrapText = wrapText;
        return this;
    }

    public SimpleViewpagerIndicator setIndicatorColor(int color) {
        mIndicatorPaint.setColor(color);
        return this;
    }

    public SimpleViewpagerIndicator setTabTextColor(int color) {
        mTabTextColor = color;
        return this;
    }

    public SimpleViewpagerIndicator setSelectedTabTextColor(int color) {
        mSelectedTabTextColor = color;
        return this;
    }

    /** Distance kept left of the current tab when the row scrolls. */
    public SimpleViewpagerIndicator setScrollOffset(int px) {
        mScrollOffset = px;
        return this;
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mTabs.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // No adapter gives no tabs, and onDraw then draws no line.
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = (int) (12 * mDensity);
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            final int page = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(page);
                }
            });
            // Expanded tabs are 0 wide with weight 1, so they split the width evenly; otherwise
            // each is its text plus 12 dp of padding on each side.
            mTabs.addView(tab, mExpand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mCurrentPosition = position;
                mPositionOffset = positionOffset;
                View tab = mTabs.getChildAt(position);
                if (tab != null) {
                    // Puts the point that fraction of the way across the current tab at
                    // mScrollOffset from the left edge: a tab at 300 that is 100 wide, offset 0.4
                    // and mScrollOffset 50 give scrollTo(290).
                    scrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()) - mScrollOffset, 0);
                }
                // Redrawn on every step so the line follows the drag.
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                // Text is restyled only when a page is selected, not during a drag.
                updateTabs(position);
            }
        });
        // Starts from the pager's current page; mPositionOffset keeps its old value until the
        // first scroll event.
        mCurrentPosition = viewPager.getCurrentItem();
        updateTabs(mCurrentPosition);
    }

    private void updateTabs(int selected) {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView tab = (TextView) mTabs.getChildAt(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == selected ? mSelectedTabTextSize : mTabTextSize);
            tab.setTextColor(i == selected ? mSelectedTabTextColor : mTabTextColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Also covers a pager with no tabs.
        if (mCurrentPosition >= mTabs.getChildCount()) {
            return;
        }
        float[] line = lineOf(mCurrentPosition);
        // A current line at 0..120, a next line at 120..260 and a fraction of 0.25 give 30..155.
        if (mPositionOffset > 0 && mCurrentPosition + 1 < mTabs.getChildCount()) {
            float[] next = lineOf(mCurrentPosition + 1);
            line[0] += (next[0] - line[0]) * mPositionOffset;
            line[1] += (next[1] - line[1]) * mPositionOffset;
        }
        // A 2 dp band at the bottom, in content coordinates, so it scrolls with the tabs.
        canvas.drawRect(line[0], getHeight() - 2 * mDensity, line[1], getHeight(), mIndicatorPaint);
    }

    private float[] lineOf(int position) {
        TextView tab = (TextView) mTabs.getChildAt(position);
        if (!mIndicatorWrapText) {
            return new float[]{tab.getLeft(), tab.getRight()};
        }
        // The line is centred on the tab and as wide as the text measured with the tab's paint: a
        // tab at 200..400 with 80 px of text gives 260..340.
        float half = tab.getPaint().measureText(tab.getText().toString()) / 2;
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        return new float[]{center - half, center + half};
    }
}
