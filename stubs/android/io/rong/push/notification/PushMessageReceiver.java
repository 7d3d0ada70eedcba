// Stand-in for RongCloud Push's PushMessageReceiver: maps the three push broadcasts to its methods.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;

/**
 * Extras: "pushType" (a PushType name, default RONG); for a message "targetUserName", "pushTitle", "pushContent",
 * "conversationType" (a ConversationType name such as "group"); for a push state "action" and "resultCode" (long).
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushType pushType = PushType.RONG;
        for (PushType t : PushType.values()) {
            if (t.getName().equals(intent.getStringExtra("pushType"))) pushType = t;
        }
        String action = intent.getAction();
        if ("io.rong.push.intent.MESSAGE_ARRIVED".equals(action)) {
            onNotificationMessageArrived(context, pushType, message(intent));
        } else if ("io.rong.push.intent.MESSAGE_CLICKED".equals(action)) {
            onNotificationMessageClicked(context, pushType, message(intent));
        } else if ("io.rong.push.intent.THIRD_PARTY_PUSH_STATE".equals(action)) {
            onThirdPartyPushState(pushType, intent.getStringExtra("action"), intent.getLongExtra("resultCode", 0));
        }
    }

    /**
     * Builds the message from separate string extras, whereas the library reads a parcelable
     * PushNotificationMessage carried in the intent.
     */
    private static PushNotificationMessage message(Intent intent) {
        RongPushClient.ConversationType type = null;
        for (RongPushClient.ConversationType t : RongPushClient.ConversationType.values()) {
            if (t.getName().equals(intent.getStringExtra("conversationType"))) type = t;
        }
        return new PushNotificationMessage(intent.getStringExtra("targetUserName"), intent.getStringExtra("pushTitle"),
                intent.getStringExtra("pushContent"), type);
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
    }
}
