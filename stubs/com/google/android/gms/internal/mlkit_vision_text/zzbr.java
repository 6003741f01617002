// Stand-in for ML Kit's internal class com.google.android.gms.internal.mlkit_vision_text.zzbr
// (obfuscated, not a public API): a transformed list whose field zzb is the element function.
package com.google.android.gms.internal.mlkit_vision_text;

public class zzbr {
    public Function zzb;

    /** The element function (zza applies it). */
    public interface Function {
        Object zza(Object obj);
    }
}
