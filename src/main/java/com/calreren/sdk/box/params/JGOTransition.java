/*
 * Lists the kinds of screen transition, maps text names to them and gives the opposite direction
 * of each. fromString parses a name through a fixed alias table filled once in the static
 * initializer. Null, blank or unknown input falls back to TT_NONE. reverse pairs each directional
 * kind with its mirror, while TT_NONE and TT_FADE map to themselves. TransitionPair is a small
 * value holder for an outgoing and an incoming animation of any type.
 */
package com.calreren.sdk.box.params;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

public enum JGOTransition {
    TT_NONE,
    TT_FADE,
    TT_SLIDE_LEFT,
    TT_SLIDE_RIGHT,
    TT_SLIDE_UP,
    TT_SLIDE_DOWN,
    TT_FLIP_LEFT,
    TT_FLIP_RIGHT,
    TT_FLIP_UP,
    TT_FLIP_DOWN;

    public static final Companion Companion = new Companion();
    /**
     * Keys are matched exactly and case-sensitively. Slide names accept both snake_case and
     * camelCase, flips accept only snake_case, and there is no key for TT_NONE, which fromString
     * reaches by default.
     */
    private static final Map<String, JGOTransition> mTransitionMappings = new LinkedHashMap<>();

    static {
        mTransitionMappings.put("fade", TT_FADE);
        mTransitionMappings.put("slide_left", TT_SLIDE_LEFT);
        mTransitionMappings.put("slideLeft", TT_SLIDE_LEFT);
        mTransitionMappings.put("slide_right", TT_SLIDE_RIGHT);
        mTransitionMappings.put("slideRight", TT_SLIDE_RIGHT);
        mTransitionMappings.put("slide_up", TT_SLIDE_UP);
        mTransitionMappings.put("slideUp", TT_SLIDE_UP);
        mTransitionMappings.put("slide_down", TT_SLIDE_DOWN);
        mTransitionMappings.put("slideDown", TT_SLIDE_DOWN);
        mTransitionMappings.put("flip_down", TT_FLIP_DOWN);
        mTransitionMappings.put("flip_left", TT_FLIP_LEFT);
        mTransitionMappings.put("flip_right", TT_FLIP_RIGHT);
        mTransitionMappings.put("flip_up", TT_FLIP_UP);
    }

    /**
     * Gives the mirror transition, e.g. TT_SLIDE_LEFT becomes TT_SLIDE_RIGHT and back again, so
     * applying reverse twice returns the original.
     */
    public final JGOTransition reverse() {
        switch (this) {
            case TT_NONE:
                return TT_NONE;
            case TT_FADE:
                return TT_FADE;
            case TT_SLIDE_LEFT:
                return TT_SLIDE_RIGHT;
            case TT_SLIDE_RIGHT:
                return TT_SLIDE_LEFT;
            case TT_SLIDE_UP:
                return TT_SLIDE_DOWN;
            case TT_SLIDE_DOWN:
                return TT_SLIDE_UP;
            case TT_FLIP_LEFT:
                return TT_FLIP_RIGHT;
            case TT_FLIP_RIGHT:
                return TT_FLIP_LEFT;
            case TT_FLIP_UP:
                return TT_FLIP_DOWN;
            case TT_FLIP_DOWN:
                return TT_FLIP_UP;
            default:
                // Unreachable while every constant has a case; a new constant added without a case
                // would throw here.
                throw new NoWhenBranchMatchedException();
        }
    }

    // Pair of outgoing and incoming animations
    public static final class TransitionPair<T> {
        public final T outAnim;
        public final T inAnim;

        public TransitionPair(T outAnim, T inAnim) {
            this.outAnim = outAnim;
            this.inAnim = inAnim;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // Only the two held values are compared, so pairs with different type arguments but
            // equal contents are equal.
            if (!(other instanceof TransitionPair)) return false;

            TransitionPair<?> pair = (TransitionPair<?>) other;
            if (!Objects.equals(outAnim, pair.outAnim)) return false;
            if (!Objects.equals(inAnim, pair.inAnim)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Null members count as 0, which matches the null-tolerant Objects.equals checks so
            // that equal pairs hash alike.
            int result = outAnim != null ? outAnim.hashCode() : 0;
            result = 31 * result + (inAnim != null ? inAnim.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Pair(outAnim=" + outAnim + ", inAnim=" + inAnim + ")";
        }
    }

    /** The transition a name stands for (static for Kotlin callers). */
    public static JGOTransition fromString(String string) {
        return Companion.fromString(string);
    }

    public static final class Companion {
        private Companion() {}

        public final JGOTransition fromString(String string) {
            JGOTransition transition;
            // Null, empty or whitespace-only input gives TT_NONE without consulting the table.
            if (string == null || StringsKt.isBlank(string)) {
                transition = TT_NONE;
            } else {
                // Strip surrounding double quotes
                if (string.length() >= 2 && string.startsWith("\"") && string.endsWith("\"")) {
                    // For example, fade wrapped in double quotes becomes fade and yields TT_FADE;
                    // the length check keeps a lone quote character from being cut.
                    string = string.substring(1, string.length() - 1);
                }
                // Only one layer of quotes is removed and nothing is trimmed or lower-cased, so "
                // fade" or "Fade" miss the table and fall to TT_NONE.
                transition = mTransitionMappings.get(string);
                if (transition == null) {
                    transition = TT_NONE;
                }
            }
            return transition;
        }
    }
}
