/*
 * Logs in and checks the home screen. It waits for the grid's 12 entries and the badge on entry
 * 10, which should read 1, and for two banner pages from the MainFragment. It then taps every
 * entry in order and checks which activity each one starts.
 */
package com.fentetec.hbpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.fentetec.hbpay.activity.AgentInActivity;
import com.fentetec.hbpay.activity.AgentJoinActivity;
import com.fentetec.hbpay.activity.AgentOutActivity;
import com.fentetec.hbpay.activity.ManageAddActivity;
import com.fentetec.hbpay.activity.OrderActivity;
import com.fentetec.hbpay.activity.PayFailedActivity;
import com.fentetec.hbpay.activity.SearchOrderActivity;
import com.fentetec.hbpay.activity.SearchProfitActivity;
import com.fentetec.hbpay.activity.SignActivity;
import com.fentetec.hbpay.activity.VideoAuthenticationActivity;
import com.fentetec.hbpay.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home screen: its banner shows the server's pictures, its menu grid's badge counts the agent's open
 * examine orders, its entries open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeGridTest {

    @Test
    public void gridShowsTheBadgeAndOpensEachEntry() throws Exception {
        TestBackend.start();
        MainActivity main = TestBackend.login("80010001", "888888");
        GridView grid = main.findViewById(R.id.gv_main);
        // Waits for the badge text too, since the count arrives with a later answer.
        TestBackend.await(() -> grid.getChildCount() == 12
                && ((TextView) grid.getChildAt(10).findViewById(R.id.mess_num)).getText().length() > 0);
        assertEquals(View.VISIBLE, grid.getChildAt(10).findViewById(R.id.rl_dot).getVisibility());
        assertEquals("1", ((TextView) grid.getChildAt(10).findViewById(R.id.mess_num)).getText().toString());
        // The banner is in the MainFragment, found among the fragments the main activity has
        // attached.
        ViewPager banner = main.getSupportFragmentManager().getFragments().stream().filter(page -> page instanceof MainFragment)
                .findFirst().get().getView().findViewById(R.id.main_vp);
        TestBackend.await(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);

        // Grid positions map to expected screens; null marks entries 0 and 11, which must start no
        // activity.
        Class<?>[] screens = {null, AgentJoinActivity.class, AgentInActivity.class, AgentOutActivity.class,
                SearchProfitActivity.class, OrderActivity.class, VideoAuthenticationActivity.class,
                PayFailedActivity.class, SignActivity.class, ManageAddActivity.class, SearchOrderActivity.class, null};
        for (int i = 0; i < screens.length; i++) {
            TestBackend.tap(grid.getChildAt(i));
            if (screens[i] == null) {
                Intent started = shadowOf(main).getNextStartedActivity();
                // An intent with no component counts as starting no screen.
                assertTrue(started == null || started.getComponent() == null);
            } else {
                Activity screen = TestBackend.next(main);
                assertEquals(screens[i], screen.getClass());
            }
        }
    }
}
