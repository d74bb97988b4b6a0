/*
 * Drives the profit screens as agent 80010001 under Robolectric. It covers the event rewards page
 * and its withdrawal, activation details by date, the profit search with its filters, advancing
 * and granting unpaid profit, failed payouts, examine orders and the negative-profit warning. Each
 * test logs in anew and walks from the home screen through TestBackend.open and next. Fragment
 * pages are taken from their ViewPager's MainFragmentAdapter, and list rows are read after a
 * forced layout. Dialog buttons are found by their visible text, and several tests open one screen
 * twice so the second, outdated copy is refused by the server.
 */
package com.fentetec.hbpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.fentetec.hbpay.activity.AdvanceProfitActivity;
import com.fentetec.hbpay.activity.SearchProfitActivity;
import com.fentetec.hbpay.adapter.MainFragmentAdapter;
import com.fentetec.hbpay.utils.ColorDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Profit, event rewards, failed payouts, examine orders and negative profit, as agent 80010001. */
@RunWith(RobolectricTestRunner.class)
public class ProfitJobsTest {
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * The View overload works from any root, so fragment pages and list rows are read the same way
     * as whole screens.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view under root that shows the text, or null. */
    private static View withText(View root, String text) {
        // A depth-first search that checks the view itself before its children and returns the
        // first match in child order; the text must match exactly.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        // The loop condition is false at once for a view that is not a ViewGroup, so leaf views
        // end the search without a separate check.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view once the main looper is idle (ButterKnife drops a second tap within one frame). */
    private static boolean dialogShows(String text) {
        // True only when the latest dialog is still showing and contains a view with exactly this
        // text; a dismissed dialog can stay latest, and isShowing keeps it from matching.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null;
    }

    private static void tapInDialog(String text) throws Exception {
        // The text is awaited before the tap because the dialog may open only after the server
        // answers.
        TestBackend.await(() -> dialogShows(text));
        TestBackend.tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** Taps the date field and picks the day that many days back in its picker. */
    private static void pickDate(Activity screen, int id, int daysAgo) {
        // The tap has to open an AlertDialog as the latest dialog, or the cast fails.
        TestBackend.tap(screen.findViewById(id));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        LinearLayout wheels = (LinearLayout) shadowOf(picker).getView();
        Calendar day = Calendar.getInstance();
        // Counting back crosses month and year ends the way Calendar does: 5 days back from March
        // 3 of a non-leap year gives February 26. The wheels at children 0, 2 and 4 take year,
        // month and day; the month gets one added because Calendar months start at 0, and the day
        // wheel's maximum is raised to 31 first so a day such as 31 is not clamped.
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        ((NumberPicker) wheels.getChildAt(0)).setValue(day.get(Calendar.YEAR));
        ((NumberPicker) wheels.getChildAt(2)).setValue(day.get(Calendar.MONTH) + 1);
        ((NumberPicker) wheels.getChildAt(4)).setMaxValue(31);
        ((NumberPicker) wheels.getChildAt(4)).setValue(day.get(Calendar.DAY_OF_MONTH));
        TestBackend.tap(picker.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static View laidOut(ViewGroup list, int child) {
        // Rows exist as children only after a layout, so measuring with spec 0 (unspecified) and
        // laying out in a fixed 1000 by 3000 box creates them; only rows that fit in that height
        // can be returned.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.getChildAt(child);
    }

    private static View page(Activity screen, int pagerId, int index) {
        ViewPager pager = screen.findViewById(pagerId);
        // The page view is the fragment's root view, which is null until that fragment has created
        // its view.
        return ((MainFragmentAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The screen that the home menu grid's entry opens. */
    private static <T extends Activity> T fromGrid(MainActivity main, int entry) throws Exception {
        GridView grid = main.findViewById(R.id.gv_main);
        // Waiting for all 12 entries makes sure indexes such as 7 and 10 exist.
        TestBackend.await(() -> grid.getChildCount() == 12);
        TestBackend.tap(grid.getChildAt(entry));
        return TestBackend.next(main);
    }

    /** 定制机活动 of event E01: the rewards due, their withdrawal into the wallet, refused when stale, and its details. */
    @Test
    public void eventRewardsWithdrawIntoTheWallet() throws Exception {
        TestBackend.start();
        MainActivity main = TestBackend.login("80010001", "888888");
        Activity order = TestBackend.open(TestBackend.open(main, R.id.ll_profit), R.id.ll_agent_manage);
        RecyclerView events = order.findViewById(R.id.rl_list);
        TestBackend.await(() -> events.getAdapter() != null);
        // Two events are expected; the first row is opened twice below, which gives two screens
        // for the same event.
        assertEquals(2, events.getAdapter().getItemCount());
        // The first tap needs a laid-out row; the second reads getChildAt directly because that
        // layout has already created the row.
        TestBackend.tap(laidOut(events, 0));
        Activity price = TestBackend.next(order);
        TestBackend.tap(events.getChildAt(0));
        Activity stale = TestBackend.next(order);

        // Three terminals of the team activated, 199.00 each; 80010002's one counts for its parent.
        View reward = page(price, R.id.order_pager, 0), staleReward = page(stale, R.id.order_pager, 0);
        // Both screens must finish loading before either one withdraws, so the second still shows
        // the full amount: 3 terminals at 199.00 give 597.00.
        TestBackend.await(() -> text(reward, R.id.moneyti).equals("¥ 597.00 元") && text(staleReward, R.id.countti).equals("3 台"));
        assertEquals("3", text(reward, R.id.count));
        assertEquals("激活奖励每台199.00元，提现转入活动钱包", text(reward, R.id.tv_fee));
        TestBackend.tap(reward.findViewById(R.id.bt_out));
        tapInDialog("确定");
        // After the withdrawal the page reloads to ¥ 0 元, while the counted terminals still read 3
        // 台.
        TestBackend.await(() -> text(reward, R.id.moneyti).equals("¥ 0 元"));
        assertEquals("提现成功，597.00元已转入活动钱包", ShadowToast.getTextOfLatestToast());
        assertEquals("3 台", text(reward, R.id.counted));

        // The second screen still offers 597.00: the stand-in refuses it.
        TestBackend.tap(staleReward.findViewById(R.id.bt_out));
        // The second screen confirms with the amount it still shows, and the refusal comes back as
        // a toast.
        tapInDialog("确定");
        TestBackend.await(() -> "奖励已提现，没有可提现金额".equals(ShadowToast.getTextOfLatestToast()));

        Activity detail = TestBackend.open(price, R.id.detail);
        // The first screen's details list shows the single withdrawal of 597.00.
        TestBackend.await(() -> text(detail, R.id.profit_all).equals("597.00"));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.profit_detail_list)).getAdapter().getItemCount());

        // Pausing and then resuming the home screen makes it reload the figure that is checked
        // next.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        TestBackend.await(() -> text(main, R.id.tv_ti_money).equals("￥1797.00"));
    }

    /** 激活明细: the agent's own terminals and its sub-agent's, and the own ones activated in the dates picked. */
    @Test
    public void activationDetailsSplitOwnAndSubAgentTerminals() throws Exception {
        TestBackend.start();
        MainActivity main = TestBackend.login("80010001", "888888");
        Activity order = TestBackend.open(TestBackend.open(main, R.id.ll_profit), R.id.ll_agent_manage);
        RecyclerView events = order.findViewById(R.id.rl_list);
        TestBackend.await(() -> events.getAdapter() != null);
        TestBackend.tap(laidOut(events, 0));
        Activity price = TestBackend.next(order);
        TestBackend.tap(page(price, R.id.order_pager, 0).findViewById(R.id.tv_detail));
        Activity detail = TestBackend.next(price);
        // The total of 3 is split over the list's rows: the own group shows 2台 and the next row
        // 1台, and the third row names agent 80010002.
        TestBackend.await(() -> text(detail, R.id.total).equals("3"));
        ExpandableListView groups = detail.findViewById(R.id.price_list);
        View own = laidOut(groups, 0);
        assertEquals("2台", text(own, R.id.parent_money));
        // Rows 1 and 2 can be read without another layout, because the layout done for row 0
        // created every row that fits.
        assertEquals("1台", text(groups.getChildAt(1), R.id.parent_money));
        assertEquals("80010002", text(groups.getChildAt(2), R.id.agent_num));

        TestBackend.tap(own);
        Activity active = TestBackend.next(detail);
        // With a start 5 days back, only one of the two own terminals falls inside the range; with
        // a start 30 days back, both do.
        pickDate(active, R.id.start_time, 5);
        TestBackend.await(() -> text(active, R.id.profit_all).equals("1台"));
        pickDate(active, R.id.start_time, 30);
        TestBackend.await(() -> text(active, R.id.profit_all).equals("2台"));
    }

    /** 分润查询: this month's profit, and the search by dates, agent and pay type. */
    @Test
    public void profitSearchSumsTheTradesChosen() throws Exception {
        TestBackend.start();
        MainActivity main = TestBackend.login("80010001", "888888");
        // The home figure has to load first, because the search screen's opening profit is
        // compared against it.
        TestBackend.await(() -> text(main, R.id.tv_profit).length() > 0);
        SearchProfitActivity search = TestBackend.open(TestBackend.open(main, R.id.ll_profit), R.id.ll_business_manage);
        TestBackend.await(() -> text(search, R.id.tv_profit).equals(text(main, R.id.tv_profit)));

        // iv_select opens the filters; the dates 60 and 31 days back bound the search.
        TestBackend.tap(search.findViewById(R.id.iv_select));
        pickDate(search, R.id.tv_data, 60);
        pickDate(search, R.id.tv_endtime, 31);
        TestBackend.tap(search.findViewById(R.id.tv_agent));
        RecyclerView tree = search.findViewById(R.id.tree_list);
        TestBackend.await(() -> tree.getChildCount() > 0);
        // Choosing the first node of the agent tree and searching is expected to give four trades
        // totalling 55400.00, with 110.80 profit, which is 0.2% of that total.
        TestBackend.tap(tree.getChildAt(0).findViewById(R.id.label));
        TestBackend.tap(search.findViewById(R.id.bt_search));
        TestBackend.await(() -> text(search, R.id.tv_count).equals("110.80"));
        assertEquals("55400.00", text(search, R.id.tv_money));
        assertEquals(4, ((RecyclerView) search.findViewById(R.id.profit_list)).getAdapter().getItemCount());

        TestBackend.tap(search.findViewById(R.id.iv_select));
        TestBackend.tap(search.findViewById(R.id.tv_pay_type));
        TestBackend.await(() -> dialogShows("微信"));
        // The pay-type list is an AlertDialog, and item 2 is clicked by index, so the result
        // depends on the list's order; one trade with a profit of 8.40 is expected to remain.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        TestBackend.tap(search.findViewById(R.id.bt_search));
        TestBackend.await(() -> text(search, R.id.tv_count).equals("8.40"));
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.profit_list)).getAdapter().getItemCount());
    }

    /** 分润预支 and 分润发放 draw on the unpaid profit (134.08), refuse more, and credit the profit wallet. */
    @Test
    public void advanceAndGrantPayTheUnpaidProfitIntoTheWallet() throws Exception {
        TestBackend.start();
        MainActivity main = TestBackend.login("80010001", "888888");
        SearchProfitActivity search = TestBackend.open(TestBackend.open(main, R.id.ll_profit), R.id.ll_business_manage);
        LinearLayout advanceEntry = search.findViewById(R.id.ll_left);
        // Child 0 of the advance entry is GONE while there is profit to advance and VISIBLE once
        // there is none, as the end of this test checks.
        TestBackend.await(() -> advanceEntry.getChildAt(0).getVisibility() == View.GONE);
        AdvanceProfitActivity advance = TestBackend.open(search, R.id.ll_left);
        // A second advance screen is opened now so that it still offers the full 134.08 later.
        AdvanceProfitActivity stale = TestBackend.open(search, R.id.ll_left);
        EditText amount = advance.findViewById(R.id.et_money);
        assertEquals("本次最多可预支134.08元", amount.getHint().toString());
        // 134.09 is one cent over the limit and is refused with a toast before any dialog opens;
        // "." is not a number and is refused as well.
        amount.setText("134.09");
        TestBackend.tap(advance.findViewById(R.id.bt_advance));
        assertEquals("金额不能大于可预支金额", ShadowToast.getTextOfLatestToast());
        amount.setText(".");
        TestBackend.tap(advance.findViewById(R.id.bt_advance));
        assertEquals("金额异常", ShadowToast.getTextOfLatestToast());
        // 50 passes both checks; the reply gives a fee of 0.25 and 49.75 paid out, which is 0.5%
        // of 50.
        amount.setText("50");
        TestBackend.tap(advance.findViewById(R.id.bt_advance));
        tapInDialog("确定");
        TestBackend.await(() -> dialogShows("预支成功，手续费0.25元，到账49.75元"));

        ((EditText) stale.findViewById(R.id.et_money)).setText("134.08");
        // The outdated screen asks for all 134.08, but only 134.08 − 50 = 84.08 remains, so the
        // server refuses and names that amount.
        TestBackend.tap(stale.findViewById(R.id.bt_advance));
        tapInDialog("确定");
        TestBackend.await(() -> dialogShows("预支金额超过可预支金额84.08元"));

        // The grant screen fills in the whole remaining 84.08 by itself and pays it into the
        // profit wallet.
        AdvanceProfitActivity grant = TestBackend.open(search, R.id.ll_right);
        TestBackend.await(() -> text(grant, R.id.et_money).equals("84.08"));
        TestBackend.tap(grant.findViewById(R.id.bt_advance));
        tapInDialog("确定");
        TestBackend.await(() -> dialogShows("分润发放成功，84.08元已转入分润钱包"));
        Activity granted = TestBackend.open(grant, R.id.top_right_btn);
        // A start date of today limits the granted list so it sums to this grant alone.
        pickDate(granted, R.id.start_time, 0);
        TestBackend.await(() -> text(granted, R.id.profit_all).equals("84.08"));

        // Nothing left to advance: the entry refuses on return.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(search);
        // Restarting makes the search screen reload; with nothing left, the entry's first child
        // shows and a tap on the entry starts no screen.
        TestBackend.await(() -> advanceEntry.getChildAt(0).getVisibility() == View.VISIBLE);
        TestBackend.tap(advanceEntry);
        assertNull(shadowOf(search).getNextStartedActivity());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        TestBackend.await(() -> text(main, R.id.tv_account).equals("￥3390.63"));
    }

    /** 代付失败: the merchant's failed payouts of the date picked; a merchant outside the team is refused. */
    @Test
    public void failedPayoutsOfTheMerchantAndDate() throws Exception {
        TestBackend.start();
        // Grid entry 7 opens the failed-payout search, which is queried for the day 35 days back.
        Activity failed = fromGrid(TestBackend.login("80010001", "888888"), 7);
        pickDate(failed, R.id.tv_data, 35);
        ((EditText) failed.findViewById(R.id.tv_type)).setText("M0001002");
        TestBackend.tap(failed.findViewById(R.id.bt_search));
        TestBackend.await(() -> text(failed, R.id.top_account).equals("总金额：1200.00"));
        assertEquals("总笔数：1", text(failed, R.id.top_num));
        // The first row of the transaction list, read after a forced layout, names the merchant
        // M0001002.
        assertEquals("建华餐饮", text(laidOut(failed.findViewById(R.id.trans_list), 0), R.id.parent_title));

        ((EditText) failed.findViewById(R.id.tv_type)).setText("M0009999");
        TestBackend.tap(failed.findViewById(R.id.bt_search));
        // A merchant number outside the team gets a toast instead of an empty result.
        TestBackend.await(() -> "商户不存在或不属于您的团队".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 查询调单: the open examine orders by batch, as many as the grid's badge counts. */
    @Test
    public void examineOrdersAgreeWithTheBadge() throws Exception {
        TestBackend.start();
        MainActivity main = TestBackend.login("80010001", "888888");
        Activity orders = fromGrid(main, 10);
        // ll_content on the first page is expected to hold two views: the batch header text and an
        // expandable list of its orders.
        View content = page(orders, R.id.order_pager, 0).findViewById(R.id.ll_content);
        TestBackend.await(() -> ((ViewGroup) content).getChildCount() == 2);
        assertEquals("批次号：B20240001", ((TextView) ((ViewGroup) content).getChildAt(0)).getText().toString());
        // The badge on grid entry 10 has to equal the number of groups in the order list.
        String badge = text(((GridView) main.findViewById(R.id.gv_main)).getChildAt(10), R.id.mess_num);
        assertEquals(badge, String.valueOf(((ExpandableListView) ((ViewGroup) content).getChildAt(1)).getExpandableListAdapter().getGroupCount()));
    }

    /** MainActivity's negative-profit warning leads to the sub-agent and merchant with negative profit. */
    @Test
    public void negativeProfitWarningListsTheAccounts() throws Exception {
        TestBackend.start();
        MainActivity.passwordChanged = false; // as in a fresh process: another test may have changed a password
        MainActivity main = TestBackend.login("80010001", "888888");
        // Restarting the home screen brings up a first dialog, dismissed with 取消, before the
        // negative-profit warning appears.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(main);
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof ColorDialog && dialogShows("取消"));
        tapInDialog("取消");
        TestBackend.await(() -> dialogShows("您的账户存在负利润，是否直接前往处理？"));
        tapInDialog("前往查看");
        Activity minus = TestBackend.next(main);
        // Each page holds a list with the same id, minus_list, so each list is found from its own
        // fragment view: page 0 lists agents and page 1 merchants.
        RecyclerView agents = page(minus, R.id.minus_list, 0).findViewById(R.id.minus_list);
        RecyclerView merchants = page(minus, R.id.minus_list, 1).findViewById(R.id.minus_list);
        TestBackend.await(() -> agents.getAdapter() != null && merchants.getAdapter() != null);
        assertEquals(1, agents.getAdapter().getItemCount());
        assertEquals(1, merchants.getAdapter().getItemCount());
        assertNotNull(withText(laidOut(agents, 0), "80010002"));
        assertNotNull(withText(laidOut(merchants, 0), "自强五金"));
    }
}
