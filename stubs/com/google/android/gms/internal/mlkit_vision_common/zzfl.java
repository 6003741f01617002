// Stand-in for ML Kit's internal class com.google.android.gms.internal.mlkit_vision_common.zzfl
// (obfuscated, not a public API): the image-stats value with its seven getters (durationMs, imageSource,
// imageFormat, imageByteSize, imageWidth, imageHeight, rotationDegrees).
package com.google.android.gms.internal.mlkit_vision_common;

public final class zzfl {
    private final Long durationMs;
    private final Object imageSource;
    private final Object imageFormat;
    private final Integer imageByteSize;
    private final Integer imageWidth;
    private final Integer imageHeight;
    private final Integer rotationDegrees;

    public zzfl(Long durationMs, Object imageSource, Object imageFormat, Integer imageByteSize,
            Integer imageWidth, Integer imageHeight, Integer rotationDegrees) {
        this.durationMs = durationMs;
        this.imageSource = imageSource;
        this.imageFormat = imageFormat;
        this.imageByteSize = imageByteSize;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.rotationDegrees = rotationDegrees;
    }

    public Long zza() {
        return durationMs;
    }

    public Object zzb() {
        return imageSource;
    }

    public Object zzc() {
        return imageFormat;
    }

    public Integer zzd() {
        return imageByteSize;
    }

    public Integer zze() {
        return imageWidth;
    }

    public Integer zzf() {
        return imageHeight;
    }

    public Integer zzg() {
        return rotationDegrees;
    }
}
