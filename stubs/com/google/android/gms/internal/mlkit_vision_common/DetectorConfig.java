// Stand-in for ML Kit's internal class com.google.android.gms.internal.mlkit_vision_common.DetectorConfig
// (obfuscated, not a public API): a detector's logging config (Context, options).
package com.google.android.gms.internal.mlkit_vision_common;

import android.content.Context;

public class DetectorConfig {
    public final Context context;
    public final DetectorOptions options;

    public DetectorConfig(Context context, DetectorOptions options) {
        this.context = context;
        this.options = options;
    }
}
