/*
 * Declares a share handler with a cancel operation, built on SuspendShareHandler, together with
 * ShareData, a value holding five strings: title, description, content URL, image URL and a
 * twitter field.
 */
package app.runtime;

import app.action.SdkContext;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public interface ShareHandler extends SuspendShareHandler {

    final class ShareData {
        public final String title;
        public final String description;
        public final String contentUrl;
        public final String imageUrl;
        public final String twitter;

        /**
         * There are no null checks, so any of the five strings may be null; equals, hashCode and
         * toString all handle that.
         */
        public ShareData(String title, String description, String contentUrl, String imageUrl, String twitter) {
            this.title = title;
            this.description = description;
            this.contentUrl = contentUrl;
            this.imageUrl = imageUrl;
            this.twitter = twitter;
        }

        /**
         * Value equality over all five strings via Intrinsics.areEqual, so two nulls in the same
         * field count as equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ShareData) {
                    ShareData shareData = (ShareData) obj;
                    if (!Intrinsics.areEqual(this.title, shareData.title) || !Intrinsics.areEqual(this.description, shareData.description) || !Intrinsics.areEqual(this.contentUrl, shareData.contentUrl) || !Intrinsics.areEqual(this.imageUrl, shareData.imageUrl) || !Intrinsics.areEqual(this.twitter, shareData.twitter)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        /**
         * Multiply-by-31 hash in field order, with null fields counting 0. Example: title "a" and
         * everything else null gives 97 * 31^4 = 89,581,537.
         */
        @Override
        public int hashCode() {
            String title = this.title;
            int twitterHash = 0;
            int hashCode = (title != null ? title.hashCode() : 0) * 31;
            String description = this.description;
            int hashCode2 = (hashCode + (description != null ? description.hashCode() : 0)) * 31;
            String contentUrl = this.contentUrl;
            int hashCode3 = (hashCode2 + (contentUrl != null ? contentUrl.hashCode() : 0)) * 31;
            String imageUrl = this.imageUrl;
            int hashCode4 = (hashCode3 + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31;
            String twitter = this.twitter;
            if (twitter != null) {
                twitterHash = twitter.hashCode();
            }
            return hashCode4 + twitterHash;
        }

        /**
         * Output has the form ShareData(title=..., description=..., contentUrl=..., imageUrl=...,
         * twitter=...), with null fields printed as null.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ShareData(title=");
            sb.append(this.title);
            sb.append(", description=");
            sb.append(this.description);
            sb.append(", contentUrl=");
            sb.append(this.contentUrl);
            sb.append(", imageUrl=");
            sb.append(this.imageUrl);
            sb.append(", twitter=");
            sb.append(this.twitter);
            sb.append(")");
            return sb.toString();
        }
    }

    void cancel();

}
