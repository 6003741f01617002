package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Cloud Messaging's received message. Firebase needs Google's servers, so
 * no message arrives here; a test or launcher builds one and hands it to the app's own handler
 * (JGOFirebaseMessaging.onMessageReceived), as the messaging host would. The message carries the
 * data map it was built with, which is all the app reads.
 */
public final class RemoteMessage {
    private final Map<String, String> data;

    private RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new LinkedHashMap<>(data));
    }

    /** The key/value payload of the message, in the order it was added. */
    public Map<String, String> getData() {
        return data;
    }

    /** Builds a message from its data payload. */
    public static final class Builder {
        private final Map<String, String> data = new LinkedHashMap<>();

        /** @param to the address the message is sent to; nothing routes by it here. */
        public Builder(String to) {
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        /** Replaces the payload with a copy of the given map. */
        public Builder setData(Map<String, String> data) {
            this.data.clear();
            this.data.putAll(data);
            return this;
        }

        /**
         * Firebase's build also keeps the address given to the Builder, for getTo; this stub drops
         * it and keeps only the data map.
         */
        public RemoteMessage build() {
            return new RemoteMessage(data);
        }
    }
}
