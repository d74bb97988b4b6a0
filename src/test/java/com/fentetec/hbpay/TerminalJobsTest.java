/*
 * Tests terminal stock-in and hand-out from the home grid as agent 80010001. pick is the shared
 * step: it taps a field, waits for the list dialog that opens (a FeeDialog or an AlertDialog),
 * picks an entry by its text and returns every entry, so a test can check what was offered.
 * stockIn fills the stock-in form through four picks before typing the serial and count. Results
 * are read from toasts, finishing screens and the static AgentInActivity.isRefresh flag.
 */
package com.fentetec.hbpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.fentetec.hbpay.activity.AgentInActivity;
import com.fentetec.hbpay.activity.AgentOutActivity;
import com.fentetec.hbpay.activity.AgentOutDetailActivity;
import com.fentetec.hbpay.activity.InDialogActivity;
import com.fentetec.hbpay.view.FeeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The terminal jobs of the home grid: stock-in (终端入库) and hand-out (终端下装). */
@RunWith(RobolectricTestRunner.class)
public class TerminalJobsTest {

    /** Taps the view and picks the named entry from the list dialog the server's answer opens; gives its entries. */
    private static List<String> pick(Activity screen, int viewId, String entry) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        TestBackend.tap(screen.findViewById(viewId));
        // Comparing with the dialog from before the tap keeps an earlier dialog that is still
        // latest from passing the wait.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != before
                && (ShadowDialog.getLatestDialog() instanceof FeeDialog || ShadowDialog.getLatestDialog() instanceof AlertDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog instanceof FeeDialog ? dialog.findViewById(R.id.fee_list) : ((AlertDialog) dialog).getListView();
        String[] entries = new String[list.getAdapter().getCount()];
        for (int i = 0; i < entries.length; i++) {
            // Entries are taken with String.valueOf on the adapter items, so they match the listed
            // text when the items' toString gives it.
            entries[i] = String.valueOf(list.getAdapter().getItem(i));
        }
        int at = Arrays.asList(entries).indexOf(entry);
        // An entry that is not listed, or null, picks nothing, which lets a test read the offered
        // entries alone.
        if (at >= 0) {
            // A real row view from the adapter is passed, so listeners that read the clicked view
            // get one.
            list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
        }
        // Running queued main-thread work lets the effects of the pick, such as the next field's
        // request, start before the method returns.
        shadowOf(Looper.getMainLooper()).idle();
        return Arrays.asList(entries);
    }

    private static InDialogActivity stockIn(AgentInActivity in, String sn, String count) throws Exception {
        InDialogActivity form = TestBackend.open(in, R.id.bt_in);
        pick(form, R.id.agent_chang, "恒通电子");
        pick(form, R.id.agent_type, "HT-300");
        pick(form, R.id.tv_zdss, "自投活动机");
        pick(form, R.id.rl_hdlx, "激活返现");
        ((EditText) form.findViewById(R.id.agent_sn)).setText(sn);
        ((EditText) form.findViewById(R.id.agent_num)).setText(count);
        // The form is returned without waiting, so the caller can check whether it closed.
        TestBackend.tap(form.findViewById(R.id.bt_yes));
        return form;
    }

    @Test
    public void stockInStoresTheTerminalsAndRefusesThoseInStock() throws Exception {
        TestBackend.start();
        MainActivity main = TestBackend.login("80010001", "888888");
        GridView grid = main.findViewById(R.id.gv_main);
        TestBackend.await(() -> grid.getChildCount() > 3);
        TestBackend.tap(grid.getChildAt(2));
        AgentInActivity in = TestBackend.next(main);

        InDialogActivity form = stockIn(in, "HT300000000009", "2");
        // The wait is on the static AgentInActivity.isRefresh flag; the one-second idle then runs
        // main-looper work posted with a delay before the form is checked as finished.
        TestBackend.await(() -> AgentInActivity.isRefresh);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(form.isFinishing());
        // Resuming the list screen makes it show the hint read next.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(in);
        assertEquals("入库成功，可继续入库", ((TextView) in.findViewById(R.id.tv_hint)).getText().toString());

        // The first stock-in took 2 terminals starting at HT300000000009, which includes
        // HT300000000010, so this one is refused by toast and the form stays open.
        InDialogActivity again = stockIn(in, "HT300000000010", "1");
        TestBackend.await(() -> ShadowToast.showedToast("终端HT300000000010已入库"));
        assertFalse(again.isFinishing());
    }

    @Test
    public void handOutBindsAStockedTerminalAndClosesTheRequest() throws Exception {
        TestBackend.start();
        MainActivity main = TestBackend.login("80010001", "888888");
        GridView grid = main.findViewById(R.id.gv_main);
        TestBackend.await(() -> grid.getChildCount() > 3);
        TestBackend.tap(grid.getChildAt(3));
        AgentOutActivity out = TestBackend.next(main);
        ListView requests = out.findViewById(R.id.lv_agent_out);
        // Two hand-out requests are expected, and the first is for merchant M0001002.
        TestBackend.await(() -> requests.getAdapter() != null && requests.getAdapter().getCount() == 2);

        TestBackend.tap(requests.getChildAt(0));
        AgentOutDetailActivity detail = TestBackend.next(out);
        TestBackend.await(() -> "M0001002".contentEquals(((TextView) detail.findViewById(R.id.agent_num)).getText()));
        pick(detail, R.id.agent_firm, "恒通电子");
        pick(detail, R.id.agent_type, "HT-900");
        // The serial list offers the two HT-900 terminals in stock; picking the first leaves only
        // HT900000000002.
        assertEquals(Arrays.asList("HT900000000001", "HT900000000002"), pick(detail, R.id.agent_sn, "HT900000000001"));
        // rl_switch has to become visible before the submit tap.
        TestBackend.await(() -> detail.findViewById(R.id.rl_switch).getVisibility() == View.VISIBLE);
        TestBackend.tap(detail.findViewById(R.id.bt_submit));
        TestBackend.await(detail::isFinishing);
        assertTrue(ShadowToast.showedToast("下装成功"));

        // Restarting reloads the requests; the one just handled is gone, which leaves the request
        // for M0001004.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(out);
        TestBackend.await(() -> requests.getAdapter().getCount() == 1);
        TestBackend.tap(requests.getChildAt(0));
        AgentOutDetailActivity next = TestBackend.next(out);
        TestBackend.await(() -> "M0001004".contentEquals(((TextView) next.findViewById(R.id.agent_num)).getText()));
        pick(next, R.id.agent_firm, "恒通电子");
        pick(next, R.id.agent_type, "HT-900");
        // With null nothing is picked and only the list is returned: HT900000000001 is now bound,
        // so only HT900000000002 is offered.
        assertEquals(Arrays.asList("HT900000000002"), pick(next, R.id.agent_sn, null));
    }
}
