/*
 * A value holding the splash screen's status bar theme and the progress bar's foreground and
 * background colors, a SplashState whose equality, hash and text form are built from these three
 * fields alone.
 */
package app.ui2;

import app.data.convert.Color2;
import com.calreren.sdk.ui.StatusBarTheme;
import java.util.Objects;

public final class JGOSplash extends SplashState {
    public final StatusBarTheme statusBarTheme;
    public final Color2 progressBarColor;
    public final Color2 progressBarBackground;

    public JGOSplash(StatusBarTheme statusBarTheme, Color2 progressBarColor, Color2 progressBarBackground) {
        super();
        this.statusBarTheme = statusBarTheme;
        this.progressBarColor = progressBarColor;
        this.progressBarBackground = progressBarBackground;
    }

    /**
     * Two splashes are equal when all three fields match by Objects.equals; being the same
     * instance is checked first.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof JGOSplash) {
                JGOSplash other = (JGOSplash) o;
                if (Objects.equals(statusBarTheme, other.statusBarTheme)
                        && Objects.equals(progressBarColor, other.progressBarColor)
                        && Objects.equals(progressBarBackground, other.progressBarBackground)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three hashes with 31 in field order, null as 0: hashes 1, 2 and 3 give (1 * 31
        // + 2) * 31 + 3 = 1026.
        int result = Objects.hashCode(statusBarTheme) * 31;
        result = (result + Objects.hashCode(progressBarColor)) * 31;
        return result + Objects.hashCode(progressBarBackground);
    }

    @Override
    public String toString() {
        return "JGOSplash(statusBarTheme=" + statusBarTheme + ", progressBarColor=" + progressBarColor
                + ", progressBarBackground=" + progressBarBackground + ")";
    }
}
