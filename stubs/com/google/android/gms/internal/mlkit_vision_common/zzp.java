// Stand-in for ML Kit's internal class com.google.android.gms.internal.mlkit_vision_common.zzp
// (obfuscated, not a public API): an immutable list (size, get).
package com.google.android.gms.internal.mlkit_vision_common;

public abstract class zzp<E> extends java.util.AbstractList<E> {
}
