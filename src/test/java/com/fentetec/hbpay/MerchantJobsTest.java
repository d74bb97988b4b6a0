package com.fentetec.hbpay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.fentetec.hbpay.activity.BusinessManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Merchant management: the merchant list and its search, a merchant's detail and terminals, and 商户增机. */
@RunWith(RobolectricTestRunner.class)
public class MerchantJobsTest {

    /** Opens the group (0 all, 1 dormant) and gives the merchant numbers its rows show once loaded. */
    private static List<String> group(BusinessManageActivity screen, int group) throws Exception {
        ExpandableListView list = screen.findViewById(R.id.business_list);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), 0);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        TestBackend.await(() -> adapter.getChildrenCount(group) > 0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getChildrenCount(group); i++) {
            rows.add(((TextView) adapter.getChildView(group, i, false, null, list).findViewById(R.id.merc_num)).getText().toString());
        }
        return rows;
    }

    /** Taps the view once the taps before it have settled. */
    private static void tap(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void merchantListMatchesTheSeedAndASearchNarrowsIt() throws Exception {
        TestBackend.start();
        MainActivity main = TestBackend.login("80010001", "888888");
        BusinessManageActivity screen = TestBackend.open(main, R.id.ll_business);
        TestBackend.await(() -> text(screen, R.id.tv_total).length() > 0);
        assertEquals("2 1 2 1", text(screen, R.id.tv_total) + " " + text(screen, R.id.tv_collect) + " "
                + text(screen, R.id.tv_common) + " " + text(screen, R.id.tv_other));
        assertEquals(Arrays.asList("M0001001", "M0001002", "M0001004"), group(screen, 0));
        assertEquals(Arrays.asList("M0001004"), group(screen, 1));

        tap(screen, R.id.top_right_btn);
        ((EditText) screen.findViewById(R.id.busi_name)).setText("水果");
        tap(screen, R.id.tv_confirm);
        TestBackend.await(() -> text(screen, R.id.tv_total).equals("1"));
        assertEquals("聚合商户：1户", text(screen, R.id.tv_collect));
        assertEquals(Arrays.asList("M0001004"), group(screen, 0));

        tap(screen, R.id.top_right_btn);
        ((EditText) screen.findViewById(R.id.busi_name)).setText("");
        tap(screen, R.id.tv_agent);
        RecyclerView tree = screen.findViewById(R.id.tree_list);
        TestBackend.await(() -> tree.getChildCount() == 2);
        tree.getChildAt(1).findViewById(R.id.label).performClick();
        assertEquals("80010002", text(screen, R.id.tv_agent));
        tap(screen, R.id.tv_confirm);
        TestBackend.await(() -> text(screen, R.id.tv_other).equals("其他商户：1户"));
        assertEquals(Arrays.asList("M0001003"), group(screen, 0));
    }
}
