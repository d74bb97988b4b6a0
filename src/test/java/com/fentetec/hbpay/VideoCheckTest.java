package com.fentetec.hbpay;

import static com.drabetec.util.CheckPermServer.PERMISSION_BODY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.drabetec.view.CameraView;
import com.fentetec.hbpay.activity.PictureUploadActivity;
import com.fentetec.hbpay.activity.ResultActivity;
import com.fentetec.hbpay.activity.VideoAuthenticationActivity;
import com.fentetec.hbpay.view.ErrorDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * The merchant video check: the merchant's search, the licence gate, and the face check behind it.
 * Native graphics and a YuvImage encoder, so that the camera's frames become pictures.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowYuvImage.class)
public class VideoCheckTest {

    /** The phone's storage, where the face check keeps its data package (else it lands in the working directory). */
    @Before
    public void mountStorage() {
        // Runs before each test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Empties the name first, so the wait ends on this search's answer and not on text left by an
     * earlier search. It stops on a filled name or on an ErrorDialog as the latest dialog.
     */
    private static void search(VideoAuthenticationActivity video, String mercNum) throws Exception {
        TextView name = video.findViewById(R.id.name);
        name.setText("");
        ((EditText) video.findViewById(R.id.et_merchant_num)).setText(mercNum);
        TestBackend.tap(video.findViewById(R.id.search));
        TestBackend.await(() -> name.length() > 0 || ShadowDialog.getLatestDialog() instanceof ErrorDialog);
    }

    @Test
    public void searchFillsTheMerchantAndTheGateHoldsWithoutProjectNumber() throws Exception {
        TestBackend.start();
        // The permissions are granted before any screen opens, so the app's permission checks find
        // them already given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION_BODY);
        MainActivity main = TestBackend.login("80010001", "888888");
        VideoAuthenticationActivity video = TestBackend.open(main, R.id.ll_video);
        search(video, "M0009999");
        assertEquals("商户不存在",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        search(video, "M0001003");
        assertEquals("刘*", ((TextView) video.findViewById(R.id.name)).getText().toString());
        assertEquals("139****0103", ((TextView) video.findViewById(R.id.telephone)).getText().toString());
        assertEquals("130104********4518", ((TextView) video.findViewById(R.id.id_card)).getText().toString());
        assertEquals("未认证", ((TextView) video.findViewById(R.id.video_state)).getText().toString());
        TestBackend.tap(video.findViewById(R.id.vidio_authentication));
        // The check button is tapped, but no screen is started from the video screen.
        assertNull(shadowOf(video).getNextStartedActivity());
    }

    @Test
    public void faceCheckRunsToResultAndMarksTheMerchantChecked() throws Exception {
        TestBackend.start();
        TestBackend.startFace();
        // The shutter sound lasts 300 ms: its end takes the ID photo step on.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION_BODY);
        MainActivity main = TestBackend.login("80010001", "888888");
        VideoAuthenticationActivity video = TestBackend.open(main, R.id.ll_video);
        search(video, "M0001001");
        // Behind the licence gate: the screen that onNextOperation() starts, with its extra.
        Activity screen = Robolectric.buildActivity(PictureUploadActivity.class,
                new Intent(video, PictureUploadActivity.class).putExtra("video_check", true)).setup().get();
        // The camera shows two pictures in turn, so the liveness check sees each action done.
        Camera camera = Camera.open();
        // An NV21 frame holds width*height luma bytes followed by half as many chroma bytes, hence
        // the 3/2.
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[][] frames = new byte[2][size.width * size.height * 3 / 2];
        for (int i = 0; i < frames[0].length; i++) {
            // Luma varies from pixel to pixel, so the frame is not flat, and chroma is 128. In the
            // second frame each luma value is mirrored: pixel 1 is 138 in the first and 117 in the
            // second, so a switch shows a large mean change.
            frames[0][i] = (byte) (i < size.width * size.height ? i * 7919 % 251 : 128);
            frames[1][i] = (byte) (i < size.width * size.height ? 255 - i * 7919 % 251 : 128);
        }
        // Bounded by wall-clock time, since each step also sleeps.
        long end = System.currentTimeMillis() + 60000;
        for (int step = 0; !(screen instanceof ResultActivity) && System.currentTimeMillis() < end; step++) {
            CameraView view = screen.findViewById(R.id.SurfaceView1);
            // step/5%2 holds each frame for five steps: steps 0–4 use frame 0, steps 5–9 frame 1,
            // and so on. Each step moves the main looper's clock on 100 ms, so the 300 ms shutter
            // sound ends within a few steps.
            view.getPreviewCallback().onPreviewFrame(frames[step / 5 % 2], camera);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
            // When the current screen has started another, frames are fed to the new screen's
            // SurfaceView1 from then on.
            if (shadowOf(screen).peekNextStartedActivity() != null) {
                screen = TestBackend.next(screen);
            }
        }
        // Fails here if the loop ended on the timeout rather than on the result screen.
        assertEquals(ResultActivity.class, screen.getClass());
        TextView result = screen.findViewById(R.id.result);
        TestBackend.await(() -> result.getText().toString().equals("认证成功！"));
        search(video, "M0001001");
        assertEquals("已认证", ((TextView) video.findViewById(R.id.video_state)).getText().toString());
    }
}
