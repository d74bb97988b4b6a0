/*
 * Drives the sub-agent management screens as 80010001. Robolectric only records the intent a tap
 * starts, so controller builds each started screen from that intent and keeps its controller in
 * screens. tearDown destroys screens newest first, while close ends one early where leaving it
 * must take effect mid-test. Rows of a RecyclerView are read only after rows forces a layout pass,
 * and texts flattens a view tree into one string for dialog and page checks. Saved changes are
 * checked by reopening the detail from the same list screen, which loads it again.
 */
package com.fentetec.hbpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fentetec.hbpay.activity.AgentManageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Sub-agent management as 80010001 (sub-agents 80010002-80010004, and 80010005 under 80010002):
 * counts and list, search, an agent's detail and cash-back, its changes in two steps, the fee
 * expansion, the card photos and the negative-profit warning.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentManageTest {
    /** Screens opened here, closed after each test: the detail screen keeps photos and extra fees for all screens until then. */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Camera access is granted before every test; the photo test's camera step depends on it.
        TestBackend.start();
        AgentSignUpTest.allowCamera();
    }

    @After
    public void tearDown() {
        // Running pending main-thread work first lets it reach screens that are still alive.
        shadowOf(Looper.getMainLooper()).idle();
        // controller adds at index 0, so screens are destroyed in the reverse of their opening
        // order, children before the screens that opened them.
        for (ActivityController<? extends Activity> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void countsAndListMatchTheSeed() throws Exception {
        Activity manage = manage();
        // The total counts 80010002-80010004 and 80010005 below 80010002, giving 4; the direct
        // count is the three directly under 80010001, giving 3.
        assertEquals("4 3", text(manage, R.id.tv_partner) + " " + text(manage, R.id.tv_zhitui));
        // The list holds only the three direct sub-agents, so 80010005 is absent.
        assertEquals("80010002 80010003 80010004", nums(manage));
        assertEquals("唐山众诚科技有限公司", text(rows(manage.findViewById(R.id.agent_manage_list)).get(2), R.id.name));
    }

    @Test
    public void searchNarrowsTheListAndAnAgentFurtherDownCannotBeChanged() throws Exception {
        Activity manage = manage();
        // top_right_btn opens the filter panel; searching "恒信" leaves 80010003 alone.
        tap(manage, R.id.top_right_btn);
        type(manage, R.id.tv_agent, "恒信");
        tap(manage, R.id.tv_confirm);
        TestBackend.await(() -> nums(manage).equals("80010003"));
        tap(manage, R.id.top_right_btn);
        // Reset clears the name search before the second filter; item 1 of the belonging list then
        // leaves only 80010005.
        tap(manage, R.id.tv_reset);
        tap(manage, R.id.agent_belong);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        tap(manage, R.id.tv_confirm);
        TestBackend.await(() -> nums(manage).equals("80010005"));

        Activity detail = detail(manage, "80010005");
        // Opening a sub-agent that is not direct shows this toast and disables its fields.
        assertTrue(ShadowToast.showedToast("非直属代理无法变更信息!"));
        assertFalse(detail.findViewById(R.id.business_phone).isEnabled());
        assertEquals("代理商名称：石家庄鑫源通讯服务部", text(detail, R.id.agent_name));
    }

    @Test
    public void detailShowsTheSubAgentAndItsCashBack() throws Exception {
        Activity detail = detail(manage(), "80010003");
        // Fields are joined with spaces so that one assertion checks all four.
        assertEquals("赵强 13831110003 6222020402098765432 中国工商银行石家庄长安支行", text(detail, R.id.business_person_name) + " "
                + text(detail, R.id.business_phone) + " " + text(detail, R.id.card_number) + " " + text(detail, R.id.tv_branch_bank));
        assertEquals("0.3 0.4 标准费率 0.6", text(detail, R.id.wechat_fee) + " " + text(detail, R.id.double_fee) + " "
                + text(detail, R.id.tv_normal_no) + " " + text(detail, R.id.normal_no_djk));
        // The cash-back screen's second row, E02, pays 25元.
        Activity fan = TestBackend.open(detail, R.id.add_fan);
        List<View> patches = rows(fan.findViewById(R.id.rl_list));
        assertEquals("E02 25元", text(patches.get(1), R.id.name) + " " + text(patches.get(1), R.id.num));
    }

    @Test
    public void bankChangeSavedInTwoStepsShowsOnReopening() throws Exception {
        Activity manage = manage();
        Activity detail = detail(manage, "80010003");
        // Each pick waits for its own list dialog before choosing a row.
        pick(detail, R.id.tv_city, "唐山市");
        pick(detail, R.id.tv_head_bank, "中国建设银行");
        pick(detail, R.id.tv_branch_bank, "中国建设银行唐山路南支行");
        type(detail, R.id.card_number, "6217001234567890123");
        // Saving finishes the detail screen and toasts "变更成功"; the wait is on isFinishing because
        // the save's answer arrives later.
        tap(detail, R.id.top_right_btn);
        TestBackend.await(detail::isFinishing);
        assertEquals("变更成功", ShadowToast.getTextOfLatestToast());

        // Reopening from the same list loads the detail again. The unchanged WeChat fee, 0.3,
        // shows that the save kept the fields it did not edit.
        Activity again = detail(manage, "80010003");
        assertEquals("唐山市 中国建设银行 中国建设银行唐山路南支行 6217001234567890123 0.3", text(again, R.id.tv_city) + " "
                + text(again, R.id.tv_head_bank) + " " + text(again, R.id.tv_branch_bank) + " " + text(again, R.id.card_number)
                + " " + text(again, R.id.wechat_fee));
    }

    @Test
    public void feeBelowTheEditorsOwnIsRefusedWithItsMessage() throws Exception {
        Activity detail = detail(manage(), "80010003");
        // 0.2 is under the logged-in agent's own 0.3, so a dialog refuses it and the screen stays
        // open.
        type(detail, R.id.wechat_fee, "0.2");
        tap(detail, R.id.top_right_btn);
        TestBackend.await(() -> dialogText().contains("微信费率不能低于0.3%"));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void eventFeeAddedOnTheExpansionScreenIsSavedWithTheChange() throws Exception {
        Activity manage = manage();
        Activity detail = detail(manage, "80010003");
        // The expansion screen lists one event, 惊爆价, once its data arrives.
        Activity fees = TestBackend.open(detail, R.id.iv_add);
        ViewGroup events = fees.findViewById(R.id.ll_exband);
        TestBackend.await(() -> events.getChildCount() == 1);
        assertEquals("惊爆价", text(events.getChildAt(0), R.id.tv_name));
        // Fields and values are paired by index: debit fee 0.55, debit cap 20, credit fee 0.6,
        // share 80, T0 0.01.
        int[] fields = {R.id.jiejika_one, R.id.jiejika_two, R.id.et_djk, R.id.et_frbl, R.id.tv_t0};
        String[] values = {"0.55", "20", "0.6", "80", "0.01"};
        // ll_parent is tapped before the fields are filled.
        TestBackend.tap(events.getChildAt(0).findViewById(R.id.ll_parent));
        for (int i = 0; i < fields.length; i++) {
            ((TextView) events.getChildAt(0).findViewById(fields[i])).setText(values[i]);
        }
        // The event is submitted and the screen left by its back button, and only then is the
        // detail saved, so the event reaches the server with the change.
        TestBackend.tap(events.getChildAt(0).findViewById(R.id.bt_submit));
        tap(fees, R.id.top_back_tv);
        tap(detail, R.id.top_right_btn);
        TestBackend.await(detail::isFinishing);

        Activity again = detail(manage, "80010003");
        assertEquals("惊爆价 0.6", text(again, R.id.tv_normal_pos1) + " " + text(again, R.id.normal_order1_djk));
        TestBackend.open(again, R.id.iv_add);
        // Once saved, the expansion screen toasts "数据为空" instead of listing the event.
        TestBackend.await(() -> ShadowToast.showedToast("数据为空"));
    }

    @Test
    public void idCardPhotoIsStoredWithTheChangeAndShown() throws Exception {
        Activity manage = manage();
        Activity detail = detail(manage, "80010003");
        tap(detail, R.id.info_set);
        // Tapping info_set starts the photo upload screen, which controller builds.
        ActivityController<? extends Activity> upload = controller(detail);
        tap(upload.get(), R.id.iv_add_one);
        // The photo sheet is the latest dialog; its "拍照" row starts the camera.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> camera = new ArrayList<>();
        sheet.findViewsWithText(camera, "拍照", View.FIND_VIEWS_WITH_TEXT);
        TestBackend.tap(camera.get(0));
        Intent shot = shadowOf(upload.get()).getNextStartedActivity();
        // The camera intent's EXTRA_OUTPUT names the file the screen reads back. A blank 40x30 PNG
        // written there acts as the shot before RESULT_OK is delivered.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png",
                new File(((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(upload.get()).receiveResult(shot, Activity.RESULT_OK, null);
        tap(upload.get(), R.id.iv_confirm);
        // Closing the upload screen hands its photo on to the detail screen, so it must happen
        // before the detail's save.
        close(upload.get());
        tap(detail, R.id.top_right_btn);
        TestBackend.await(detail::isFinishing);
        // Closing the detail drops the kept photos, so the reopened detail shows only what the
        // save stored.
        close(detail);

        Activity shown = TestBackend.open(detail(manage, "80010003"), R.id.info_set);
        // The delete icon is visible only when slot one holds a photo; tapping the image opens a
        // viewer whose photo must have loaded.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.iv_delete_one).getVisibility());
        ImageView photo = TestBackend.<Activity>open(shown, R.id.iv_image_one).findViewById(R.id.iv_photo);
        assertNotNull(photo.getDrawable());
    }

    @Test
    public void feeAboveASubAgentsOwnWarnsOfItsNegativeProfit() throws Exception {
        Activity detail = detail(manage(), "80010002");
        // 0.6 is above the fee of 80010005, the sub-agent under 80010002, which brings the
        // negative-profit warning.
        type(detail, R.id.normal_no_djk, "0.6");
        tap(detail, R.id.top_right_btn);
        TestBackend.await(() -> dialogText().contains("您修改后的账户存在负利润"));
        // Confirming the warning starts the screen that lists the agents affected.
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.color_dialog_positive));
        Activity minus = TestBackend.next(detail);
        View page = minus.getWindow().getDecorView();
        // Two measure, layout and idle passes at 1080x1920: the second lays out rows that the
        // first pass's idle added.
        for (int i = 0; i < 2; i++) {
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 1080, 1920);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A row's texts join the name and the number with no separator.
        assertTrue(texts(page).contains("石家庄鑫源通讯服务部80010005"));
    }

    // ---- the screens' own steps ----

    /** Logs in as 80010001 and opens 代理管理 once its counts and list have come. */
    private Activity manage() throws Exception {
        // Returns only once the counts are shown and the list has its adapter.
        AgentManageActivity manage = TestBackend.open(TestBackend.login("80010001", "888888"), R.id.ll_agent);
        TestBackend.await(() -> text(manage, R.id.tv_partner).length() > 0
                && ((RecyclerView) manage.findViewById(R.id.agent_manage_list)).getAdapter() != null);
        return manage;
    }

    /** Taps the list's row of the agent and opens its detail once loaded. */
    private Activity detail(Activity manage, String agentNum) throws Exception {
        // Every matching row is tapped. If none matches, nothing starts, the intent in controller
        // is null and the test fails there.
        for (View row : rows(manage.findViewById(R.id.agent_manage_list))) {
            if (text(row, R.id.num).equals(agentNum)) {
                TestBackend.tap(row);
            }
        }
        Activity detail = controller(manage).get();
        // The agent number and a filled city together mark the detail as loaded.
        TestBackend.await(() -> text(detail, R.id.agent_num).endsWith(agentNum) && text(detail, R.id.tv_city).length() > 0);
        return detail;
    }

    /** Builds the screen the activity started last, to be closed after the test. */
    private ActivityController<? extends Activity> controller(Activity from) throws Exception {
        // Idling first lets the tap's start request be recorded; getNextStartedActivity then takes
        // that intent off the queue.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        // Added at the front so that tearDown destroys the newest screen first.
        screens.add(0, screen);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Closes the screen as leaving it does, which hands on (upload) or drops (detail) the photos kept for all screens. */
    private void close(Activity screen) {
        // Iterates over a copy because the loop removes from screens.
        for (ActivityController<? extends Activity> opened : new ArrayList<>(screens)) {
            if (opened.get() == screen) {
                screens.remove(opened);
                opened.pause().stop().destroy();
            }
        }
    }

    /** Taps the picker view and the row showing text in the list dialog that it brings. */
    private static void pick(Activity screen, int view, String text) throws Exception {
        // Waits until the dialog showing is one with a list, not just any dialog.
        tap(screen, view);
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.listView) != null);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A row matches only when the joined text of all its TextViews equals text exactly.
            if (texts(list.getAdapter().getView(i, null, list)).equals(text)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        // Fails rather than leave the picker unchosen.
        throw new AssertionError("no row " + text);
    }

    // ---- view helpers ----

    private static List<View> rows(RecyclerView list) {
        // measure(0, 0) passes UNSPECIFIED specs. The layout to 1000x2000 gives the list a size,
        // so it binds rows, but only rows that fit in that height become children.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String nums(Activity manage) {
        StringBuilder nums = new StringBuilder();
        for (View row : rows(manage.findViewById(R.id.agent_manage_list))) {
            // Numbers are joined by single spaces, for example "80010002 80010003 80010004".
            nums.append(nums.length() > 0 ? " " : "").append(text(row, R.id.num));
        }
        return nums.toString();
    }

    /** Taps the view once ButterKnife's guard against double taps has let go of the last tap. */
    private static void tap(Activity screen, int view) {
        TestBackend.tap(screen.findViewById(view));
    }

    private static void type(Activity screen, int view, String text) {
        ((TextView) screen.findViewById(view)).setText(text);
    }

    private static String text(Activity screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    private static String text(View row, int view) {
        return ((TextView) row.findViewById(view)).getText().toString();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives "" when no dialog has been shown, so waits on it keep polling instead of throwing.
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** The text of every TextView in the view, in order. */
    private static String texts(View view) {
        // Depth first: a view's own text comes before its children's, all joined with no
        // separator.
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
