// Stand-in for ML Kit's internal class com.google.android.gms.internal.mlkit_vision_common.zzk
// (obfuscated, not a public API): an immutable collection builder base.
package com.google.android.gms.internal.mlkit_vision_common;

public abstract class zzk<E> {
}
