/*
 * Drives the merchant-management screens under Robolectric as agent 80010001: the merchant list
 * and its two groups, a merchant's detail with its fees and attachment pages, unbinding a terminal
 * from the detail's second tab, and the add-terminal search opened from the home grid. Each test
 * begins with TestBackend.start and a fresh login, so no test reuses another's screens. The
 * helpers run in a fixed order: merchants loads the list, group expands a group and waits for its
 * rows, and detail then finds a row by flat position, which needs group 0 already expanded. pick
 * and refusal read whichever dialog ShadowDialog saw last, so pick compares against the dialog
 * that was latest before its tap.
 */
package com.fentetec.hbpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fentetec.hbpay.activity.BusinessManageActivity;
import com.fentetec.hbpay.activity.ManageAddActivity;
import com.fentetec.hbpay.activity.ManageBusinessDetailActivity;
import com.fentetec.hbpay.activity.ManageUploadPicActivity;
import com.fentetec.hbpay.activity.PhotoActivity;
import com.fentetec.hbpay.view.ErrorDialog;
import com.fentetec.hbpay.view.FeeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Merchant management: the merchant list and its search, a merchant's detail and terminals, and 商户增机. */
@RunWith(RobolectricTestRunner.class)
public class MerchantJobsTest {

    /** Logs in as 80010001 and opens 商户管理 from the home tab. */
    private static BusinessManageActivity merchants() throws Exception {
        TestBackend.start();
        BusinessManageActivity screen = TestBackend.open(TestBackend.login("80010001", "888888"), R.id.ll_business);
        // The total field stays empty until the list data has arrived, so any non-empty text marks
        // the screen as loaded.
        TestBackend.await(() -> text(screen, R.id.tv_total).length() > 0);
        return screen;
    }

    /** Opens the group (0 all, 1 dormant) and gives the merchant numbers its rows show once loaded. */
    private static List<String> group(BusinessManageActivity screen, int group) throws Exception {
        ExpandableListView list = screen.findViewById(R.id.business_list);
        // A click on a group's flat position toggles that group the way a tap on its header does;
        // getChildrenCount stays 0 until the rows arrive, and the next line waits for that.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), 0);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // The wait only ends once the group has at least one row; the list test expects three rows
        // in group 0 and one in group 1.
        TestBackend.await(() -> adapter.getChildrenCount(group) > 0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getChildrenCount(group); i++) {
            // Each row is built through the adapter rather than read from laid-out views, so rows
            // below the visible area are counted too; passing null as the convertView makes a
            // fresh row every time.
            rows.add(((TextView) adapter.getChildView(group, i, false, null, list).findViewById(R.id.merc_num)).getText().toString());
        }
        return rows;
    }

    /** Opens the detail of the merchant in the row of group 0. */
    private static ManageBusinessDetailActivity detail(BusinessManageActivity screen, int row) throws Exception {
        ExpandableListView list = screen.findViewById(R.id.business_list);
        // The child position is packed with group 0 and turned into a flat index that counts the
        // group headers above it, so with group 0 expanded row 0 is flat position 1.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, row));
        list.setSelection(flat);
        // getChildAt takes an index among the visible children only, so the first visible position
        // is subtracted: flat 3 with first visible 1 is child 2.
        TestBackend.await(() -> list.getChildAt(flat - list.getFirstVisiblePosition()) != null);
        TestBackend.tap(list.getChildAt(flat - list.getFirstVisiblePosition()).findViewById(R.id.rl_item));
        // TestBackend.next returns the activity started from screen, which here is the detail that
        // the row tap launched.
        ManageBusinessDetailActivity detail = TestBackend.next(screen);
        TestBackend.await(() -> text(detail, R.id.business_number).length() > 0);
        return detail;
    }

