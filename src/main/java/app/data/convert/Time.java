/*
 * Immutable time-of-day value made of hour, minute, second and millisecond, with field-wise
 * equality and hashing, plus a shared NOON constant built when the class loads.
 */
package app.data.convert;

public final class Time {
    public static final Companion Companion;

    public static final Time NOON;

    public final int hour;

    public final int minute;

    public final int second;

    public final int millisecond;

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    static {
        Companion = new Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);
        NOON = new Time(12, 0, 0, 0);
    }

    /**
     * Values are stored as given with no range check, so Time(25, 70, 0, 0) is accepted.
     */
    public Time(int hour2, int minute2, int second2, int millisecond2) {
        this.hour = hour2;
        this.minute = minute2;
        this.second = second2;
        this.millisecond = millisecond2;
    }

    @Override
    public java.lang.String toString() {
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        // The text starts with the label JGOTime, not Time.
        java.lang.StringBuilder append = sb.append((java.lang.CharSequence) "JGOTime(hour=").append(this.hour).append((java.lang.CharSequence) ", minute=").append(this.minute).append((java.lang.CharSequence) ", second=").append(this.second);
        return append.append((java.lang.CharSequence) ", millisecond=").append(this.millisecond).append(')').toString();
    }

    @Override
    public int hashCode() {
        // An Integer hashes to its own int value, so NOON hashes to ((12*31+0)*31+0)*31+0 =
        // 357492, and any two equal times hash alike.
        return (((((java.lang.Integer.valueOf(this.hour).hashCode() * 31) + java.lang.Integer.valueOf(this.minute).hashCode()) * 31) + java.lang.Integer.valueOf(this.second).hashCode()) * 31) + java.lang.Integer.valueOf(this.millisecond).hashCode();
    }

    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Time)) {
            return false;
        }
        Time time = (Time) other;
        // Two times are equal only when all four fields match, which are the same fields the hash
        // uses.
        return this.hour == time.hour && this.minute == time.minute && this.second == time.second && this.millisecond == time.millisecond;
    }
}
