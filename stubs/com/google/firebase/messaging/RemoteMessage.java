// Stands in for Firebase Cloud Messaging's com.google.firebase.messaging.RemoteMessage: a message
// read from the extras FCM delivers it in. Keys starting "google." or "gcm." (and from,
// message_type, collapse_key) describe the message; "gcm.n.*" keys its notification; every other
// key is a data entry.
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    public static final int PRIORITY_UNKNOWN = 0;
    public static final int PRIORITY_HIGH = 1;
    public static final int PRIORITY_NORMAL = 2;

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public String getMessageId() {
        String messageId = bundle.getString("google.message_id");
        return messageId != null ? messageId : bundle.getString("message_id");
    }

    public String getMessageType() {
        return bundle.getString("message_type");
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public String getSenderId() {
        return bundle.getString("google.c.sender.id");
    }

    public String getTo() {
        return bundle.getString("google.to");
    }

    public String getCollapseKey() {
        return bundle.getString("collapse_key");
    }

    /**
     * Only a String extra is read, so a Long sent time gives 0 here, where FCM also accepts a Long
     * extra.
     */
    public long getSentTime() {
        return parseLong(bundle.getString("google.sent_time"));
    }

    public int getTtl() {
        return (int) parseLong(bundle.getString("google.ttl"));
    }

    public int getPriority() {
        String priority = bundle.getString("google.delivered_priority");
        return toPriority(priority != null ? priority : bundle.getString("google.priority"));
    }

    public int getOriginalPriority() {
        return toPriority(bundle.getString("google.original_priority"));
    }

    /** The notification part, or null for a data message. */
    public Notification getNotification() {
        for (String key : bundle.keySet()) {
            if (key.startsWith("gcm.n.") || key.startsWith("gcm.notification.")) {
                return new Notification(bundle);
            }
        }
        return null;
    }

    private static int toPriority(String priority) {
        if ("high".equals(priority)) {
            return PRIORITY_HIGH;
        }
        if ("normal".equals(priority)) {
            return PRIORITY_NORMAL;
        }
        return PRIORITY_UNKNOWN;
    }

    private static long parseLong(String value) {
        try {
            return value != null ? Long.parseLong(value) : 0L;
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static class Notification {
        private final Bundle bundle;

        Notification(Bundle bundle) {
            this.bundle = bundle;
        }

        private String get(String name) {
            String value = bundle.getString("gcm.n." + name);
            return value != null ? value : bundle.getString("gcm.notification." + name);
        }

        private String[] getArgs(String name) {
            String value = get(name + "_loc_args");
            // The args are split on commas after stripping the outer brackets, not parsed as JSON
            // as FCM does, so ["a","b"] gives the elements "a" and "b" with their quote marks
            // kept.
            return value != null ? value.replaceAll("^\\[|]$", "").split("\\s*,\\s*") : null;
        }

        public String getTag() {
            return get("tag");
        }

        public String getTitle() {
            return get("title");
        }

        public String getTitleLocalizationKey() {
            return get("title_loc_key");
        }

        public String[] getTitleLocalizationArgs() {
            return getArgs("title");
        }

        public String getBody() {
            return get("body");
        }

        public String getBodyLocalizationKey() {
            return get("body_loc_key");
        }

        public String[] getBodyLocalizationArgs() {
            return getArgs("body");
        }

        public Uri getLink() {
            String link = get("link");
            return link != null ? Uri.parse(link) : null;
        }

        public String getIcon() {
            return get("icon");
        }

        public String getColor() {
            return get("color");
        }

        public String getSound() {
            String sound = get("sound2");
            return sound != null ? sound : get("sound");
        }

        public String getClickAction() {
            return get("click_action");
        }
    }
}
