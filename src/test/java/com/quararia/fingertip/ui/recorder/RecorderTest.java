/*
 * Drives the dashcam screens end to end against the test server: the live view and its buttons, a
 * device that is no dashcam, and the cloud photo grid with its large view and delete. Each test
 * first sets server state through an HTTP call or login, then builds the screen with Robolectric
 * and polls with await until its asynchronous loads land before asserting. Playback is read from
 * the video view's private fields by reflection, and toasts are checked by waiting for the latest
 * toast's text.
 */
package com.quararia.fingertip.ui.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.navigation.fragment.NavHostFragment;

import com.quararia.fingertip.AppTestBase;
import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.RecorderPicAdapter;
import com.quararia.fingertip.ui.ImageBrowserActivity;
import com.quararia.fingertip.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RecorderTest extends AppTestBase {
    /**
     * Base of the photo urls handed to the image browser; the expected urls append the server's
     * snapshot paths to it, for example snap/1.jpg.
     */
    private static final String PICS = "https://files.example/";
    private String host() {
        return server.url().replaceFirst("^http://", "");
    }

    /** Makes the dashcam (device 2) the car's current device, as the device list does. */
    private void useDashcam() throws Exception {
        // Posts carId 1 and productId 2 with the login token prefixed swz_, so the screen then
        // finds device 2 as the current one; login() runs here, so a caller needs no separate
        // login.
        Request request = new Request.Builder().url(server.url() + "/swzapp/car/setProductDefault")
                .header("token", "swz_" + login())
                .post(new FormBody.Builder().add("carId", "1").add("productId", "2").build()).build();
        // The reply is closed unread; only the change on the server matters.
        new OkHttpClient().newCall(request).execute().close();
    }

    /**
     * Returns the video view's path while its playing flag is true, else null, so a test can both
     * wait for playback to start and compare the stream url.
     */
    private static String playing(RecorderActivity a) {
        return ReflectionHelpers.getField(a.mIjkVideoView, "playing") ? ReflectionHelpers.getField(a.mIjkVideoView, "path") : null;
    }

    private static void toast(String text) {
        // Waits instead of reading once, as the toast follows an asynchronous answer.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void liveViewAndItsControls() throws Exception {
        useDashcam();
        RecorderActivity a = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        // Waits for both playback and status text, since both arrive only after setup.
        await(() -> playing(a) != null && a.tvOnlineStatus.length() > 0);
        // The first stream is the device id with suffix _1.
        assertEquals("rtmp://" + host() + "/live/860000000000002_1", playing(a));
        assertEquals("设备在线", a.tvOnlineStatus.getText().toString());
        assertEquals(View.GONE, a.ivCover.getVisibility());

        // the rear camera, then back on the dashcam's own Wi-Fi
        a.ivCut.performClick();
        // The cut button switches the stream to the one ending _2.
        await(() -> playing(a).endsWith("_2"));
        a.ivWifiLive.performClick();
        // The Wi-Fi live view switches protocol to rtsp, with the channel as a path segment
        // instead of a suffix.
        await(() -> playing(a).startsWith("rtsp://"));
        assertEquals("rtsp://" + host() + "/live/860000000000002/1", playing(a));

        // Each capture button answers with a toast; the record button toggles, so its second click
        // stops recording.
        a.ivPicCatch.performClick();
        toast("拍照成功");
        a.ivVideoCatch.performClick();
        toast("开始录像");
        a.ivVideoCatch.performClick();
        toast("录像已停止");

        a.ivVolume.performClick();
        // The volume button mutes the music stream on the system AudioManager.
        assertTrue(a.getSystemService(AudioManager.class).isStreamMute(AudioManager.STREAM_MUSIC));
        // Drains the main looper so work posted by the mute click runs before the full-screen
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        a.ivFull.performClick();
        // Full screen requests landscape, hides the function bar and shows the second volume
        // button.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        assertEquals(View.GONE, a.llFunction.getVisibility());
        assertEquals(View.VISIBLE, a.ivVolume1.getVisibility());
    }

    @Test
    public void aDeviceThatIsNoDashcamPlaysNothing() {
        // Only logs in, without selecting device 2, so the current device is not the dashcam.
        login();
        RecorderActivity a = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        // Waits for the pause icon and the status text, which both appear when the screen gives up
        // on playback.
        await(() -> a.ivPause.getVisibility() == View.VISIBLE && a.tvOnlineStatus.length() > 0);
        // The same message shows as a toast and as the status, and nothing plays.
        assertEquals("设备不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("设备不存在", a.tvOnlineStatus.getText().toString());
        assertEquals(null, playing(a));
    }

    @Test
    public void cloudPhotosOpenLargeAndDelete() throws Exception {
        useDashcam();
        // Starts from MainActivity, since the photo grid is a destination in its navigation graph.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment navHost = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame);
        navHost.getNavController().navigate(R.id.recorderPicFragment);
        // The navigation commits asynchronously, so the test waits until the new fragment is
        // primary.
        await(() -> navHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof RecorderPicFragment);
        RecorderPicFragment pics = (RecorderPicFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        // Two rows, one for each snapshot the server holds.
        await(() -> pics.rv.getAdapter() != null && pics.rv.getChildCount() == 2);
        // the picture comes through the serverAddress setting from the stand-in
        ImageView first = pics.rv.getChildAt(0).findViewById(R.id.iv_recorder_pic);
        // The thumbnail loads over HTTP; the check on seen confirms the request reached the server
        // at the snapshot path.
        await(() -> first.getDrawable() != null);
        assertTrue(server.seen.contains("/snap/1.jpg"));

        pics.rv.getChildAt(1).findViewById(R.id.iv_recorder_pic).performClick();
        // Clicking the second thumbnail starts ImageBrowserActivity with every url and the clicked
        // position, index 1.
        Intent large = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageBrowserActivity.class.getName(), large.getComponent().getClassName());
        assertEquals(Arrays.asList(PICS + "snap/1.jpg", PICS + "snap/2.jpg"), large.getStringArrayListExtra("urls"));
        assertEquals(1, large.getIntExtra("index", 0));

        // delete the first: gone from the grid, and from the server's next list
        pics.rv.getChildAt(0).findViewById(R.id.tv_recorder_pic_delete).performClick();
        // The row leaves the grid once the delete call returns.
        await(() -> pics.rv.getChildCount() == 1);
        // Leaving and re-entering builds a fresh fragment whose list comes from a new server
        // request, so the delete is shown to have reached the server.
        navHost.getNavController().navigateUp();
        navHost.getNavController().navigate(R.id.recorderPicFragment);
        // Waits for a fragment other than the old one, else the old grid with its one row would
        // already pass.
        await(() -> navHost.getChildFragmentManager().getPrimaryNavigationFragment() != pics
                && navHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof RecorderPicFragment);
        RecorderPicFragment again = (RecorderPicFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        await(() -> again.rv.getAdapter() != null && again.rv.getChildCount() == 1);
        // The photo left is the second one, snap/2.jpg.
        assertEquals(PICS + "snap/2.jpg", ((RecorderPicAdapter) again.rv.getAdapter()).getDatas().get(0).getUrl());
    }
}
