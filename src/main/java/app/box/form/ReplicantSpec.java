/*
 * Value describing one replicated copy: its position index, bound data, top and left strings, and
 * the box placed before it. Equality and hashing cover all five fields.
 */
package app.box.form;

import com.calreren.sdk.box.JGOBox;
import kotlin.jvm.internal.Intrinsics;

public final class ReplicantSpec {
    public final int index;
    public final Object data;
    public final String top;
    public final String left;
    public final JGOBox prevSibling;

    public ReplicantSpec(int index, Object data, String top, String left, JGOBox prevSibling) {
        this.index = index;
        this.data = data;
        this.top = top;
        this.left = left;
        this.prevSibling = prevSibling;
    }

    @Override
    public String toString() {
        return "JGOReplicantSpec(index=" + index + ", data=" + data + ", top=" + top + ", left=" + left + ", prevSibling=" + prevSibling + ")";
    }

    @Override
    public int hashCode() {
        // The index is the starting hash, and each later field is folded in with multiplier 31,
        // null counting as 0. Example: index 2 with every other field null gives 62, 1922, 59582,
        // then 1847042.
        int m = index;
        m = 31 * m + (data != null ? data.hashCode() : 0);
        m = 31 * m + (top != null ? top.hashCode() : 0);
        m = 31 * m + (left != null ? left.hashCode() : 0);
        m = 31 * m + (prevSibling != null ? prevSibling.hashCode() : 0);
        return m;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReplicantSpec)) return false;
        ReplicantSpec s = (ReplicantSpec)other;
        // The index is compared first as a plain int. The remaining fields use null-safe equals,
        // and the first mismatch returns false.
        if (index != s.index) return false;
        if (!Intrinsics.areEqual(data, s.data)) return false;
        if (!Intrinsics.areEqual(top, s.top)) return false;
        if (!Intrinsics.areEqual(left, s.left)) return false;
        if (!Intrinsics.areEqual(prevSibling, s.prevSibling)) return false;
        return true;
    }
}
