/*
 * Scales only the alpha byte of a colour by a clamped opacity, leaving the red, green and blue
 * bytes unchanged.
 */
package app.util;

import app.data.convert.Color2;

/**
 * Colour arithmetic for drawing: a colour with its alpha scaled by an opacity.
 */
public final class ColorScale {
    private ColorScale() {
    }

    /**
     * The colour as ARGB with its alpha multiplied by opacity (0..1); a null colour gives the
     * fallback.
     */
    public static int scale(Color2 color, int fallback, double opacity) {
        if (color == null) {
            return fallback;
        }
        int argb = color.getArgb();
        // Out-of-range opacities clamp: 1.7 acts as 1 and -0.3 acts as 0.
        double clamped = Math.max(0.0, Math.min(1.0, opacity));
        // The unsigned shift reads the alpha correctly even when the int is negative. For example,
        // 0xFF336699 at opacity 0.5 gives round(127.5) = 128, so the result is 0x80336699.
        int alpha = (int) Math.round(((argb >>> 24) & 0xff) * clamped);
        return (alpha << 24) | (argb & 0x00ffffff);
    }
}
