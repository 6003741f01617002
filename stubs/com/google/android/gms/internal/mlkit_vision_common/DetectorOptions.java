// Stand-in for ML Kit's internal class com.google.android.gms.internal.mlkit_vision_common.DetectorOptions
// (obfuscated, not a public API): a detector's options (getName).
package com.google.android.gms.internal.mlkit_vision_common;

public class DetectorOptions {
    private final String name;

    public DetectorOptions(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
