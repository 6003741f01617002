// Stand-in for ML Kit's internal class com.google.android.gms.internal.mlkit_vision_common.zzgn
// (obfuscated, not a public API): a value type the encoders only cast to.
package com.google.android.gms.internal.mlkit_vision_common;

public final class zzgn {
}
