package com.fentetec.hbpay.fragment;

/**
 * Third page (type "3") of NewTransFragment, the trans tab.
 * The code names no backend path for this page, so its list stays empty.
 */
public class TransPathFragment extends TransDetailFragment {
}
