// Stand-in for ML Kit's internal class com.google.android.gms.internal.mlkit_vision_text.zzcm
// (obfuscated, not a public API): an unmodifiable iterator.
package com.google.android.gms.internal.mlkit_vision_text;

public abstract class zzcm<E> implements java.util.Iterator<E> {
}
