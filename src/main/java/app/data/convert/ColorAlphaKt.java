/*
 * Scales the alpha of a colour by a factor, taking the colour from color when present and from
 * input otherwise.
 */
package app.data.convert;

import android.graphics.Color;

public final class ColorAlphaKt {

    public static final int withAlpha(Color2 color, int input, double alpha) {

        int it = input;
        if ( color != null )
        {
            it = color.getArgb();
        }
        // Alpha 200 with factor 0.5 gives 100, and 0.3 of 255 gives 76 after truncation; factor
        // 2.0 gives 400.
        double scaledAlpha = ((double) Color.alpha(it)) * alpha;

        // an out of range alpha leaves the color unchanged
        try {
            return androidx.core.graphics.ColorUtils.setAlphaComponent(it, (int) scaledAlpha);
        } catch (IllegalArgumentException e) {
            return it;
        }
    }
}
