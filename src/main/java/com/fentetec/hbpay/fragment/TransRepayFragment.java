package com.fentetec.hbpay.fragment;

/**
 * Second page (type "2") of NewTransFragment, the trans tab.
 * The code names no backend path for this page, so its list stays empty.
 */
public class TransRepayFragment extends TransDetailFragment {
}
