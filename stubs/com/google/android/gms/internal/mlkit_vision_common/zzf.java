// Stand-in for ML Kit's internal class com.google.android.gms.internal.mlkit_vision_common.zzf
// (obfuscated, not a public API): the index check (checkPositionIndex) the list iterator calls.
package com.google.android.gms.internal.mlkit_vision_common;

public final class zzf {
    public static int zzb(int index, int size, String desc) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(desc + " (" + index + ") must be in 0.." + size);
        }
        return index;
    }
}
