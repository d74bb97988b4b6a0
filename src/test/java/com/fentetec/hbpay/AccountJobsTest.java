/*
 * Drives the account screens under Robolectric, with TestBackend started before each test. Screens
 * are reached by tapping through TestBackend from a LoginActivity built here, and checks read view
 * text by id or the toast a tap brings. Password tests prove their outcome by logging in again:
 * TestBackend.login with the password that must work, and refusedAtLogin with the one that must
 * not. The QR test decodes the shown bitmap with ZXing rather than trusting the screen's own text.
 */
package com.fentetec.hbpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import com.fentetec.hbpay.activity.LoginActivity;
import com.fentetec.hbpay.activity.SysMsgActivity;
import com.fentetec.hbpay.config.URLManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The account jobs: forgotten and changed passwords, the notice centre, personal info, the merchant sign-up QR, and the saving of it and of the promotion QR to the album. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Runs before every test. Tests change the passwords of 80010001 and 80010002, while others
     * log in with 888888 and 123456, so each test relies on starting from those accounts.
     */
    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    /**
     * The cast means the id must name an EditText; the text is set in one call, not typed key by
     * key.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Works for any TextView, EditText included, and returns a plain String.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the view and waits for the toast that the stand-in's answer brings. */
    private static String tapForToast(Activity screen, int id) throws Exception {
        // Clearing first makes the wait below end only on a toast from this tap; without it an
        // older toast would end the wait at once and be returned.
        ShadowToast.reset();
        TestBackend.tap(screen.findViewById(id));
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The login screen with the agent number typed, on its way to the forgotten-password screen. */
    private static Activity forgotPassword(String agent) throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // typing.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.agent_num, agent);
        // The agent number must be typed before this tap. The wait means the masked phone number
        // has arrived before the caller reads or taps anything.
        Activity code = TestBackend.open(login, R.id.forget_pwd);
        TestBackend.await(() -> text(code, R.id.phone_text).length() > 0);
        return code;
    }

    /**
     * Expects the login tap to be refused with "密码错误"; used after a change to prove the old
     * password is gone.
     */
    private static void refusedAtLogin(String agent, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.password, password);
        type(login, R.id.agent_num, agent);
        assertEquals("密码错误", tapForToast(login, R.id.login));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        Activity code = forgotPassword("80010001");
        assertEquals("138****0001", text(code, R.id.phone_text));
        // The regex, anchored at the end, takes the last six digits of the toast: a toast ending
        // "...123456" gives "123456". If the toast does not end in six digits, find() is false and
        // the assertTrue fails.
        Matcher sent = Pattern.compile("(\\d{6})$").matcher(tapForToast(code, R.id.yanzhengma));
        assertTrue(sent.find());
        type(code, R.id.captcha, sent.group(1));
        type(code, R.id.new_pwb, "246810");
        type(code, R.id.confirm, "246810");
        assertEquals("修改成功", tapForToast(code, R.id.bt_submit));
        // isFinishing() being true shows the screen closed itself after the reset.
        assertTrue(code.isFinishing());

        // The new password logs in and the old 888888 is refused.
        TestBackend.login("80010001", "246810");
        refusedAtLogin("80010001", "888888");
    }

    @Test
    public void wrongSmsCodeIsRefusedAndThePasswordStays() throws Exception {
        Activity code = forgotPassword("80010002");
        String sent = tapForToast(code, R.id.yanzhengma);
        // Picks a code sure to differ from the one sent: 222222 if the toast ends in 111111,
        // otherwise 111111.
        type(code, R.id.captcha, sent.endsWith("111111") ? "222222" : "111111");
        type(code, R.id.new_pwb, "246810");
        type(code, R.id.confirm, "246810");
        assertEquals("验证码错误或已失效", tapForToast(code, R.id.bt_submit));
        // The starting password 123456 still logs in, so the refused reset changed nothing.
        TestBackend.login("80010002", "123456");
    }

    @Test
    public void forgottenPasswordIsResetAfterTheIdentityCheck() throws Exception {
        // tv_change takes the identity route instead of the SMS code.
        Activity self = TestBackend.open(forgotPassword("80010002"), R.id.tv_change);
        type(self, R.id.et_name, "李娜");
        type(self, R.id.et_id, "130104199207214526");
        // On success TestBackend.next gives the screen that the identity screen starts, which asks
        // only for the new password.
        assertEquals("身份验证成功", tapForToast(self, R.id.bt_next));
        Activity check = TestBackend.next(self);
        type(check, R.id.new_pwb, "135790");
        type(check, R.id.confirm, "135790");
        assertEquals("修改成功", tapForToast(check, R.id.bt_submit));

        TestBackend.login("80010002", "135790");
    }

    @Test
    public void changedPasswordIsNeededAtTheNextLogin() throws Exception {
        MainActivity main = TestBackend.login("80010001", "888888");
        // The settings tab must be shown before ll_pwd can be tapped.
        TestBackend.tap(main.findViewById(R.id.ll_setting));
        Activity change = TestBackend.open(main, R.id.ll_pwd);
        type(change, R.id.old_pwb, "111111");
        type(change, R.id.new_pwb, "975310");
        type(change, R.id.confirm, "975310");
        // The same screen is reused: only the old password is retyped, while the new and confirm
        // fields keep 975310.
        assertEquals("原密码错误", tapForToast(change, R.id.bt_submit));
        type(change, R.id.old_pwb, "888888");
        assertEquals("修改成功", tapForToast(change, R.id.bt_submit));

        refusedAtLogin("80010001", "888888");
        TestBackend.login("80010001", "975310");
    }

    @Test
    public void noticesShowNewestFirstPageByPage() throws Exception {
        SysMsgActivity msgs = TestBackend.open(TestBackend.login("80010001", "888888"), R.id.iv_message);
        ListView list = msgs.findViewById(R.id.listView);
        // Waits until four rows are laid out. Row 0 is the newest notice, so the titles at 0 and 2
        // check the order.
        TestBackend.await(() -> list.getChildCount() == 4);
        assertEquals("系统升级", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("新机具上线", ((TextView) list.getChildAt(2).findViewById(R.id.title)).getText().toString());
        assertEquals("上月分润已发放至分润钱包，请及时查看。", ((TextView) list.getChildAt(1).findViewById(R.id.msg_content)).getText().toString());

        View progress = msgs.findViewById(R.id.ahedy_loading_footer_pgb);
        // An idle scroll state asks for the next page. The footer's progress bar going GONE marks
        // the end of that load, and a count still of 4 shows that no further rows were added.
        msgs.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestBackend.await(() -> progress.getVisibility() == View.GONE);
        assertEquals(4, list.getAdapter().getCount());
    }

    @Test
    public void personalInfoAndAboutPagesShowTheAgentsData() throws Exception {
        MainActivity main = TestBackend.login("80010002", "123456");
        TestBackend.tap(main.findViewById(R.id.ll_setting));
        Activity info = TestBackend.open(main, R.id.ll_info);
        // Waits for the contact number as the sign that the agent's data has loaded. The expected
        // values are masked: phone keeps 3 and 4 digits, ID keeps 6 and 4 around 8 stars, card
        // keeps 6 and 4.
        TestBackend.await(() -> text(info, R.id.et_contact_number).length() > 0);
        assertEquals("石家庄聚付科技有限公司", text(info, R.id.et_business_reg_name));
        assertEquals("139****0002", text(info, R.id.et_contact_number));
        assertEquals("130104********4526", text(info, R.id.et_corporate_identification_number));
        assertEquals("621700*********4567", text(info, R.id.et_bank_card_number));
        assertEquals("暂无", text(info, R.id.et_business_registration_number));

        Activity about = TestBackend.open(main, R.id.ll_about);
        // The about screen's tv_service opens a web page; both its title and the URL it loaded are
        // checked.
        Activity page = TestBackend.open(about, R.id.tv_service);
        assertEquals("隐私权规则", text(page, R.id.title));
        assertEquals(URLManager.PRIVATE_URL, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void merchantSignUpQrEncodesTheAgentsAddressAndIsSaved() throws Exception {
        Activity join = TestBackend.open(TestBackend.login("80010001", "888888"), R.id.ll_shrw);
        // rl_view turns visible only once the QR image is in place.
        TestBackend.await(() -> join.findViewById(R.id.rl_view).getVisibility() == View.VISIBLE);
        // Assumes the ImageView holds a BitmapDrawable; the cast fails otherwise.
        Bitmap qr = ((BitmapDrawable) ((ImageView) join.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // ZXing reads the ARGB pixels as luminance, binarizes them and decodes; decode throws if
        // no QR code is found, which fails the test.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The payload carries the logged-in agent's number, 80010001.
        assertEquals(URLManager.BASE_URL + "merchantRegister.html?agentNum=80010001", text);
        // Granted before the save tap so that the save does not stop at a permission request.
        shadowOf(join.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals("已保存到相册", tapForToast(join, R.id.iv_click));
    }

    @Test
    public void promotionQrIsSavedToTheAlbum() throws Exception {
        MainActivity main = TestBackend.login("80010001", "888888");
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // ll_code shows the promotion tab; iv_click then opens a dialog whose option tagged 2
        // saves the QR.
        TestBackend.tap(main.findViewById(R.id.ll_code));
        TestBackend.tap(main.findViewById(R.id.iv_click));
        ShadowToast.reset();
        TestBackend.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(2));
        // Read without waiting, so this relies on the toast being shown by the time
        // TestBackend.tap returns.
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
    }
}