    /** Taps the view and picks the entry from the list dialog that opens. */
    @SuppressWarnings("unchecked")
    private static void pick(View screen, int id, String entry) throws Exception {
        // The dialog that was latest before the tap is kept, so the wait passes only for a newly
        // shown FeeDialog and not one left over from an earlier pick.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(screen, id);
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof FeeDialog);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.fee_list);
        // The entry is looked up by its string value in the dialog's ArrayAdapter, so it must
        // match a listed text exactly, such as 0.52.
        int at = ((ArrayAdapter<String>) list.getAdapter()).getPosition(entry);
        list.performItemClick(null, at, at);
    }

    /** Taps the view once the taps before it have settled. */
    private static void tap(View screen, int id) {
        TestBackend.tap(screen.findViewById(id));
    }

    /**
     * The Activity overloads search the whole window, starting from its decor view.
     */
    private static void tap(Activity screen, int id) {
        tap(screen.getWindow().getDecorView(), id);
    }

    /**
     * The cast accepts any TextView subclass, so EditText fields such as et_use_cost can be read
     * the same way.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void merchantListAndCountsMatchTheSeed() throws Exception {
        BusinessManageActivity screen = merchants();
        // The four counters are joined with spaces so one assertion covers all of them, in the
        // order total, collect, common, other.
        assertEquals("2 1 2 1", text(screen, R.id.tv_total) + " " + text(screen, R.id.tv_collect) + " "
                + text(screen, R.id.tv_common) + " " + text(screen, R.id.tv_other));
        // Group 0 holds every merchant and group 1 the dormant ones, so M0001004 appears in both
        // lists.
        assertEquals(Arrays.asList("M0001001", "M0001002", "M0001004"), group(screen, 0));
        assertEquals(Arrays.asList("M0001004"), group(screen, 1));
    }

    @Test
    public void detailShowsTheMerchantsDataAndFeesAndAFeeChangeGoesToReview() throws Exception {
        BusinessManageActivity screen = merchants();
        // Group 0 has to be expanded first, because detail finds rows by their flat position.
        group(screen, 0);
        ManageBusinessDetailActivity detail = detail(screen, 0);
        assertEquals("M0001001 长安便利店 13803110101", text(detail, R.id.business_number) + " "
                + text(detail, R.id.business_name) + " " + text(detail, R.id.business_person_name));
        // Seven fee fields are checked in one string, in the order the fields are read.
        assertEquals("0.55 25 0.60 3 0.38 0.38 0.38", text(detail, R.id.tv_jjk) + " " + text(detail, R.id.tv_jjk_top) + " "
                + text(detail, R.id.tv_djk) + " " + text(detail, R.id.et_use_cost) + " " + text(detail, R.id.double_cards_fees)
                + " " + text(detail, R.id.erweima) + " " + text(detail, R.id.thunderpay));

        // This opens the card attachment page and then its first image; PhotoActivity receives the
        // picture address in the url extra, and only its ending is checked.
        ManageUploadPicActivity card = TestBackend.open(detail, R.id.card_set);
        assertEquals("结算信息附件", text(card, R.id.top_title));
        PhotoActivity photo = TestBackend.open(card, R.id.iv_image_one);
        assertTrue(photo.getIntent().getStringExtra("url").endsWith("/image/M0001001_jsyhk_z.png"));
        ManageUploadPicActivity mobile = TestBackend.open(detail, R.id.mobile_set);
        // Tapping confirm on the mobile attachment page is expected to close it.
        tap(mobile, R.id.iv_confirm);
        assertTrue(mobile.isFinishing());

        // Two fees are changed through their list dialogs before saving; the decor view is passed
        // because pick takes a View.
        pick(detail.getWindow().getDecorView(), R.id.tv_jjk, "0.52");
        pick(detail.getWindow().getDecorView(), R.id.erweima, "0.35");
        tap(detail, R.id.top_right_btn);
        // Saving asks for confirmation, and tapping that dialog's positive button submits the
        // change; the detail then closes and the toast appears.
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.color_dialog_positive));
        TestBackend.await(detail::isFinishing);
        assertTrue(ShadowToast.showedToast("提交成功，请等待审核"));
        // Reopening the same merchant from the list, which is still open, shows the submitted
        // fees; the fee field then turns disabled.
        ManageBusinessDetailActivity again = detail(screen, 0);
        assertEquals("0.52 0.35", text(again, R.id.tv_jjk) + " " + text(again, R.id.erweima));
        TestBackend.await(() -> !again.findViewById(R.id.tv_jjk).isEnabled());
    }

    @Test
    public void unbindingATerminalTakesItOffTheMerchantsTerminalPage() throws Exception {
        BusinessManageActivity screen = merchants();
        group(screen, 0);
        ManageBusinessDetailActivity detail = detail(screen, 2);
        // The indicator's first child holds the tabs, and its second child, the terminal tab, is
        // tapped by position rather than by id.
        TestBackend.tap(((ViewGroup) ((ViewGroup) detail.findViewById(R.id.indicator)).getChildAt(0)).getChildAt(1));
        RecyclerView terminals = detail.findViewById(R.id.agent_list);
        // Row 2 of group 0 is M0001004 in the list test, and its terminal page is expected to hold
        // one terminal.
        TestBackend.await(() -> terminals.getChildCount() == 1);
        assertEquals("HT900000000004 已激活 34200.00 激活返现 (激活返199)", text(terminals, R.id.tv_sn) + " "
                + text(terminals, R.id.tv_status) + " " + text(terminals, R.id.tv_money) + " " + text(terminals, R.id.sport_type));

        // The unbind button opens a list dialog where 达标奖励 is picked, and a confirmation dialog
        // follows.
        pick(terminals.getChildAt(0), R.id.bt_submit, "达标奖励");
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.color_dialog_positive));
        TestBackend.await(() -> ShadowToast.showedToast("解绑成功"));
        // Once the only terminal is unbound, the page shows its empty view ll_none.
        TestBackend.await(() -> detail.findViewById(R.id.ll_none).getVisibility() == View.VISIBLE);
    }

    @Test
    public void addTerminalFindsATypedMerchantAndRefusesAnUnknownOne() throws Exception {
        TestBackend.start();
        MainActivity main = TestBackend.login("80010001", "888888");
        GridView grid = main.findViewById(R.id.gv_main);
        // The grid's children only exist once its adapter has data, so entry 9 must be there
        // before it is tapped.
        TestBackend.await(() -> grid.getChildCount() > 9);
        TestBackend.tap(grid.getChildAt(9));
        ManageAddActivity add = TestBackend.next(main);
        // Right after the page opens, before any number is typed, it is expected to show the alert
        // 请输入商户编号.
        TestBackend.await(() -> refusal().equals("请输入商户编号"));

        ((EditText) add.findViewById(R.id.et_search)).setText("M0001001");
        tap(add, R.id.bt_search);
        TestBackend.await(() -> text(add, R.id.mercname).length() > 0);
        // The settlement name and the phone number come back masked, exactly as asserted.
        assertEquals("长安便利店 M0001001 80010001 王* 138****0101", text(add, R.id.mercname) + " " + text(add, R.id.buniss_num)
                + " " + text(add, R.id.agent_num) + " " + text(add, R.id.settle_name) + " " + text(add, R.id.phone));
        RecyclerView terminals = add.findViewById(R.id.add_list);
        TestBackend.await(() -> terminals.getChildCount() == 1);
        assertEquals("HT900000000003 恒通电子 HT-900", text(terminals, R.id.sn) + " " + text(terminals, R.id.name) + " " + text(terminals, R.id.num));

        ((EditText) add.findViewById(R.id.et_search)).setText("M0009999");
        tap(add, R.id.bt_search);
        // An unknown merchant number is answered with an alert rather than a toast, and refusal
        // reads it.
        TestBackend.await(() -> refusal().equals("商户不存在"));
    }

    /** The message of the alert shown last. */
    private static String refusal() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The method returns an empty string rather than null when the latest dialog is not a
        // showing ErrorDialog, so callers can compare with equals inside await.
        return dialog instanceof ErrorDialog && dialog.isShowing() ? ((ErrorDialog) dialog).getContent() : "";
    }
}
