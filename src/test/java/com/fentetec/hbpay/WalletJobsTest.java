package com.fentetec.hbpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.fentetec.hbpay.activity.DataBusinessActivity;
import com.fentetec.hbpay.activity.DataMangeActivity;
import com.fentetec.hbpay.activity.PayActivity;
import com.fentetec.hbpay.activity.PayDetailActivity;
import com.fentetec.hbpay.activity.TransManageActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** The wallet's withdrawals and their details, and the data management charts, as agent 80010001. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void eachWalletWithdrawsListsItInItsDetailsAndRefusesAboveTheBalance() throws Exception {
        TestBackend.start();
        MainActivity main = TestBackend.login("80010001", "888888");
        TestBackend.tap(main.findViewById(R.id.ll_wallet));
        TestBackend.await(() -> text(main, R.id.tv_account).equals("￥3256.80"));
        // Matched by index with the rows of cases.
        int[] buttons = {R.id.tv_pay, R.id.tv_liu, R.id.tv_fan};
        // Profit is typed; the patch and event wallets hand over their whole balance. Fee: 0.10%.
        String[][] cases = {{"100", "99.90", "3200", "3156.80"}, {null, "86.41", null, "0.00"}, {null, "1198.80", null, "0.00"}};
        for (int i = 0; i < 3; i++) {
            String[] c = cases[i];
            // Both screens open before any withdrawal, so the second still holds the balance from
            // before it.
            PayActivity pay = TestBackend.open(main, buttons[i]);
            PayActivity stale = TestBackend.open(main, buttons[i]);
            if (c[0] != null) {
                ((EditText) pay.findViewById(R.id.et_money)).setText(c[0]);
                ((EditText) stale.findViewById(R.id.et_money)).setText(c[2]);
            }
            // The credited amount is shown on tv_realmoney as the amount is typed or filled in.
            TestBackend.await(() -> text(pay, R.id.tv_realmoney).equals("到账金额：" + c[1] + "元"));
            TestBackend.tap(pay.findViewById(R.id.bt_next));
            // A withdrawal that succeeds closes the screen and shows a toast naming the credited
            // amount.
            TestBackend.await(() -> pay.isFinishing() && ShadowToast.getTextOfLatestToast().endsWith("到账" + c[1] + "元"));

            // The second screen still offers the old balance: the stand-in refuses it.
            TestBackend.tap(stale.findViewById(R.id.bt_next));
            TestBackend.await(() -> ShadowToast.getTextOfLatestToast().equals("提现金额超过可提现余额" + c[3] + "元"));
            // A refused withdrawal leaves the screen open.
            assertFalse(stale.isFinishing());

            PayDetailActivity details = TestBackend.open(stale, R.id.top_right_btn);
            RecyclerView list = details.findViewById(R.id.rl_detail);
            TestBackend.await(() -> list.getAdapter() != null);
            // A RecyclerView has no child views until it is measured and laid out, so
            // getChildAt(0) below needs these two calls.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            // Exactly one row, although earlier iterations withdrew from other wallets: each
            // wallet's details list only its own withdrawals.
            assertEquals(1, list.getAdapter().getItemCount());
            // A typed amount shows as 100.00. For a whole-balance withdrawal, the amount is the
            // withdrawAmount extra that the main screen put in the first screen's intent.
            assertEquals(c[0] != null ? "100.00" : pay.getIntent().getStringExtra("withdrawAmount"),
                    ((TextView) list.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
            // The row's time begins with today's date.
            assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_time)).getText().toString()
                    .startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        }

        // Back on the wallet tab, which reloads on resume.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        // Only the typed profit withdrawal left money behind: 3256.80 - 100 = 3156.80. The other
        // two wallets were emptied.
        TestBackend.await(() -> text(main, R.id.tv_account).equals("￥3156.80"));
        assertEquals("￥0.00", text(main, R.id.tv_limit_money));
        assertEquals("￥0.00", text(main, R.id.tv_ti_money));

        // A lone "." is no amount: it is refused, not a crash.
        PayActivity dot = TestBackend.open(main, R.id.tv_pay);
        ((EditText) dot.findViewById(R.id.et_money)).setText(".");
        TestBackend.tap(dot.findViewById(R.id.bt_next));
        // The toast may have been shown at any time, not only as the latest.
        assertTrue(ShadowToast.showedToast("提现金额不能为0"));
    }

    @Test
    public void chartsShowThisMonthsTradesByDayAndByPayType() throws Exception {
        TestBackend.start();
        DataMangeActivity data = TestBackend.open(TestBackend.login("80010001", "888888"), R.id.ll_sjgl);
        LineChart line = data.findViewById(R.id.line_chart);
        PieChart pie = data.findViewById(R.id.pie_chart);
        TestBackend.await(() -> line.getData() != null && pie.getData() != null);
        assertEquals(new SimpleDateFormat("yyyy年-MM月").format(new Date()), text(data, R.id.tv_time));

        // One point a day up to today: the agent's own merchants (直营) and its sub-agent's (代理).
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        ILineDataSet own = line.getData().getDataSets().get(0), below = line.getData().getDataSets().get(1);
        assertEquals(today, own.getEntryCount());
        // Today's sums for the agent's own merchants and for its sub-agent's.
        assertEquals(1580f, own.getEntryForIndex(today - 1).getY(), 0.01);
        assertEquals(9800f, below.getEntryForIndex(today - 1).getY(), 0.01);

        // 贷记卡 sums both merchants' trades; the 扫码 trade of 45 days ago is not this month's.
        PieDataSet types = pie.getData().getDataSet();
        assertEquals("贷记卡", types.getEntryForIndex(0).getLabel());
        // 11380 = 1580 + 9800: the first slice adds up both series' trades for today.
        assertEquals(11380f, types.getEntryForIndex(0).getValue(), 0.01);
        // No slice may carry the label 扫码.
        for (int i = 0; i < types.getEntryCount(); i++) {
            assertFalse("扫码".equals(types.getEntryForIndex(i).getLabel()));
        }

        // Each entry opens the screen of the expected class.
        assertEquals(DataBusinessActivity.class, TestBackend.open(data, R.id.ll_agent_manage).getClass());
        assertEquals(TransManageActivity.class, TestBackend.open(data, R.id.ll_terminal_manage).getClass());
    }
}
