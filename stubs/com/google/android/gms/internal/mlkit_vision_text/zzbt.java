// Stand-in for ML Kit's internal class com.google.android.gms.internal.mlkit_vision_text.zzbt
// (obfuscated, not a public API): a second transformed list whose field zzb is the element function.
package com.google.android.gms.internal.mlkit_vision_text;

public class zzbt {
    public zzbr.Function zzb;
}
