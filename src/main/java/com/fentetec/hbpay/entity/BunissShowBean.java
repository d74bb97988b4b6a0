package com.fentetec.hbpay.entity;

/**
 * The activity subsidies of one merchant (merController/findActivitySubByMercNum): the same answer
 * as ActiveBean's.
 */
public class BunissShowBean extends ActiveBean {
}
