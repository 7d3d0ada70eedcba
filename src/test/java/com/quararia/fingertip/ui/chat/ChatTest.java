/*
 * Checks the chat screens built on the RongIM library. It covers the shop group chat opened from
 * the home chat button, its group detail and adviser lists, sending messages, and ChatActivity
 * opened from a conversation link. A message from the shop is inserted into the client before a
 * screen opens, so each chat starts with one earlier message. The messages are then checked
 * through the text each screen shows.
 */
package com.quararia.fingertip.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.quararia.fingertip.R;
import com.quararia.fingertip.im.MyExtensionModule;
import com.quararia.fingertip.ui.index.ChatActivity;
import com.quararia.fingertip.ui.index.HomeScreens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imkit.RongExtensionManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ChatTest extends HomeScreens {

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Sends one touch event at (10, 10); openShopChat sends a down and then an up, so the chat
        // button is reached through its touch handling instead of performClick.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    /** The shop group's chat from the home chat button, one message from the shop already in it. */
    private void openShopChat() {
        // Inserted before the home screen opens, so the chat already holds it.
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.GROUP, "group_shop_1", "staff_01", "您好，请问需要保养吗");
        openHome();
        View chat = activity.findViewById(R.id.iv_chat);
        touch(chat, MotionEvent.ACTION_DOWN);
        touch(chat, MotionEvent.ACTION_UP);
        awaitScreen(R.id.chatFragment);
    }

    /** Types the text into the conversation's input and taps send. */
    private void send(String text) {
        // The input is taken as the first child of the send button's parent.
        View send = find(current().getView(), "发送");
        ((EditText) ((ViewGroup) send.getParent()).getChildAt(0)).setText(text);
        send.performClick();
    }

    @Test
    public void homeChatOpensTheShopGroupItsMembersAndMyAdvisers() {
        openShopChat();
        // The app's own extension module must be the first one registered.
        assertTrue(RongExtensionManager.getInstance().getExtensionModules().get(0) instanceof MyExtensionModule);
        assertEquals("恒信大众车主群", text(R.id.tv_title));
        awaitText("王磊: 您好，请问需要保养吗");

        view(R.id.iv_right).performClick();
        awaitScreen(R.id.groupDetailFragment);
        assertEquals("恒信大众车主群", text(R.id.tv_title));
        awaitText("张伟");
        awaitText("王磊");
        awaitText("赵敏");

        view(R.id.tv_right).performClick();
        awaitScreen(R.id.myConversationFragment);
        awaitText("group_shop_1  未读 0");
        awaitText("孙强");
        awaitText("王磊");
        tap("售后顾问");
        awaitText("赵敏");
        // After choosing 售后顾问, the list holds only that role's adviser, so 王磊 is gone.
        assertEquals(null, find(current().getView(), "王磊"));

        // leaving the chat asks first whether the question was solved
        nav().popBackStack(R.id.chatFragment, false);
        awaitScreen(R.id.chatFragment);
        view(R.id.iv_back).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您提问的问题是否解决"));
    }

    @Test
    public void messagesTypedInTheShopGroupShowAfterTheEarlierOnes() {
        // Removing headImgUrl from user 1 checks that a member without a portrait still renders.
        server.byId("users", 1).remove("headImgUrl"); // a member with no portrait
        openShopChat();
        awaitText("王磊: 您好，请问需要保养吗");
        assertEquals(View.GONE, activity.findViewById(R.id.iv_chat).getVisibility()); // off 发送
        send("周六上午可以吗");
        // An empty send adds no row: the expected text holds only the two typed messages after the
        // first one.
        send("");
        send("想做个小保养");
        String shown = texts(current().getView());
        assertTrue(shown, shown.contains("王磊: 您好，请问需要保养吗\n张伟: 周六上午可以吗\n张伟: 想做个小保养\n发送"));
    }

    @Test
    public void chatActivityShowsTheConversationItsIntentNames() {
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.GROUP, "group_shop_1", "staff_01", "周六有空吗");
        // The conversation comes from the intent's link (group type, targetId group_shop_1), and
        // the title comes from its extra.
        Intent intent = new Intent().putExtra("title", "恒信大众车主群")
                .setData(Uri.parse("rong://com.quararia.fingertip/conversation/group?targetId=group_shop_1"));
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        // Here the sender shows as staff_01, the id it was inserted with.
        String shown = texts(controller.get().getWindow().getDecorView());
        assertTrue(shown, shown.contains("恒信大众车主群") && shown.contains("staff_01: 周六有空吗"));
        controller.get().findViewById(R.id.iv_back).performClick();
        // The back button finishes the activity.
        assertTrue(controller.get().isFinishing());
    }
}
