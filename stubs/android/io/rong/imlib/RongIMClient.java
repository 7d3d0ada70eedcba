// Stand-in for RongCloud IMLib's RongIMClient: connects the user named by the token ("<userId>|..."); conversations live in memory.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class RongIMClient {
    public enum ErrorCode {
        IPC_DISCONNECT(-2, "IPC is not connected");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public String getMessage() {
            return msg;
        }
    }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS }

    public interface ConnectionStatusListener {
        enum ConnectionStatus { CONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, TOKEN_INCORRECT }

        void onChanged(ConnectionStatus status);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public abstract static class ConnectCallbackEx extends ConnectCallback {
        public abstract void OnDatabaseOpened(DatabaseOpenStatus status);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ConnectionStatusListener statusListener;
    private static String currentUserId;
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Starts afresh: no user, no listener, no conversations. */
    public static void init(Context context) {
        // The context is ignored and state is wiped, whereas the library's init sets the SDK up
        // and leaves stored conversations in place.
        statusListener = null;
        currentUserId = null;
        INSTANCE.conversations.clear();
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    /** A non-empty token connects its user (the part before the first '|'); an empty one is a token error. */
    public static void connect(String token, ConnectCallbackEx callback) {
        MAIN.post(() -> {
            if (token == null || token.isEmpty()) {
                if (callback != null) callback.onTokenIncorrect();
                return;
            }
            int bar = token.indexOf('|');
            // No server is asked: the library learns the user id from its server, while here every
            // non-empty token succeeds and names its own user, so "u1|x" and "u1" both connect
            // "u1".
            currentUserId = bar < 0 ? token : token.substring(0, bar);
            if (statusListener != null) statusListener.onChanged(ConnectionStatusListener.ConnectionStatus.CONNECTED);
            if (callback != null) {
                callback.OnDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                callback.onSuccess(currentUserId);
            }
        });
    }

    /** Stands for the server's notice that the same user connected elsewhere. */
    public static void kickedOffline() {
        currentUserId = null;
        MAIN.post(() -> {
            if (statusListener != null) statusListener.onChanged(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        });
    }

    /** Newest first; timestamp 0 starts from the newest, otherwise from conversations older than it. */
    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timestamp, int count, Conversation.ConversationType... types) {
        MAIN.post(() -> {
            if (currentUserId == null) {
                callback.onError(ErrorCode.IPC_DISCONNECT);
                return;
            }
            List<Conversation> list = new ArrayList<>();
            for (Conversation c : conversations.values()) {
                if (Arrays.asList(types).contains(c.getConversationType()) && (timestamp == 0 || c.getSentTime() < timestamp)) list.add(c);
            }
            list.sort((a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
            callback.onSuccess(new ArrayList<>(list.subList(0, Math.min(count, list.size()))));
        });
    }

    public Conversation getConversation(Conversation.ConversationType type, String targetId) {
        return conversations.get(type.getName() + "/" + targetId);
    }

    public int getUnreadCount(Conversation.ConversationType... types) {
        int n = 0;
        for (Conversation c : conversations.values()) {
            if (Arrays.asList(types).contains(c.getConversationType())) n += c.getUnreadMessageCount();
        }
        return n;
    }

    /** Stands for a message the server delivers: stored, counted unread, and the unread observers told. */
    public Message insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId, String text) {
        // Returns the message at once from plain text, whereas the library's insertIncomingMessage
        // takes a received status and a MessageContent and answers through a callback.
        Conversation c = conversation(type, targetId);
        Message message = new Message(senderUserId, text, System.currentTimeMillis());
        c.getMessages().add(message);
        c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
        RongIM.getInstance().unreadCountChanged();
        return message;
    }

    /** Stores the connected user's text in the conversation, delivered to no one; null when not connected or the text is empty. */
    public Message sendMessage(Conversation.ConversationType type, String targetId, String text) {
        if (currentUserId == null || text == null || text.isEmpty()) return null;
        Message message = new Message(currentUserId, text, System.currentTimeMillis());
        conversation(type, targetId).getMessages().add(message);
        return message;
    }

    private Conversation conversation(Conversation.ConversationType type, String targetId) {
        return conversations.computeIfAbsent(type.getName() + "/" + targetId, k -> new Conversation(type, targetId));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        Conversation c = getConversation(type, targetId);
        if (c != null && c.getUnreadMessageCount() > 0) {
            c.setUnreadMessageCount(0);
            RongIM.getInstance().unreadCountChanged();
        }
    }
}
