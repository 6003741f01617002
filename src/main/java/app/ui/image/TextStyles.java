/*
 * Turns a box's font and text parameters into TextView settings, scaling sizes through the
 * DisplayScale. applyTextParams runs applyFont first, so the letter spacing it works out is
 * relative to the text size just set.
 */
package app.ui.image;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.calreren.sdk.box.JGOTextBox;
import com.calreren.sdk.box.params.JGOFontParams;

import androidx.core.text.HtmlCompat;

import app.ui.DisplayScale;

/**
 * Applies a box's font and text parameters to an Android text view: typeface, size in layout
 * units, small caps, alignment, decoration, letter spacing and line height.
 */
final class TextStyles {
    private TextStyles() {
    }

    static void applyFont(TextView view, JGOFontParams font, DisplayScale viewport) {
        boolean bold = font.fontWeight == JGOFontParams.FontWeight.FONT_WEIGHT_BOLD;
        boolean italic = font.fontStyle != null && font.fontStyle != JGOFontParams.FontStyle.FONT_STYLE_NORMAL;
        // Only the bold weight counts as bold, and any non-null style other than normal counts as
        // italic, so bold plus italic gives BOLD_ITALIC.
        int style = bold ? (italic ? Typeface.BOLD_ITALIC : Typeface.BOLD) : (italic ? Typeface.ITALIC : Typeface.NORMAL);
        String family = font.fontFamily;
        // A missing or empty family uses the default typeface; the style is then applied on top of
        // the base.
        Typeface base = (family == null || family.isEmpty()) ? Typeface.DEFAULT : Typeface.create(family, Typeface.NORMAL);
        view.setTypeface(Typeface.create(base, style));
        // A size of zero or less keeps the view's current text size.
        if (font.textSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewport.dimenToPixels(font.textSize));
        }
        // smcp is the OpenType small-caps feature; null clears any feature set before.
        view.setFontFeatureSettings(font.fontVariant == JGOFontParams.FontVariant.FONT_VARIANT_SMALLCAPS ? "smcp" : null);
    }

    static void applyTextParams(TextView view, JGOTextBox.TextParams params, DisplayScale viewport) {
        applyFont(view, params.getFont(), viewport);
        String text = params.getText();
        if (params.isHtml()) {
            view.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            view.setText(text);
        }

        int horizontal;
        switch (params.getAlign()) {
            case RIGHT:
                horizontal = Gravity.RIGHT;
                break;
            case CENTER:
                horizontal = Gravity.CENTER_HORIZONTAL;
                break;
            default:
                horizontal = Gravity.LEFT;
                break;
        }
        // Text always starts at the top; only the horizontal part follows the box.
        view.setGravity(horizontal | Gravity.TOP);

        // Underline and strike-through are cleared first, so an old decoration does not survive a
        // change to none.
        int flags = view.getPaintFlags() & ~(Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        switch (params.getDecoration()) {
            case UNDERLINE:
                flags |= Paint.UNDERLINE_TEXT_FLAG;
                break;
            case LINE_THROUGH:
                flags |= Paint.STRIKE_THRU_TEXT_FLAG;
                break;
            default:
                // Android text has no overline; it is drawn plain.
                break;
        }
        view.setPaintFlags(flags);

        // Letter spacing comes in layout units; Android wants it in ems of the text size.
        float textSize = view.getTextSize();
        // Spacing is rounded to whole layout units before conversion. If it converts to 6 px and
        // the text is 24 px, letter spacing is 0.25 em; a zero text size gives none.
        float spacingPx = viewport.dimenToPixels((int) Math.round(params.getLetterSpacing()));
        view.setLetterSpacing(textSize > 0 ? spacingPx / textSize : 0f);
        // Line height is a multiple of the font's own line height (1.0 by default).
        double lineHeight = params.getLineHeight();
        view.setLineSpacing(0f, lineHeight > 0 ? (float) lineHeight : 1f);
    }
}
