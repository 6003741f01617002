// Stand-in for ML Kit's internal class com.google.android.gms.internal.mlkit_common.zzg
// (obfuscated, not a public API): a class whose static field the files read.
package com.google.android.gms.internal.mlkit_common;

public final class zzg {
    public static final int zza = 0;
}
