// Stand-in for RongCloud IMLib's Message: a text message kept in memory.
package io.rong.imlib.model;

public class Message {
    private final String senderUserId;
    private final String text;
    private final long sentTime;

    public Message(String senderUserId, String text, long sentTime) {
        this.senderUserId = senderUserId;
        this.text = text;
        this.sentTime = sentTime;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getText() {
        return text;
    }

    public long getSentTime() {
        return sentTime;
    }
}
