// Stand-in for ML Kit's internal class com.google.android.gms.internal.mlkit_common.zzcg
// (obfuscated, not a public API): a value type the encoders only cast to.
package com.google.android.gms.internal.mlkit_common;

public final class zzcg {
}
