/*
 * Checks the shock sensitivity screen and the alarm notification list it links to: saving needs a
 * chosen level, and a switch turned on in the list is still on after the list is left and
 * reopened.
 */
package com.quararia.fingertip.ui.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.quararia.fingertip.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShockSensitivityFragmentTest extends CarScreens {

    private Switch voiceSwitch() {
        RecyclerView rv = view(R.id.rv);
        // The voice switch is at position 7; scrolling there and waiting for its holder gets it
        // bound, because the RecyclerView binds only the rows it lays out.
        rv.scrollToPosition(7);
        await(() -> rv.findViewHolderForAdapterPosition(7) != null);
        // Looked up again on each call rather than kept, because holders can be replaced when the
        // list is bound again.
        return rv.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.sw_alarm_setting);
    }

    @Test
    public void sensitivityLevelAndAlarmNotificationSettings() {
        login();
        openCarMap("京A12345");
        view(R.id.iv_setting).performClick();
        awaitScreen(R.id.shockSensitivityFragment);
        tap("保存");
        assertEquals("请选择灵敏度", ShadowToast.getTextOfLatestToast());
        // rb_high picks a level; the save then waits for the server's success toast.
        view(R.id.rb_high).performClick();
        tap("保存");
        await(() -> "震动灵敏度成功".equals(ShadowToast.getTextOfLatestToast()));

        tap("报警通知设置");
        awaitScreen(R.id.deviceSettingFragment);
        await(() -> find(current().getView(), "语音通知") != null);
        assertTrue(!voiceSwitch().isChecked());
        voiceSwitch().performClick();
        // after the server's answer the list is read again, sections and all
        await(() -> voiceSwitch().isChecked() && find(current().getView(), "语音通知") != null);
        view(R.id.iv_back).performClick();
        awaitScreen(R.id.shockSensitivityFragment);
        tap("报警通知设置");
        awaitScreen(R.id.deviceSettingFragment);
        // Reopening reads the list again, so a checked switch here shows the setting was kept.
        assertTrue(voiceSwitch().isChecked());
    }
}
