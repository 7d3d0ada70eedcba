/*
 * Exercises the behaviour MainActivity shares across its screens, after a login against the server
 * AppTestBase starts. It covers the seeded location reaching the view model, the permission
 * screen, the IM unread badge and chat button, the call sheet, the kicked-offline dialog and push
 * notifications. Helpers read the current child screen through Screens, the badge from the chat
 * button's second child and dialog views by their exact text. await pumps the main looper while
 * server and IM answers arrive on other threads.
 */
package com.quararia.fingertip.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quararia.fingertip.AppTestBase;
import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.chat.ChatFragment;
import com.quararia.fingertip.ui.index.IndexFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/** What MainActivity does for every screen it hosts: location, IM and its chat button, calls, push. */
public class MainActivityTest extends AppTestBase {
    /**
     * The controller is kept so tests can pause, resume and deliver new intents to the same
     * activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    private void startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    private Fragment current() {
        return Screens.current(main);
    }

    private String badge() {
        // The count is the second child of the chat button's group. A hidden count reads as empty,
        // so the await calls can compare it with "1" or "2".
        TextView number = (TextView) ((ViewGroup) main.findViewById(R.id.iv_chat)).getChildAt(1);
        return number.getVisibility() == View.VISIBLE ? number.getText().toString() : "";
    }

    private void tapChat() {
        View chat = main.findViewById(R.id.iv_chat);
        // A raw down/up pair 50 ms apart at (10, 10) sends the tap through the button's touch
        // handling, not through performClick.
        long t = SystemClock.uptimeMillis();
        chat.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        chat.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private void groupChatOpens() {
        // The chat screen gets its title, target id and conversation type as arguments; the type
        // is compared by its IM library name.
        await(() -> current() instanceof ChatFragment);
        Bundle args = current().getArguments();
        assertEquals("恒信大众车主群", args.getString(ChatFragment.TITLE));
        assertEquals("group_shop_1", args.getString(ChatFragment.TARGET_ID));
        assertEquals(Conversation.ConversationType.GROUP.getName(), args.getString(ChatFragment.CONVERSATION));
    }

    private static TextView dialogText(String text) {
        // Searches the newest dialog's window for a TextView showing exactly that text, and yields
        // null when none does.
        return Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, text);
    }

    @Test
    public void locationFixReachesTheViewModelWithCityAndAddress() {
        // Adds a description to the location preferences that setup seeds; the expected address is
        // the seeded address and this description joined by a comma.
        app.getSharedPreferences("baidu_location", 0).edit().putString("description", "天安门附近").apply();
        login();
        startMain();
        await(() -> "北京市".equals(main.mainViewModel.getCity()));
        assertEquals("北京市东城区东长安街,天安门附近", main.mainViewModel.getAddress());
        // The latitude comes from the string "39.915" seeded in setup, compared within 1e-6.
        assertEquals(39.915, main.mainViewModel.getMyLatLng().getValue().latitude, 1e-6);
    }

    @Test
    public void permissionScreenAsksForLocationAndOnceGrantedLocationStarts() {
        // Revoking the permission granted in setup makes MainActivity show PermissionFragment.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        login();
        startMain();
        Screens.awaitScreen(main, PermissionFragment.class).getView().findViewById(R.id.bt_open).performClick();
        // The button's request must use code 11004 and ask first for fine location; the granted
        // result below reports two permissions.
        assertEquals(11004, shadowOf(main).getLastRequestedPermission().requestCode);
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);

        shadowOf(app).grantPermissions(asked);
        // The result is delivered between pause and resume, as happens around a real permission
        // dialog. After the resume, the home screen and the city must both appear.
        controller.pause();
        main.onRequestPermissionsResult(11004, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        controller.resume();
        await(() -> current() instanceof IndexFragment && "北京市".equals(main.mainViewModel.getCity()));
    }

    @Test
    public void imConnectsShowsTheUnreadCountAndTheChatButtonOpensTheGroupChat() {
        // A message inserted before startup must be counted once IM is up, giving "1"; a second
        // message raises the badge to "2".
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.GROUP, "group_shop_1", "staff_01", "您好");
        login();
        startMain();
        await(() -> badge().equals("1"));
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.GROUP, "group_shop_1", "staff_02", "在吗");
        await(() -> badge().equals("2"));
        tapChat();
        groupChatOpens();
    }

    @Test
    public void noGroupChatOffersTheCallSheetAndNoNumberSaysSo() {
        // Logs in a second account through the login screen; for that account the test expects the
        // call sheet instead of a group chat.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.type(login, R.id.et_phone, "13800000002");
        Screens.type(login, R.id.et_password, "654321");
        Screens.tap(login, R.id.bt_login);
        await(login::isFinishing);
        startMain();
        tapChat();
        await(() -> ShadowDialog.getLatestDialog() != null && dialogText("拨打 4000000000") != null);
        ((ListView) dialogText("拨打 4000000000").getParent()).performItemClick(null, 0, 0);
        // Clicking the first item of the sheet's ListView must request CALL_PHONE under code
        // 10000. Granting it must start ACTION_CALL with the "tel:" number.
        assertEquals(10000, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(10000, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());

        // A null call number must produce a toast instead of a dial.
        main.mainViewModel.getCall().setValue(null);
        assertEquals("当前4S未设置SOS报警电话", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void kickedOfflineShowsTheDialogThenLogin() {
        login();
        startMain();
        // Waits for the conversation list to load before simulating the kick.
        await(() -> main.imViewModel.getConversations(false).getValue() != null);
        RongIMClient.kickedOffline();
        await(() -> ShadowDialog.getLatestDialog() != null && dialogText("您的账号在别的设备上登录") != null);
        assertTrue(dialogText("账号下线") != null);
        // Confirming the dialog starts LoginActivity and finishes MainActivity.
        dialogText("确定").performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void tappingAGroupPushOpensTheGroupChat() {
        login();
        startMain();
        // The push is sent only after the home screen's view exists.
        await(() -> current() instanceof IndexFragment && current().getView() != null);
        // The broadcast is limited to the app's own package. Its receiver must post one
        // notification whose content intent, handed to the running activity through newIntent,
        // opens the group chat.
        app.sendBroadcast(new Intent("io.rong.push.intent.MESSAGE_ARRIVED").setPackage(app.getPackageName())
                .putExtra("targetUserName", "group_shop_1").putExtra("pushTitle", "恒信大众车主群")
                .putExtra("pushContent", "王磊: 您好").putExtra("conversationType", "group"));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
        // getSavedIntent reads the Intent wrapped in the notification's PendingIntent.
        Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        controller.newIntent(tap);
        groupChatOpens();

        // a later push from another conversation keeps its own target; the first keeps its own
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.sendBroadcast(new Intent("io.rong.push.intent.MESSAGE_ARRIVED").setPackage(app.getPackageName())
                .putExtra("targetUserName", "staff_01").putExtra("pushTitle", "王磊")
                .putExtra("pushContent", "在吗").putExtra("conversationType", "private"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadowOf(notifications).size());
        // Collecting userIds into a set checks that both targets are present, in whatever order
        // the notifications are listed.
        Set<String> targets = new HashSet<>();
        for (Notification n : shadowOf(notifications).getAllNotifications())
            targets.add(shadowOf(n.contentIntent).getSavedIntent().getStringExtra("userId"));
        assertEquals(new HashSet<>(Arrays.asList("group_shop_1", "staff_01")), targets);
    }
}
