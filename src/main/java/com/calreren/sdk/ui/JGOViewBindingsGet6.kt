/*
 * Binds a text box to its target through two setters. One sets the text color. The other sets a
 * single text-parameter object that the box builds from every font and text attribute.
 */
package com.calreren.sdk.ui

import app.data.convert.Colors
import app.ui2.TextBoxInterface
import app.sdk.core.ui.ViewBinder
import com.calreren.sdk.box.JGOTextBox
import com.calreren.sdk.box.params.JGONodeAttributeKey.*
import com.calreren.sdk.parsers.JGOExpressionContext

/**
 * Many keys share the second binding because getTextParams packs them all into one value. A color
 * that resolves to null falls back to Colors.defaultColor.
 */
internal val JGOViewBindingsGet6: (ViewBinder<JGOTextBox, TextBoxInterface>) -> Unit = { binder ->
         binder.bindAttributes(arrayOf(BOX_FG_COLOR)) { receiver ->
             receiver.layout.setTextColor(receiver.box.resolveForegroundColor(JGOExpressionContext.EMPTY) ?: Colors.defaultColor)
         }
         binder.bindAttributes(arrayOf(
             FONT_FAMILY, FONT_SIZE, FONT_STYLE, FONT_WEIGHT, FONT_VARIANT,
             TEXTBOX_TEXT, TEXTBOX_MARKUP_SUPPORT, TEXTBOX_TEXT_MAXLENGTH,
             TEXTBOX_TEXT_TRANSFORM, TEXTBOX_LETTER_SPACING, TEXTBOX_LINE_HEIGHT,
             TEXTBOX_TEXT_ALIGN, TEXTBOX_TEXT_DECORATION
         )) { receiver ->
             receiver.layout.setTextParams(receiver.box.getTextParams(JGOExpressionContext.EMPTY))
         }
}
