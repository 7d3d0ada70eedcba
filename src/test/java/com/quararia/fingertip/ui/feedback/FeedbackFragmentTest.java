/*
 * Drives the feedback screen, reached from home through the mine screen. It checks the local
 * checks, a successful send, the record list, and that nothing is sent once the user has no car.
 * It waits on fragment classes instead of navigation destinations. Each tap runs the main looper's
 * posted tasks right after the click.
 */
package com.quararia.fingertip.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quararia.fingertip.AppTestBase;
import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.MainActivity;
import com.quararia.fingertip.ui.index.IndexFragment;
import com.quararia.fingertip.ui.mine.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class FeedbackFragmentTest extends AppTestBase {
    /**
     * Set by openFeedback; current() reads this host, so openFeedback must run first.
     */
    private NavHostFragment host;

    private Fragment current() {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void open(int id, Class<?> screen) {
        tap(id);
        // Waits for the expected class and also for its view, because tap and the checks look
        // views up inside it.
        await(() -> screen.isInstance(current()) && current().getView() != null);
    }

    private void tap(int id) {
        current().getView().findViewById(id).performClick();
        // Idling after each click runs posted work, such as re-enabling taps, before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home, then mine, then 意见反馈. */
    private void openFeedback() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame);
        await(() -> current() instanceof IndexFragment && current().getView() != null);
        open(R.id.iv_headpic, MineFragment.class);
        open(R.id.tv_feedback, FeedbackFragment.class);
    }

    @Test
    public void sendsFeedbackAndListsItInTheRecord() {
        login();
        openFeedback();

        tap(R.id.tv_confirm);
        // With no type chosen, the send is refused at once; after 投诉 is chosen, the empty
        // description gets its own toast.
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        tap(R.id.c_complain);
        tap(R.id.tv_confirm);
        await(() -> "请输入反馈内容".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) current().getView().findViewById(R.id.et_desc)).setText("导航经常断开");
        // 导航经常断开 is 6 characters, so the counter reads 6/100.
        assertEquals("6/100", ((TextView) current().getView().findViewById(R.id.tv_num)).getText().toString());
        tap(R.id.tv_confirm);
        await(() -> current() instanceof MineFragment);
        // The success toast ends with a space, and the app returns to MineFragment.
        assertEquals("提交成功 ", ShadowToast.getTextOfLatestToast());

        open(R.id.tv_feedback, FeedbackFragment.class);
        open(R.id.tv_right, FeedbackRecordFragment.class);
        RecyclerView rv = current().getView().findViewById(R.id.rv);
        // Two rows: the new complaint and a seeded suggestion.
        await(() -> rv.getAdapter() != null && rv.getChildCount() == 2);
        // Lines that start with four digits and a dash are removed before the comparison, so the
        // time of sending does not matter.
        assertEquals("投诉\n未处理\n导航经常断开\n", texts(rv.getChildAt(0)).replaceAll("\\d{4}-.*\n", ""));
        assertEquals("建议\n已处理\n希望增加油耗统计\n", texts(rv.getChildAt(1)).replaceAll("\\d{4}-.*\n", ""));
    }

    @Test
    public void withoutACarNothingIsSent() throws Exception {
        String token = login();
        // Both seeded cars, ids 1 and 2, are unbound on the server before the app starts.
        for (String car : new String[]{"1", "2"}) {
            new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/swzapp/car/unbindCar").header("token", "swz_" + token)
                    .post(new FormBody.Builder().add("carId", car).build()).build()).execute().close();
        }
        openFeedback();
        tap(R.id.c_complain);
        ((EditText) current().getView().findViewById(R.id.et_desc)).setText("导航经常断开");
        tap(R.id.tv_confirm);
        // Checked right after the tap's idle, without waiting: the app is still on
        // FeedbackFragment.
        assertTrue(current() instanceof FeedbackFragment);
    }
}
