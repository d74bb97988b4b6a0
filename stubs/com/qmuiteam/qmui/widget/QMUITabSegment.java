// Stands in for QMUI 1's QMUITabSegment: a row of text tabs with an indicator, kept in step with a ViewPager.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUITabSegment extends LinearLayout {
    private final List<Tab> mTabs = new ArrayList<>();
    private final Paint mPaint = new Paint();
    private int mSelected;
    private boolean mHasIndicator = true;
    private boolean mIndicatorTop;
    private boolean mIndicatorWidthAdjustContent = true;
    private ViewPager mViewPager;
    private OnTabClickListener mOnTabClickListener;

    /**
     * The attrs are passed on but no QMUI tab attributes are read from them. Colours, text size
     * and indicator settings start from the fixed values in this class and change only through the
     * setters.
     */
    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public static class Tab {
        final CharSequence mText;
        int mNormalColor = 0xFF666666;
        int mSelectedColor = 0xFF1E88E5;

        public Tab(CharSequence text) {
            mText = text;
        }

        public void setTextColor(int normalColor, int selectedColor) {
            mNormalColor = normalColor;
            mSelectedColor = selectedColor;
        }
    }

    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    public void addTab(Tab tab) {
        final int index = mTabs.size();
        mTabs.add(tab);
        TextView view = new TextView(getContext());
        view.setText(tab.mText);
        view.setTextSize(15);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(index);
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(index, true);
                }
                if (mOnTabClickListener != null) {
                    mOnTabClickListener.onTabClick(index);
                }
            }
        });
        addView(view, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        select(mSelected);
    }

    /** With useAdapterTitle the tabs are rebuilt from the pager's page titles. */
    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        mViewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        if (useAdapterTitle && adapter != null) {
            mTabs.clear();
            removeAllViews();
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(new Tab(adapter.getPageTitle(i)));
            }
        }
        // Only a finished page change moves the selection here, so the indicator jumps to the new
        // tab. In QMUI the indicator follows the pager while it scrolls.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    public void setIndicatorWidthAdjustContent(boolean adjustContent) {
        mIndicatorWidthAdjustContent = adjustContent;
        invalidate();
    }

    /** true draws the indicator above the text, false below. */
    public void setIndicatorPosition(boolean top) {
        mIndicatorTop = top;
        invalidate();
    }

    public void setHasIndicator(boolean hasIndicator) {
        mHasIndicator = hasIndicator;
        invalidate();
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        mOnTabClickListener = listener;
    }

    private void select(int index) {
        mSelected = index;
        for (int i = 0; i < mTabs.size(); i++) {
            Tab tab = mTabs.get(i);
            ((TextView) getChildAt(i)).setTextColor(i == index ? tab.mSelectedColor : tab.mNormalColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mHasIndicator || mSelected < 0 || mSelected >= mTabs.size()) {
            return;
        }
        TextView view = (TextView) getChildAt(mSelected);
        float width = mIndicatorWidthAdjustContent
                ? view.getPaint().measureText(view.getText().toString()) : view.getWidth();
        float center = view.getLeft() + view.getWidth() / 2f;
        float height = 2 * getResources().getDisplayMetrics().density;
        float top = mIndicatorTop ? 0 : getHeight() - height;
        mPaint.setColor(mTabs.get(mSelected).mSelectedColor);
        canvas.drawRect(center - width / 2, top, center + width / 2, top + height, mPaint);
    }
}
