// Stand-in for RongCloud Push's PushNotificationMessage: the push as carried by the broadcast's extras.
package io.rong.push.notification;

import io.rong.push.RongPushClient;

/**
 * Holds four fields and is not Parcelable, unlike the library's class, which carries many more.
 */
public class PushNotificationMessage {
    private final String targetUserName;
    private final String pushTitle;
    private final String pushContent;
    private final RongPushClient.ConversationType conversationType;

    public PushNotificationMessage(String targetUserName, String pushTitle, String pushContent, RongPushClient.ConversationType conversationType) {
        this.targetUserName = targetUserName;
        this.pushTitle = pushTitle;
        this.pushContent = pushContent;
        this.conversationType = conversationType;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    public RongPushClient.ConversationType getConversationType() {
        return conversationType;
    }
}
