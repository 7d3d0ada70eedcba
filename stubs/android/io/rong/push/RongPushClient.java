// Stand-in for RongCloud Push's RongPushClient: only its ConversationType (names match IMLib's).
package io.rong.push;

public class RongPushClient {
    public enum ConversationType {
        PRIVATE("private"), GROUP("group");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
