package app.ui

import app.platform.AndroidDisplay
import kotlin.math.roundToInt

/**
 * Converts between the layout units of scenes (dimensions, density-independent) and screen pixels
 * with the display's current density, including a calibrated override.
 */
class DisplayScale(@JvmField val display: AndroidDisplay) {
    /** A box dimension (size, position, corner radius, border width) in pixels. */
    fun dimenToPixels(dimen: Int): Int = display.toPixels(dimen)

    /**
     * A margin or padding in pixels. These may be negative (margins are shifted by the border
     * widths), so the value is rounded to the nearest pixel on either side of zero.
     */
    fun sizeToPixels(size: Int): Int = (size * display.density).roundToInt()

    /** A pixel length in whole layout units, rounded half up. */
    fun pixelsToDimen(pixels: Float): Int = display.toDp(pixels)

    /** A pixel length in layout units, unrounded. */
    fun pixelsToScale(pixels: Float): Float = pixels / display.density
}
