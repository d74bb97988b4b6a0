/*
 * Hosts three child pages in a ViewPager under a tab indicator: a TransDetailFragment, a
 * TransRepayFragment and a TransPathFragment, tagged with types "1", "2" and "3". onCreateView
 * inflates and binds the layout. onActivityCreated then builds the list of child pages, attaches
 * the adapter and sets up the indicator. The isInditerSet flag connects setInditer and
 * onDestroyView, so the indicator is set up once per view and again after the view is recreated.
 */
package com.fentetec.hbpay.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.TransDetailFragmentAdapter;
import com.fentetec.hbpay.view.SimpleViewpagerIndicator;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;

public class NewTransFragment extends Fragment {
    @BindView(R.id.detail_pager)
    ViewPager mDetailPager;
    @BindView(R.id.indicator)
    SimpleViewpagerIndicator mIndicator;
    private TransDetailFragment mManageDetailInfoFragmet;
    private TransDetailFragmentAdapter mTransDetailFragmentAdapter;
    /**
     * Rebuilt with three new child fragments each time onActivityCreated runs.
     */
    public ArrayList<Fragment> mList;
    private int mType;
    private QMUITipDialog tipDialog;
    private Unbinder unbinder;
    private boolean isViewCreated = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.new_trans_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isViewCreated) {
            isViewCreated = false;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mList = new ArrayList<>();
        TransDetailFragment fenrun = new TransDetailFragment();
        fenrun.setType("1");
        mList.add(fenrun);

        TransRepayFragment repay = new TransRepayFragment();
        repay.setType("2");
        mList.add(repay);

        TransPathFragment patch = new TransPathFragment();
        patch.setType("3");
        mList.add(patch);

        // The adapter is created only once per fragment instance, over getChildFragmentManager so
        // the pages are nested in this fragment. Later runs reuse the existing adapter instead of
        // building one from the new list.
        if (mTransDetailFragmentAdapter == null) {
            mTransDetailFragmentAdapter = new TransDetailFragmentAdapter(getChildFragmentManager(), mList);
        }
        mDetailPager.setAdapter(mTransDetailFragmentAdapter);
        // All three callbacks are empty, so page changes trigger nothing in this fragment.
        mDetailPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after setAdapter, so the indicator is attached to a pager that already has its
        // pages.
        setInditer();
    }

    /**
     * True from the first setInditer call until onDestroyView.
     */
    public boolean isInditerSet = false;

    /**
     * Styling and setViewPager run only the first time for each view, because isInditerSet is
     * set afterwards and cleared in onDestroyView.
     */
    private void setInditer() {
        if (!isInditerSet) {
            // With three pages, an offscreen limit of 2 keeps the other two pages alive whichever
            // page is selected.
            mDetailPager.setOffscreenPageLimit(2);
            mIndicator.setExpand(true)
                    .setTabTextSize(14)
                    .setIndicatorWrapText(true)
                    .setSelectedTabTextSize(16)
                    .setIndicatorColor(Color.parseColor("#ff9d3e"))
                    .setTabTextColor(Color.parseColor("#282828"))
                    .setSelectedTabTextColor(Color.parseColor("#ff9d3e"))
                    .setScrollOffset(0);
            mIndicator.setViewPager(mDetailPager);
        }
        isInditerSet = true;
    }

    /**
     * Builds the loading dialog lazily and makes it non-cancelable, so neither the back key nor a
     * touch outside closes it; only code can dismiss it.
     */
    private QMUITipDialog getDialog() {
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(getContext()).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在加载...").create();
            tipDialog.setCancelable(false);
            tipDialog.setCanceledOnTouchOutside(false);
        }
        return tipDialog;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag lets setInditer style and attach the indicator again for the next
        // view, which has a new indicator and pager.
        isInditerSet = false;
    }
}
