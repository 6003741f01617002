/*
 * Value object for a push notification: its title and message, target scene and content ids, SMS
 * keyword and image address. Equality and hashing cover all six fields, and any of them may be
 * null.
 */
package app.box.form;

import com.calreren.sdk.box.JGOContentId;
import com.calreren.sdk.box.JGOSceneId;
import kotlin.jvm.internal.Intrinsics;

public final class PushMessage {
    /**
     * Companion has a private constructor and no members, and this is its only instance.
     */
    public static final Companion Companion = new Companion();
    public final String title;
    public final String message;
    public final JGOSceneId sceneId;
    public final JGOContentId contentId;
    public final String smsKeyword;
    public final String imageUrl;

    public PushMessage(String title, String message, JGOSceneId sceneId, JGOContentId contentId, String smsKeyword, String imageUrl) {
        this.title = title;
        this.message = message;
        this.sceneId = sceneId;
        this.contentId = contentId;
        this.smsKeyword = smsKeyword;
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean equals(Object other) {
        // Two messages are equal when every field matches by null-safe equals; null matches null,
        // so two messages whose fields are all null are equal.
        if (this == other) return true;
        if (!(other instanceof PushMessage)) return false;
        PushMessage that = (PushMessage) other;
        return Intrinsics.areEqual(title, that.title) && Intrinsics.areEqual(message, that.message)
                && Intrinsics.areEqual(sceneId, that.sceneId) && Intrinsics.areEqual(contentId, that.contentId)
                && Intrinsics.areEqual(smsKeyword, that.smsKeyword) && Intrinsics.areEqual(imageUrl, that.imageUrl);
    }

    @Override
    public int hashCode() {
        // Folds the six field hashes in declaration order with multiplier 31, with null counting
        // as 0, and int overflow wraps. Example: title "a" (hash 97) with every other field null
        // gives 97, 3007, 93217, 2889727, 89581537, then 2777027647, which wraps to -1517939649.
        int h = title != null ? title.hashCode() : 0;
        h = 31 * h + (message != null ? message.hashCode() : 0);
        h = 31 * h + (sceneId != null ? sceneId.hashCode() : 0);
        h = 31 * h + (contentId != null ? contentId.hashCode() : 0);
        h = 31 * h + (smsKeyword != null ? smsKeyword.hashCode() : 0);
        h = 31 * h + (imageUrl != null ? imageUrl.hashCode() : 0);
        return h;
    }

    @Override
    public String toString() {
        // Lists all six fields by name, and a null field prints as "null".
        return "JGOPushMessage(title=" + title + ", message=" + message + ", sceneId=" + sceneId + ", contentId=" + contentId + ", smsKeyword=" + smsKeyword + ", imageUrl=" + imageUrl + ")";
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
