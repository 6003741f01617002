/*
 * Wraps a server colour string and converts it on demand through Android's Color. parse validates
 * the string with Color.parseColor before wrapping it, argb parses the stored string again on each
 * access, and withOpacity builds a new "#AARRGGBB" string.
 */
package app.data.convert

import android.graphics.Color
import java.util.Locale
import kotlin.math.roundToInt

/**
 * A colour as the server writes it: "#RRGGBB", "#AARRGGBB" or a colour name.
 */
data class Color2(val hex: String) {
    /** The colour as an ARGB int. */
    val argb: Int get() = Color.parseColor(hex)

    /** The colour as the server wrote it. */
    val value: String get() = hex

    /** The colour with its alpha scaled by [opacity] (0 transparent to 1 as it is). */
    fun withOpacity(opacity: Double): Color2 {
        // Opacity is clamped to 0..1 first. For example, "#80FF0000" at opacity 0.5 gives alpha
        // 128 × 0.5 = 64, which is written as "#40FF0000".
        val alpha = (Color.alpha(argb) * opacity.coerceIn(0.0, 1.0)).roundToInt()
        // Masking with 0xFFFFFF keeps the colour's RGB bytes and replaces only the alpha byte.
        return Color2("#%08X".format(Locale.ROOT, (alpha shl 24) or (argb and 0xFFFFFF)))
    }

    /** Relative luminance, 0 for black to 1 for white. */
    fun luminance(): Float = Color.luminance(argb)

    companion object {
        /** The colour written in [value], or null when it is null or not a colour. */
        fun parse(value: String?): Color2? {
            if (value == null) return null
            return try {
                // The int is parsed only so that a non-colour is rejected through
                // IllegalArgumentException; the trimmed string, not the int, is what gets kept.
                Color.parseColor(value.trim())
                Color2(value.trim())
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        /** Same as [parse]: the name the root renderer uses. */
        fun parseOrNull(value: String?): Color2? = parse(value)

        /** The colour an attribute value names, or null when it is not a colour string. */
        fun fromValue(value: Any?): Color2? = parse(value as? String)
    }
}
