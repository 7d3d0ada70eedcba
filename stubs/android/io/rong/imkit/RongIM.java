// Stand-in for RongCloud IMKit's RongIM: delegates to the in-memory RongIMClient, keeps the providers and unread observers.
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface IGroupMemberCallback {
        void onGetGroupMembersResult(List<UserInfo> members);
    }

    public interface IGroupMembersProvider {
        void getGroupMembers(String groupId, IGroupMemberCallback callback);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Context context;
    private static GroupInfoProvider groupInfoProvider;
    private static UserInfoProvider userInfoProvider;
    private IGroupMembersProvider groupMembersProvider;
    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> unreadObservers = new LinkedHashMap<>();

    /** Starts the kit afresh: the client is reset and the DefaultExtensionModule is the only module. */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        RongIMClient.init(context);
        groupInfoProvider = null;
        userInfoProvider = null;
        INSTANCE.groupMembersProvider = null;
        INSTANCE.unreadObservers.clear();
        RongExtensionManager.getInstance().getExtensionModules().clear();
        RongExtensionManager.getInstance().registerExtensionModule(new DefaultExtensionModule());
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, RongIMClient.ConnectCallbackEx callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    /**
     * isCacheGroupInfo is ignored here and nothing is cached; RongCloud's kit caches provider
     * results when this flag is true.
     */
    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        groupInfoProvider = provider;
    }

    /**
     * isCacheUserInfo is ignored too, so getUserInfo asks the provider on every call.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
    }

    public void setGroupMembersProvider(IGroupMembersProvider provider) {
        groupMembersProvider = provider;
    }

    /** Asks the user info provider; null when none is set. */
    public UserInfo getUserInfo(String userId) {
        return userInfoProvider == null ? null : userInfoProvider.getUserInfo(userId);
    }

    /** The observer hears the current count at once and again on every change. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        unreadObservers.put(observer, types);
        int count = RongIMClient.getInstance().getUnreadCount(types);
        MAIN.post(() -> observer.onCountChanged(count));
    }

    /** Called by the client when an unread count changes. */
    public void unreadCountChanged() {
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> e : unreadObservers.entrySet()) {
            int count = RongIMClient.getInstance().getUnreadCount(e.getValue());
            IUnReadMessageObserver observer = e.getKey();
            MAIN.post(() -> observer.onCountChanged(count));
        }
    }
}
