// Stand-in for ML Kit's internal class com.google.android.gms.internal.mlkit_vision_text.zzhr
// (obfuscated, not a public API): a value type the encoders only cast to.
package com.google.android.gms.internal.mlkit_vision_text;

public final class zzhr {
}
