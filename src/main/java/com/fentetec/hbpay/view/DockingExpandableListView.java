/*
 * Draws a caller-supplied header view over the rows at the end of each draw pass, and takes over
 * touches that start on it. Each pass finds the group of the first visible row and asks the
 * IDockingController adapter for its state. The listener refills and remeasures the header only
 * when the group, its expanded state or the list width changes. Touch handling relies on the
 * visibility and top offset recorded by the most recent draw. Without a header or a controller
 * adapter nothing is drawn and touches reach the list as usual.
 */
package com.fentetec.hbpay.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that keeps the header of the group being read docked at its top. The
 * adapter, an IDockingController, tells from the first visible group and child whether the header
 * is hidden, pushed up by the next group (docking) or docked; the listener fills the header with
 * the group position and whether it is expanded. A tap on the docked header clicks its group.
 */
public class DockingExpandableListView extends ExpandableListView {
    private View mDockingHeader;
    private IDockingHeaderUpdateListener mListener;
    /**
     * Set during drawing and read during touch handling, so taps hit the header only where it was
     * last drawn.
     */
    private boolean mDockingHeaderVisible;
    /**
     * 0 when docked, negative while the next group pushes the header up.
     */
    private int mDockingHeaderTop;
    /**
     * -1 means nothing has been filled yet, which forces a refill on the next draw.
     */
    private int mDockingGroup = -1;
    private boolean mDockingExpanded;
    /**
     * Decided on ACTION_DOWN and kept for the whole gesture.
     */
    private boolean mHeaderTouched;

    public DockingExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDockingHeader(View header, IDockingHeaderUpdateListener listener) {
        mDockingHeader = header;
        mListener = listener;
        // Reset so that the next draw fills and lays out the new header, even when the group is
        // the same.
        mDockingGroup = -1;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Rows are drawn first, so the header covers them.
        super.dispatchDraw(canvas);
        // Cleared before any early return, so a pass that does not draw the header also leaves it
        // untouchable.
        mDockingHeaderVisible = false;
        ExpandableListAdapter adapter = getExpandableListAdapter();
        if (mDockingHeader == null || !(adapter instanceof IDockingController) || getChildCount() == 0) {
            return;
        }
        long packed = getExpandableListPosition(getFirstVisiblePosition());
        int group = getPackedPositionGroup(packed);
        // A negative group means the first visible row is not part of any group.
        if (group < 0) {
            return;
        }
        int state = ((IDockingController) adapter).getDockingState(group, getPackedPositionChild(packed));
        if (state == IDockingController.DOCKING_HEADER_HIDDEN) {
            return;
        }
        boolean expanded = isGroupExpanded(group);
        // The width check lays the header out again after the list changes size.
        if (group != mDockingGroup || expanded != mDockingExpanded || mDockingHeader.getWidth() != getWidth()) {
            mDockingGroup = group;
            mDockingExpanded = expanded;
            mListener.onUpdate(mDockingHeader, group, expanded);
            // The header is exactly as wide as the list and as tall as it wants; it is laid out at
            // the origin, and the translate below places it.
            mDockingHeader.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mDockingHeader.layout(0, 0, getWidth(), mDockingHeader.getMeasuredHeight());
        }
        mDockingHeaderTop = 0;
        if (state == IDockingController.DOCKING_HEADER_DOCKING && getChildCount() > 1) {
            // getChildAt(1) is the second visible row; with a 60 px header and that row's top at
            // 40 the header sits at -20, 20 px pushed up, and once the row is at 60 or lower min
            // keeps it at 0.
            mDockingHeaderTop = Math.min(0, getChildAt(1).getTop() - mDockingHeader.getHeight());
        }
        mDockingHeaderVisible = true;
        canvas.save();
        canvas.translate(0, mDockingHeaderTop);
        mDockingHeader.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mHeaderTouched = onDockingHeader(ev);
        }
        if (!mHeaderTouched) {
            return super.dispatchTouchEvent(ev);
        }
        // A click happens only if the finger lifts over the header; dragging off it ends the
        // gesture without one, and every event of the gesture is consumed either way.
        if (ev.getAction() == MotionEvent.ACTION_UP && onDockingHeader(ev)) {
            int group = mDockingGroup;
            // Clicking at the group's flat position gives the same handling as tapping the group
            // row itself, including expand or collapse, and setSelectedGroup then moves that group
            // to the top.
            performItemClick(mDockingHeader, getFlatListPosition(getPackedPositionForGroup(group)),
                    getExpandableListAdapter().getGroupId(group));
            setSelectedGroup(group);
        }
        return true;
    }

    private boolean onDockingHeader(MotionEvent ev) {
        // Only y is tested, since the header spans the full width; with the header at -20 and 60
        // px tall, any y below 40 counts.
        return mDockingHeaderVisible && ev.getY() < mDockingHeaderTop + mDockingHeader.getHeight();
    }
}
