/*
 * Lists the ways an image can be fitted into its box, with a companion parser from the text form.
 */
package com.calreren.sdk.box;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.StringsKt;

public enum JGOImageSize {
    IMAGESIZE_NATURAL,
    IMAGESIZE_COVER,
    IMAGESIZE_CONTAIN,
    IMAGESIZE_STRETCH;

    /**
     * A companion class
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Parses a value, defaulting to natural
         */
        public final JGOImageSize parse(String value) {
            // Matching ignores case, so "COVER" gives IMAGESIZE_COVER, while null, empty and
            // unknown text such as "fill" all give IMAGESIZE_NATURAL.
            return (value == null || value.length() == 0 ? IMAGESIZE_NATURAL
                                : StringsKt.equals(value, "cover", true) ? IMAGESIZE_COVER
                                : StringsKt.equals(value, "contain", true) ? IMAGESIZE_CONTAIN
                                : StringsKt.equals(value, "stretch", true) ? IMAGESIZE_STRETCH
                                : IMAGESIZE_NATURAL);
        }
    }

    public static final Companion Companion = new Companion(null);
}
