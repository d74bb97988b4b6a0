/*
 * Checks how BaseActivity.handleResponse routes answer codes, using a ProvinceListActivity. Code
 * 0000 passes the response to the screen, whose list then fills; A0798 shows a login-again dialog
 * with fixed text; another code shows the server's msg as a toast.
 */
package com.fentetec.hbpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.fentetec.hbpay.activity.ProvinceListActivity;
import com.lidroid.xutils.http.ResponseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** BaseActivity.handleResponse sends each answer code where the screens expect it. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    private ProvinceListActivity open() {
        ProvinceListActivity activity = Robolectric.buildActivity(ProvinceListActivity.class).setup().get();
        // Lets the work the activity posted at start run, so that handleResponse acts on a settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void successCodeReachesTheScreen() {
        ProvinceListActivity activity = open();
        activity.handleResponse(activity, new ResponseInfo<>(
                "{\"code\":\"0000\",\"response\":{\"list\":[{\"provinceName\":\"河北省\",\"provinceCode\":\"13\"}]}}"), 0);
        ListView list = activity.findViewById(R.id.listView);
        // One province in the response gives one list row.
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void lapsedSessionAsksToLogInAgain() {
        ProvinceListActivity activity = open();
        activity.handleResponse(activity, new ResponseInfo<>("{\"code\":\"A0798\",\"msg\":\"会话失效\"}"), 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The dialog shows its own fixed text, not the server's msg.
        assertEquals("会话失效，请重新登录", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void otherCodeShowsTheServerMessage() {
        ProvinceListActivity activity = open();
        activity.handleResponse(activity, new ResponseInfo<>("{\"code\":\"E0001\",\"msg\":\"省份查询失败\"}"), 0);
        assertTrue(ShadowToast.showedToast("省份查询失败"));
    }
}
