package com.fentetec.hbpay.fragment;

/**
 * 交易管理 by month (TransManageActivity's second page).
 * The code names no backend path for this page, so its list stays empty.
 */
public class TransByMFragment extends TransByDFragment {
}
