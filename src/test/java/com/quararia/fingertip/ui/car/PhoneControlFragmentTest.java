/*
 * Checks the phone control screen of the second car, which is made the default on the server
 * first; each lock, window and timed-start command changes the status line and is confirmed by a
 * toast.
 */
package com.quararia.fingertip.ui.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.quararia.fingertip.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PhoneControlFragmentTest extends CarScreens {

    private String status() {
        // The status holds four states separated by two spaces, such as 已上锁  已熄火  车窗已关  尾箱已关.
        return ((TextView) view(R.id.tv_status)).getText().toString();
    }

    @Test
    public void commandsAndATimedStartChangeTheCar() {
        login();
        // carId 2 becomes the default, so the home screen shows 京B67890.
        post("/swzapp/car/setCarDefault", "carId", "2");
        openCarMap("京B67890");
        view(R.id.tv_control).performClick();
        awaitScreen(R.id.phoneControlFragment);
        await(() -> status().equals("已上锁  已熄火  车窗已关  尾箱已关"));
        tap("解锁");
        await(() -> status().startsWith("未上锁"));
        assertEquals("已解锁", ShadowToast.getTextOfLatestToast());
        tap("降窗");
        await(() -> status().contains("车窗已开"));

        tap("预约启动");
        // A timed start with no minutes is refused locally; with 30, a 预约启动 part is added to the
        // status.
        assertEquals("请输入分钟数", ShadowToast.getTextOfLatestToast());
        ((EditText) view(R.id.et_minutes)).setText("30");
        tap("预约启动");
        await(() -> status().contains("预约启动: "));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("已预约"));
    }
}
