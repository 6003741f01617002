// Stand-in for ML Kit's internal class com.google.android.gms.internal.mlkit_vision_common.VisionDetector
// (obfuscated, not a public API): a vision library's per-detector logger.
package com.google.android.gms.internal.mlkit_vision_common;

import android.content.Context;

import app.mlkit.common.SharedComponent;

public class VisionDetector {
    public final Context context;
    public final SharedComponent shared;
    public final DetectorConfig config;
    public final String name;

    public VisionDetector(Context context, SharedComponent shared, DetectorConfig config, String name) {
        this.context = context;
        this.shared = shared;
        this.config = config;
        this.name = name;
    }
}
