/*
 * Turns Rong push arrivals into the app's own system notifications and logs third-party push state
 * changes. A RONG-type push has its target, title, content and conversation type passed to
 * messageNotification. That method posts a notification whose tap opens MainActivity with the
 * target id and chat type as extras. Other push types, and every tap, are handed back to the base
 * receiver by returning false.
 */
package com.quararia.fingertip.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.MainActivity;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class MyPushMessageReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        Log.e("MyPushMessageReceiver",pushNotificationMessage.getTargetUserName());
        // Only RONG pushes are shown here, and returning true reports them as handled. Returning
        // false for other types leaves them to the base receiver.
        if (pushType == PushType.RONG) {
            messageNotification(context, pushNotificationMessage.getTargetUserName(), pushNotificationMessage.getPushTitle(), pushNotificationMessage.getPushContent(), pushNotificationMessage.getConversationType());
            return true;
        }

        return false;
    }

    /**
     * targetId and type must not be null, because targetId.hashCode() becomes the PendingIntent
     * request code and type.getName() fills the chatType extra. The hash-based request code keeps
     * one PendingIntent per target, so FLAG_UPDATE_CURRENT refreshes that target's earlier extras
     * and leaves other targets' intents alone.
     */
    public void messageNotification(Context context, String targetId, String title, String content, RongPushClient.ConversationType type) {
        Notification notification;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8 a notification needs a channel. Creating the fingertip channel again
            // on later calls keeps the channel that already exists.
            NotificationChannel notificationChannel = new NotificationChannel("fingertip", "聊天通知", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("userId", targetId);
            intent.putExtra("chatType", type.getName());    //私聊  群聊名字信息
            PendingIntent pendingIntent = PendingIntent.getActivity(context, targetId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notification = new Notification.Builder(context, "fingertip").setContentTitle(title)
                    .setContentText(content)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.logo)
                    .setColor(Color.parseColor("#FEDA26"))
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build();
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("userId", targetId);
            intent.putExtra("chatType", type.getName());    //私聊  群聊名字信息
            PendingIntent pendingIntent = PendingIntent.getActivity(context, targetId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

            notification = new Notification.Builder(context).setContentTitle(title)
                    .setContentText(content)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.logo)
                    .setColor(Color.parseColor("#FEDA26"))
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build();
        }
        // The id is the current time in milliseconds cut to an int, so posts made at different
        // milliseconds usually get distinct ids and stack as separate notifications instead of
        // replacing each other.
        notificationManager.notify((int)System.currentTimeMillis(), notification);
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // Returning false leaves notification taps to the base receiver.
        return false;
    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        Log.e("push___", "resultcode=" + resultCode + ",action=" + action + ",pushtype=" + pushType.getName());
        // Logs the result code, action and push type, then lets the base receiver handle the
        // state.
        super.onThirdPartyPushState(pushType, action, resultCode);
    }

}
