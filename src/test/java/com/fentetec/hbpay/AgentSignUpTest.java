/*
 * Drives the sub-agent sign-up screens end to end in Robolectric against TestBackend. A form is
 * opened either by feeding the login screen a generated QR picture or by tapping the home grid. It
 * is then filled through shared helpers for photos, area, person and fees, and submitted; the test
 * then logs in as the new agent to read back what was stored. setUp starts the backend and grants
 * camera and storage before every test. Each helper taps a view, waits with TestBackend.await for
 * the dialog or activity it opens, and then acts on it; pick and sheetItem read the dialog shown
 * last, so each must come right after the tap that opens its dialog.
 */
package com.fentetec.hbpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fentetec.hbpay.activity.ExbandFeeActivity;
import com.fentetec.hbpay.activity.LoginActivity;
import com.fentetec.hbpay.activity.PersonalInforActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/**
 * Sub-agent sign-up: by the login screen's QR scan before login (NewAgentJoinActivity), and from
 * the home grid's 代理入网 (AgentJoinActivity); each new sub-agent then logs in and sees its data.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentSignUpTest {

    @Before
    public void setUp() throws Exception {
        // The backend must be running before any screen is built, because every test logs in or
        // loads lists as soon as its first screen appears.
        TestBackend.start();
        allowCamera();
    }

    /** Lets the screens take photos: camera and storage granted, storage mounted, and a media scanner. */
    static void allowCamera() {
        // With both permissions already granted, tapping a photo view can start the camera intent
        // that photo() then reads with getNextStartedActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Mounted external storage lets the screens create the output file whose Uri the camera
        // intent carries in EXTRA_OUTPUT.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers MediaScanner under the media store authority, so calls the screens make there
        // reach this provider instead of finding no provider.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
    }

    /** The device's media store, as far as a camera intent needs it: its scanner keeps a file's own Uri. */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // query, getType, insert, delete and update store and return nothing (null or 0); only
            // call gives an answer.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void qrSignUpBeforeLoginStoresTheSubAgent() throws Exception {
        Activity form = scanSignUpCode("80010001");
        photos(form);
        // This photo is a QR code holding a card number, so the form can recognise the card; the
        // await below waits until the head bank has been filled in from it.
        photo(form, R.id.rl_id_card, "6222021234567890128");
        TestBackend.await(() -> text(form, R.id.tv_head_bank).equals("中国工商银行"));
        assertEquals("河北省石家庄市", text(form, R.id.tv_province) + text(form, R.id.tv_city));
        assertEquals("6222021234567890128", text(form, R.id.et_bank_card_number));
        TestBackend.tap(form.findViewById(R.id.branch_select));
        pick("中国工商银行石家庄桥西支行");
        type(form, R.id.et_business_reg_name, "石家庄磊达商贸有限公司");
        area(form, "河北省", "石家庄市", "长安区");
        person(form, "13010219850612251X", "王磊", "13812345678");
        fees(form);
        TestBackend.tap(form.findViewById(R.id.bt_check));
        // The success dialog gives the new agent number and its default password, which the login
        // below uses.
        TestBackend.await(() -> dialogText().contains("您的代理号为80010006, 默认密码123456"));

        // infoOf returns only after the info screen shows the agent number, so the reads below see
        // loaded data.
        PersonalInforActivity info = infoOf(TestBackend.login("80010006", "123456"), "80010006");
        assertEquals("石家庄磊达商贸有限公司", text(info, R.id.et_business_reg_name));
        assertEquals("河北省石家庄市长安区", text(info, R.id.et_business_address));
        // Stored numbers come back masked: for 13010219850612251X the first six and last four
        // characters stay and the eight between become stars; the card 6222021234567890128 keeps
        // six and four characters around nine stars.
        assertEquals("130102********251X", text(info, R.id.et_corporate_identification_number));
        assertEquals("622202*********0128", text(info, R.id.et_bank_card_number));
        assertEquals("中国工商银行", text(info, R.id.tv_head_bank));
    }

    @Test
    public void homeGridSignUpStoresTheSubAgentWithItsFees() throws Exception {
        MainActivity parent = TestBackend.login("80010002", "123456");
        // agentJoin returns once the form's fee-type list test_feilv has rows, which this test
        // taps later.
        Activity form = agentJoin(parent);
        photos(form);
        type(form, R.id.et_business_reg_name, "唐山敏捷商贸有限公司");
        type(form, R.id.et_business_reg_number, "91130203MA0ABC1234");
        area(form, "河北省", "唐山市", "路南区");
        person(form, "130203199003151825", "赵敏", "13998765432");
        type(form, R.id.et_bank_card_number, "6217009876543210981");
        // Pickers and picks pair by index; each pick answers the list dialog that its own tap has
        // just opened.
        int[] pickers = {R.id.tv_province, R.id.tv_city, R.id.bankSelect, R.id.branchSelect};
        String[] picks = {"河北省", "唐山市", "中国建设银行", "中国建设银行唐山路南支行"};
        for (int i = 0; i < pickers.length; i++) {
            TestBackend.tap(form.findViewById(pickers[i]));
            pick(picks[i]);
        }
        TestBackend.tap(form.findViewById(R.id.bt_check));
        // A passing check shows the fee section ll_feilv; liquidation type, industry and fee types
        // can only be filled after it appears.
        TestBackend.await(() -> form.findViewById(R.id.ll_feilv).getVisibility() == View.VISIBLE);
        TestBackend.tap(form.findViewById(R.id.rela_liquidation_type));
        pick("T1");
        TestBackend.tap(form.findViewById(R.id.rela_industry_number));
        pick("就餐场所和餐馆");
        // The industry field shows code and name joined by a dash: picking 就餐场所和餐馆 gives
        // 5812-就餐场所和餐馆.
        assertEquals("T1 5812-就餐场所和餐馆", text(form, R.id.tv_liquidation_type) + " " + text(form, R.id.et_industry_number));
        ViewGroup types = form.findViewById(R.id.test_feilv);
        // Tapping the first fee type's header opens that type's fee screen, read with
        // TestBackend.next.
        TestBackend.tap(types.getChildAt(0).findViewById(R.id.head_name));
        Activity fee = TestBackend.next(form);
        int[] rates = {R.id.et_debit_card_fees, R.id.et_debit_card_caps, R.id.et_debit_cards_fees, R.id.et_fenrun_bili,
                R.id.et_use_cost, R.id.et_terminals_num};
        String[] values = {"0.6", "25", "0.6", "80", "0.02", "3"};
        for (int i = 0; i < rates.length; i++) {
            type(fee, rates[i], values[i]);
        }
        // Goes three levels into ll_active and taps the second child of the first row's first
        // group, choosing an option there before add.
        TestBackend.tap(((ViewGroup) ((ViewGroup) ((ViewGroup) fee.findViewById(R.id.ll_active)).getChildAt(0)).getChildAt(0)).getChildAt(1));
        TestBackend.tap(fee.findViewById(R.id.add));
        // isFinishing shows that add accepted the six values and closed the screen, instead of
        // stopping on a format toast.
        assertTrue(fee.isFinishing());
        // On this form, submit rather than bt_check sends the sign-up.
        TestBackend.tap(form.findViewById(R.id.submit));
        TestBackend.await(() -> dialogText().contains("您的代理号为80010006, 默认密码123456"));

        Activity manage = TestBackend.open(parent, R.id.ll_agent);
        RecyclerView agents = manage.findViewById(R.id.agent_manage_list);
        // Waits until the agent list holds two rows; the new sub-agent is then tapped as the
        // second.
        TestBackend.await(() -> agents.getAdapter() != null && agents.getAdapter().getItemCount() == 2);
        // RecyclerView creates no child views until it has been measured and laid out; without
        // these two calls getChildAt(1) would be null.
        agents.measure(0, 0);
        agents.layout(0, 0, 1000, 2000);
        TestBackend.tap(agents.getChildAt(1));
        Activity detail = TestBackend.next(manage);
        TestBackend.await(() -> text(detail, R.id.agent_num).endsWith("80010006"));
        // The detail screen shows the standard fee type with the 0.6 debit rate typed on the fee
        // screen.
        assertEquals("标准费率 0.6", text(detail, R.id.tv_normal_no) + " " + text(detail, R.id.normal_no_djk));

        MainActivity main = TestBackend.login("80010006", "123456");
        PersonalInforActivity info = infoOf(main, "80010006");
        assertEquals("唐山敏捷商贸有限公司 91130203MA0ABC1234 河北省唐山市路南区", text(info, R.id.et_business_reg_name) + " "
                + text(info, R.id.et_business_registration_number) + " " + text(info, R.id.et_business_address));
        assertEquals("中国建设银行 河北省唐山市", text(info, R.id.tv_head_bank) + " " + text(info, R.id.bank_provinces_and_city));
        // The phone number is masked too: for 13998765432 the first three and last four digits
        // stay, giving 139****5432.
        assertEquals("139****5432", text(info, R.id.et_contact_number));
    }

    @Test
    public void formWithoutNameOrFeesOrWithATakenIdIsRefused() throws Exception {
        ExbandFeeActivity.saveMap.clear(); // as at a fresh start, no fee picked yet
        Activity form = scanSignUpCode("80010001");
        photos(form);
        photo(form, R.id.rl_id_card, "6222021234567890128");
        TestBackend.await(() -> text(form, R.id.tv_head_bank).equals("中国工商银行"));
        TestBackend.tap(form.findViewById(R.id.branch_select));
        pick("中国工商银行石家庄长安支行");
        // Leaving the name empty makes bt_check refuse at once with a toast, so no await is needed
        // before the assertion.
        person(form, "130104199207214526", "", "13931120002");
        TestBackend.tap(form.findViewById(R.id.bt_check));
        assertTrue(ShadowToast.showedToast("请输入姓名"));
        type(form, R.id.et_name, "李娜");
        TestBackend.tap(form.findViewById(R.id.bt_check));
        // With the name filled, the check fails next on the fee types, because saveMap was cleared
        // above and no type counts as chosen.
        TestBackend.await(() -> ShadowToast.showedToast("至少选择一个入网类型"));
        Activity yd = TestBackend.open(form, R.id.rl_yd);
        TestBackend.await(() -> text(yd, R.id.thunderpay).equals("0.35"));
        // A lone "." in the alipay rate makes bt_submit refuse with a format toast and keep the
        // screen open.
        type(yd, R.id.alipay, ".");
        TestBackend.tap(yd.findViewById(R.id.bt_submit));
        assertTrue(ShadowToast.showedToast("费率格式不正确"));
        fees(form);
        TestBackend.tap(form.findViewById(R.id.bt_check));
        // The backend already knows this ID number, so the last check ends in a refusal dialog
        // and, as the next line checks, in no agent number.
        TestBackend.await(() -> dialogText().contains("该身份证号已注册代理商"));
        assertFalse(dialogText().contains("您的代理号为"));
    }

    @Test
    public void scannedCodeWithoutAnAgentNumberOpensNoForm() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestBackend.tap(login.findViewById(R.id.tv_scan));
        sheetItem("扫描");
        // Advances the main looper 300 ms, so work that the sheet posts with a delay runs before
        // the scan intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent scan = shadowOf(login).getNextStartedActivity();
        // The scanned text has an empty agentNum parameter, so the login screen must start no
        // sign-up form.
        shadowOf(login).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "http://127.0.0.1/agentRegister.html?agentNum="));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    // ---- the screens' own steps ----

    /** The home grid's 代理入网, once the agent's own fee types have loaded. */
    private static Activity agentJoin(MainActivity main) throws Exception {
        GridView grid = main.findViewById(R.id.gv_main);
        // The grid shows its entries only after loading; the entry at index 1 is tapped for 代理入网.
        TestBackend.await(() -> grid.getChildCount() == 12);
        TestBackend.tap(grid.getChildAt(1));
        Activity form = TestBackend.next(main);
        // Waits for the fee types, since the caller taps into test_feilv after the check passes.
        TestBackend.await(() -> ((ViewGroup) form.findViewById(R.id.test_feilv)).getChildCount() > 0);
        return form;
    }

    /** The login screen's 扫码 → 从图库选取, answered with a picture of the sign-up code of agentNum. */
    private static Activity scanSignUpCode(String agentNum) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestBackend.tap(login.findViewById(R.id.tv_scan));
        sheetItem("从图库选取");
        // Choosing from the gallery starts a pick intent; its result is answered with the file
        // written below.
        Intent pick = shadowOf(login).getNextStartedActivity();
        File code = qr("http://127.0.0.1/agentRegister.html?agentNum=" + agentNum,
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png"));
        // The login screen decodes the picture from this Uri and then starts the form, without
        // blocking the test thread.
        shadowOf(login).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(code)));
        // Decoding and starting the form happen later, so the test waits until an activity has
        // been started before taking it.
        TestBackend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return TestBackend.next(login);
    }

    /** The QR form's 刷卡费率 (the first type's second event) and 移动支付费率 (the offered rates). */
    private static void fees(Activity form) throws Exception {
        Activity sd = TestBackend.open(form, R.id.rl_sd);
        ViewGroup types = sd.findViewById(R.id.ll_type);
        // Two card fee types are expected; the first row's first child opens that type's event
        // list.
        TestBackend.await(() -> types.getChildCount() == 2);
        TestBackend.tap(((ViewGroup) types.getChildAt(0)).getChildAt(0));
        Activity events = TestBackend.next(sd);
        ViewGroup rows = events.findViewById(R.id.ll_exband);
        // The second event row is selected and confirmed with its own bt_submit, and then sd's
        // bt_submit closes the card fee screen.
        TestBackend.await(() -> rows.getChildCount() == 2);
        TestBackend.tap(rows.getChildAt(1).findViewById(R.id.ll_parent));
        TestBackend.tap(rows.getChildAt(1).findViewById(R.id.bt_submit));
        TestBackend.tap(sd.findViewById(R.id.bt_submit));
        Activity yd = TestBackend.open(form, R.id.rl_yd);
        // The mobile payment screen loads its offered rates; once 0.35 appears, they are accepted
        // unchanged.
        TestBackend.await(() -> text(yd, R.id.thunderpay).equals("0.35"));
        TestBackend.tap(yd.findViewById(R.id.bt_submit));
        assertTrue(yd.isFinishing());
    }

    /** The four photos of ID card and bank card, taken with the camera. */
    private static void photos(Activity form) throws Exception {
        for (int view : new int[]{R.id.id_front, R.id.id_back, R.id.card_front, R.id.card_back}) {
            // The QR content does not matter here; each tap only needs a picture file to exist at
            // the camera's output path.
            photo(form, view, "photo");
        }
    }

    /** Taps the view, takes 拍照 in its sheet, and has the camera write a picture of a QR code of text. */
    private static void photo(Activity form, int view, String text) throws Exception {
        TestBackend.tap(form.findViewById(view));
        sheetItem("拍照");
        // The camera intent carries the output file Uri in EXTRA_OUTPUT; writing the picture there
        // before the result lets the screen read a real image.
        Intent camera = shadowOf(form).getNextStartedActivity();
        qr(text, new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // No result data is passed, since the screen reads the picture from the file it asked the
        // camera to write.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** Types the person's ID number, name and phone, and picks today as the ID card's validity. */
    private static void person(Activity form, String idNo, String name, String phone) {
        type(form, R.id.et_id_number, idNo);
        type(form, R.id.et_name, name);
        type(form, R.id.et_phone, phone);
        for (int view : new int[]{R.id.valid_kaishi, R.id.valid_jieshu}) {
            TestBackend.tap(form.findViewById(view));
            // Each date tap opens a date dialog; its positive button accepts the date already
            // shown.
            TestBackend.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        }
        // Runs work that the date dialogs posted, so the form has both dates before the caller
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 营业区域: the province list, then the city list and its county dialog. */
    private static void area(Activity form, String province, String city, String county) throws Exception {
        TestBackend.tap(form.findViewById(R.id.select_business_area));
        Activity provinces = TestBackend.next(form);
        item(provinces, province);
        Activity cities = TestBackend.next(provinces);
        item(cities, city);
        pick(county);
        // Results between these activities are handed back by hand, innermost first: cities to
        // provinces, then provinces to form.
        shadowOf(provinces).receiveResult(cities.getIntent(), Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        shadowOf(form).receiveResult(provinces.getIntent(), Activity.RESULT_OK, shadowOf(provinces).getResultIntent());
        // For example, 河北省, 石家庄市 and 长安区 give the label 河北省-石家庄市-长安区.
        assertEquals(province + "-" + city + "-" + county, text(form, R.id.select_business_area));
    }

    /** Logs in as the agent and opens 我的 → 个人信息 once it has loaded. */
    private static PersonalInforActivity infoOf(MainActivity main, String agentNum) throws Exception {
        // ll_setting switches to the 我的 tab, where ll_info is found.
        TestBackend.tap(main.findViewById(R.id.ll_setting));
        PersonalInforActivity info = TestBackend.open(main, R.id.ll_info);
        // The field et_business_reg_number is compared with the agent number, and waiting for the
        // match means the profile has loaded.
        TestBackend.await(() -> text(info, R.id.et_business_reg_number).equals(agentNum));
        return info;
    }

    // ---- view helpers ----

    private static void item(Activity list, String text) throws Exception {
        ListView view = list.findViewById(R.id.listView);
        // Waits until the list's adapter has rows, since the list loads its data after the
        // activity appears.
        TestBackend.await(() -> view.getAdapter() != null && view.getAdapter().getCount() > 0);
        click(view, text);
    }

    /** Picks the row showing text in the list dialog shown last, once it has come. */
    private static void pick(String text) throws Exception {
        // Requires a showing dialog with a listView, so that a sheet or date dialog shown earlier
        // is not taken for the list.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.listView) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.listView), text);
    }

    private static void click(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Builds each row from the adapter rather than from visible children, so rows that are
            // not laid out can still be matched.
            View row = list.getAdapter().getView(i, null, list);
            ArrayList<View> found = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches text that contains the string, ignoring case, so the
            // first row containing it wins.
            row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                list.performItemClick(row, i, i);
                return;
            }
        }
        // When no row contains the text, the test fails with the text named.
        throw new AssertionError("no row " + text);
    }

    private static void sheetItem(String text) {
        ArrayList<View> found = new ArrayList<>();
        // Taps the first view whose text contains the given text; if none matches, found.get(0)
        // throws.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        TestBackend.tap(found.get(0));
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder all = new StringBuilder();
        // With no dialog, the result is empty, so contains checks stay false while
        // TestBackend.await retries.
        if (dialog != null) {
            collect(dialog.getWindow().getDecorView(), all);
        }
        return all.toString();
    }

    private static void collect(View view, StringBuilder all) {
        if (view instanceof TextView) {
            all.append(((TextView) view).getText());
        }
        // Walks the tree depth first and appends all texts with no separator, so a contains check
        // sees the whole dialog.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), all);
        }
    }

    /**
     * Sets the text directly, without key events; the screen reads it from the field when a button
     * is tapped.
     */
    private static void type(Activity form, int view, String text) {
        ((EditText) form.findViewById(view)).setText(text);
    }

    private static String text(Activity screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    /** A PNG picture of a QR code holding text. */
    private static File qr(String text, File file) throws Exception {
        // Encodes text as a 300 by 300 QR matrix, matching the image size below.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Set modules are drawn black and the rest white.
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        // Creates the parent folders, since the camera's output path may not exist yet.
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
        return file;
    }
}
