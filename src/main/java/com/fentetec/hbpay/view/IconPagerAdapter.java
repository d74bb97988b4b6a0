/*
 * Lets a pager report a drawable resource id for each page index, together with the page count.
 */
package com.fentetec.hbpay.view;

public interface IconPagerAdapter {

	int getIconResId(int index);

	int getCount();

}
