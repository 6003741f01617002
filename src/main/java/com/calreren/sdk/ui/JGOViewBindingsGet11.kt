/*
 * Binds a form text field box onto a text view target. Each bindAttributes call passes the binder
 * a set of attribute keys and a lambda; the lambda reads the box's current values and pushes the
 * result into one setter on the layout. String attributes are turned into enum values by exact,
 * case-sensitive matches, with a default for null or unknown strings. The foreground color and
 * font lambdas pass an empty expression context to the box's resolvers.
 */
package com.calreren.sdk.ui

import app.box.form.FormTextFieldBox
import app.box.layout.KeyboardDescription
import app.box.layout.PlaceholderDescription
import app.data.convert.Color2
import app.data.convert.Colors
import app.ui2.TextViewInterface
import app.sdk.core.ui.ViewBinder
import com.calreren.sdk.box.params.JGOFormTextAttributes
import com.calreren.sdk.box.params.JGONodeAttributeKey.*
import com.calreren.sdk.parsers.JGOExpressionContext

/**
 * The blocks are independent of each other: each reads only the box and writes only its own
 * setter, so they can be registered in any order.
 */
internal val JGOViewBindingsGet11: (ViewBinder<FormTextFieldBox, TextViewInterface>) -> Unit = { binder ->
         binder.bindAttributes(arrayOf(BOX_FG_COLOR)) { receiver ->
             receiver.layout.setTextColor2(receiver.box.resolveForegroundColor(JGOExpressionContext.EMPTY) ?: Colors.defaultColor)
         }
         binder.bindAttributes(arrayOf(FORMFIELDBOX_CURRENTVALUE)) { receiver ->
             receiver.layout.setCurrentValue(receiver.box.currentValueAttr.value().orEmpty())
         }
         binder.bindAttributes(arrayOf(FORMFIELDBOX_INVALID)) { receiver ->
             receiver.layout.setInvalid(receiver.box.invalidAttr.value())
         }
         binder.bindAttributes(arrayOf(FORMFIELDBOX_TEXT_CAPITALIZATION, FORMFIELDBOX_TEXT_KEYBOARD, FORMFIELDBOX_TEXT_ISPASSWORD)) { receiver ->
             val textParams = receiver.box.textAttributes
             // Four text attributes are read each time, and all of them are rebuilt into one
             // description. For example, a keyboard value of "decimal", or of "Email" in the wrong
             // case, does not match any branch and falls back to KEYBOARDTYPE_DEFAULT. A null
             // password value is passed through as it is.
             receiver.layout.setKeyboardDescription(KeyboardDescription(
                 keyboard = when(textParams.keyboard.value()) {
                     "number" -> JGOFormTextAttributes.KeyboardType.KEYBOARDTYPE_NUMBER
                     "email" -> JGOFormTextAttributes.KeyboardType.KEYBOARDTYPE_EMAIL
                     "phone" -> JGOFormTextAttributes.KeyboardType.KEYBOARDTYPE_PHONE
                     else -> JGOFormTextAttributes.KeyboardType.KEYBOARDTYPE_DEFAULT
                 },
                 capitalization = when(textParams.capitalization.value()) {
                     "first" -> JGOFormTextAttributes.Capitalization.CAPITALIZATION_FIRST
                     "all" -> JGOFormTextAttributes.Capitalization.CAPITALIZATION_ALL
                     else -> JGOFormTextAttributes.Capitalization.CAPITALIZATION_NONE
                 },
                 contentType = when(textParams.contentType.value()) {
                     "username" -> JGOFormTextAttributes.ContentType.USERNAME
                     "currentPassword" -> JGOFormTextAttributes.ContentType.CURRENT_PASSWORD
                     "name" -> JGOFormTextAttributes.ContentType.NAME
                     "email" -> JGOFormTextAttributes.ContentType.EMAIL
                     "phone" -> JGOFormTextAttributes.ContentType.PHONE
                     "familyName" -> JGOFormTextAttributes.ContentType.FAMILY_NAME
                     "givenName" -> JGOFormTextAttributes.ContentType.GIVEN_NAME
                     "postalCode" -> JGOFormTextAttributes.ContentType.POSTAL_CODE
                     else -> JGOFormTextAttributes.ContentType.NONE
                 },
                 enableSecureTextEntry = textParams.password.value()
             ))
         }
         binder.bindAttributes(arrayOf(FORMFIELDBOX_TEXT_PLACEHOLDER, FORMFIELDBOX_TEXT_PLACEHOLDER_COLOR)) { receiver ->
             val textParams = receiver.box.textAttributes
             // A null or blank placeholder, such as "   ", makes setPlaceholder receive null.
             // Otherwise the placeholder color is parsed, and "#a9a9a9" is used when Color2.parse
             // returns null.
             receiver.layout.setPlaceholder(
                 textParams.placeholder.value()?.takeUnless { it.isBlank() }
                     ?.let { PlaceholderDescription(it, Color2.parse(textParams.placeholderColor.value()) ?: Color2("#a9a9a9")) }
             )
         }
         binder.bindAttributes(arrayOf(
             FONT_FAMILY, FONT_SIZE, FONT_STYLE, FONT_WEIGHT
         )) { receiver ->
             receiver.layout.setFont(receiver.box.formAttributes.toFontParams(JGOExpressionContext.EMPTY))
         }
}
