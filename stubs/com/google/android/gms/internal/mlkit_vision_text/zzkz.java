// Stand-in for ML Kit's internal class com.google.android.gms.internal.mlkit_vision_text.zzkz
// (obfuscated, not a public API): the usage logger of one ML Kit library, which the text
// recognizer is given. Nothing is logged here; the stand-in recognizer keeps no logger.
package com.google.android.gms.internal.mlkit_vision_text;

public final class zzkz {
    private final String libraryName;

    private zzkz(String libraryName) {
        this.libraryName = libraryName;
    }

    /** The logger of the named library. */
    public static zzkz zza(String libraryName) {
        return new zzkz(libraryName);
    }

    public String getLibraryName() {
        return libraryName;
    }
}
