/*
 * Measures text in dp with the same TextPaint and StaticLayout Android would draw it with, then
 * converts the pixel results back through the display. paint turns the font params into typeface,
 * size and small caps, scaled by the current context's font scale. One measure returns a single
 * line's height; the other wraps the text and lays it out. attach and refresh swap the context
 * every later measurement reads.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import app.box.form.Size
import app.platform.AndroidDisplay
import com.calreren.sdk.box.JGOTextBox
import com.calreren.sdk.box.params.JGOFontParams
import com.calreren.sdk.infra.JGOAndroidActivityInteractor
import kotlin.math.ceil

/**
 * Measures text with Android's own text layout, in dp as the boxes lay out. Sizes follow the
 * context attached last (the main activity, once its display metrics are known), so the font scale
 * the user chose counts; before that the current main activity or the application is used.
 */
class NativeTextMeasurer(
    private val activityInteractor: JGOAndroidActivityInteractor,
    private val display: AndroidDisplay,
) : TextMeasurer {
    /**
     * Volatile, so a measurement on another thread sees the activity attached last.
     */
    @Volatile
    private var attached: Context? = null

    fun attach(activity: Activity) {
        attached = activity
    }

    /** After a configuration change: measures with the activity's new metrics from now on. */
    fun refresh(activity: Activity) {
        attach(activity)
    }

    private val context: Context
        get() = attached ?: activityInteractor.activityContext ?: display.appContext

    /** The height of one line in the font; the width is the widest the line may be. */
    override fun measure(font: JGOFontParams, maxWidth: Int): Size {
        val paint = paint(font)
        val metrics = paint.fontMetricsInt
        // Top to bottom spans the font's tallest and deepest glyphs; the width passes through
        // unchanged.
        val lineHeight = metrics.bottom - metrics.top
        return Size(maxWidth, display.toDp(lineHeight))
    }

    /** The size the text takes when wrapped at maxWidth (dp); 0 or less means no wrapping. */
    override fun measure(text: JGOTextBox.TextParams, maxWidth: Int): Size {
        val paint = paint(text.font)
        if (text.letterSpacing != 0.0) {
            // Paint takes letter spacing in ems, so the spacing is divided by the text size: 2 at
            // size 16 gives 0.125. A size of 0 counts as 1.
            paint.letterSpacing = (text.letterSpacing / text.font.textSize.coerceAtLeast(1)).toFloat()
        }
        val content: CharSequence = if (text.isHtml) {
            if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(text.text, Html.FROM_HTML_MODE_LEGACY)
            else @Suppress("DEPRECATION") Html.fromHtml(text.text)
        } else {
            text.text
        }
        val desired = ceil(Layout.getDesiredWidth(content, paint)).toInt()
        // Wraps at the narrower of the unwrapped text and the limit: 300 px of text under a 100 dp
        // limit at density 2 wraps at 200 px. Short text is not padded out to the limit.
        val widthPx = if (maxWidth > 0) minOf(desired, display.toPixels(maxWidth)) else desired
        val alignment = when (text.align) {
            JGOTextBox.TextAlign.CENTER -> Layout.Alignment.ALIGN_CENTER
            JGOTextBox.TextAlign.RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_NORMAL
        }
        // A positive lineHeight multiplies the line spacing; 0 or less keeps single spacing.
        val spacingMult = if (text.lineHeight > 0) text.lineHeight.toFloat() else 1f
        // Empty text has a desired width of 0, so the layout width is kept at least 1 pixel.
        val layout = StaticLayout.Builder.obtain(content, 0, content.length, paint, widthPx.coerceAtLeast(1))
            .setAlignment(alignment)
            .setLineSpacing(0f, spacingMult)
            .setIncludePad(false)
            .build()
        var width = 0f
        for (line in 0 until layout.lineCount) {
            // Reports the widest line, not the wrap width, so wrapped text that stops short of the
            // limit measures its true width.
            width = maxOf(width, layout.getLineWidth(line))
        }
        return Size(display.toDp(ceil(width).toInt()), display.toDp(layout.height))
    }

    private fun paint(font: JGOFontParams): TextPaint {
        val metrics = context.resources.displayMetrics
        val fontScale = context.resources.configuration.fontScale
        val style = when {
            font.fontWeight == JGOFontParams.FontWeight.FONT_WEIGHT_BOLD &&
                font.fontStyle != JGOFontParams.FontStyle.FONT_STYLE_NORMAL -> Typeface.BOLD_ITALIC
            font.fontWeight == JGOFontParams.FontWeight.FONT_WEIGHT_BOLD -> Typeface.BOLD
            font.fontStyle != JGOFontParams.FontStyle.FONT_STYLE_NORMAL -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        return TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.create(font.fontFamily, style)
            // Text size is in dp: 14 at density 2 with a 1.15 font scale gives 32.2 px.
            textSize = font.textSize * display.density * fontScale
            if (font.fontVariant == JGOFontParams.FontVariant.FONT_VARIANT_SMALLCAPS) {
                fontFeatureSettings = "smcp"
            }
            density = metrics.density
        }
    }
}
