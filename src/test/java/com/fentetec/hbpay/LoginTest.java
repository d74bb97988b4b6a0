/*
 * Checks the login screen against TestBackend. A right password starts MainActivity with the
 * agent's counts and name, and the login screen finishes. A wrong one keeps the screen open with
 * the server's toast. Empty fields or an unticked agreement are refused with a toast before any
 * request is sent. setUp builds a fresh login screen for each test, and submit fills and taps it.
 */
package com.fentetec.hbpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fentetec.hbpay.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The first job: log in with agent number and password, and reach the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Fills both fields and the agreement box, then taps login, so each call sets the whole form
     * again.
     */
    private void submit(String agent, String password, boolean agreed) {
        ((EditText) login.findViewById(R.id.agent_num)).setText(agent);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_service)).setChecked(agreed);
        TestBackend.tap(login.findViewById(R.id.login));
    }

    @Test
    public void rightPasswordReachesMainScreenWithTheAgentsData() throws Exception {
        submit("80010002", "123456", true);
        // The login request answers later, so the test waits for the started activity before
        // reading it.
        TestBackend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView merchants = main.findViewById(R.id.tv2MerchantCount);
        // The merchant count loads after the screen appears; the other values are read once it
        // has.
        TestBackend.await(() -> merchants.getText().length() > 0);
        assertEquals("1", merchants.getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.tv2AgentCount)).getText().toString());
        assertEquals("9800.00", ((TextView) main.findViewById(R.id.tv_month)).getText().toString());
        // The agent's name is stored in BaseApplication when its data arrives.
        TestBackend.await(() -> "石家庄聚付科技有限公司".equals(BaseApplication.get("name", "")));
    }

    @Test
    public void wrongPasswordStaysWithTheServersMessage() throws Exception {
        submit("80010002", "654321", true);
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.showedToast("密码错误"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void incompleteFormIsRefusedBeforeAnyRequest() {
        // These refusals need no await: each toast is shown at once on the tap.
        submit("", "123456", true);
        assertTrue(ShadowToast.showedToast("请输入代理号"));
        submit("80010002", "", true);
        assertTrue(ShadowToast.showedToast("请输入密码"));
        submit("80010002", "123456", false);
        assertTrue(ShadowToast.showedToast("请先勾选用户协议！"));
        // None of the three refused attempts started a screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
