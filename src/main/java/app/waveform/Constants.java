/*
 * Declares no constants of its own and holds only an empty companion instance.
 */
package app.waveform;

public final class Constants {
    public static final ConstantsCompanion Companion = new ConstantsCompanion(null);

    public static final class ConstantsCompanion {
        public ConstantsCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {}
    }
}
