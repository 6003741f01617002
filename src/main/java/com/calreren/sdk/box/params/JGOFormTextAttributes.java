/*
 * Collects the text-entry settings of a form field box, binding each one from the field's model to
 * its parent box when the object is built. For each of six settings, the constructor passes
 * NodeAttributeFactory the box, the model value, the attribute key, a value type and a default. It
 * stores each result in a final field. The three enums give named constants for keyboard,
 * capitalization and content kinds, while the matching attributes are bound as strings.
 */
package com.calreren.sdk.box.params;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.network.models.JGOFormFieldBoxModel;

import app.box.layout.NodeAttributeFactory;
import app.box.layout.ValueType2;

public final class JGOFormTextAttributes {
    public final JGONodeAttribute<String> placeholder;
    public final JGONodeAttribute<String> placeholderColor;
    public final JGONodeAttribute<String> keyboard;
    public final JGONodeAttribute<Boolean> password;
    public final JGONodeAttribute<String> capitalization;
    public final JGONodeAttribute<String> contentType;

    public JGOFormTextAttributes(
        JGOBox parentBox,
        JGOFormFieldBoxModel spec
    ) {
        // Passed null as its default, as are keyboard, capitalization and contentType; only
        // placeholderColor and password get non-null defaults.
        placeholder =
            NodeAttributeFactory.instance.bindAttribute(
                parentBox,
                spec.placeholder,
                JGONodeAttributeKey.FORMFIELDBOX_TEXT_PLACEHOLDER,
                ValueType2.StringType.instance,
                null
            );
        // The default color is given as a hex string, matching the string value type the model
        // value is bound with.
        placeholderColor =
            NodeAttributeFactory.instance.bindAttribute(
                parentBox,
                spec.placeholderColor,
                JGONodeAttributeKey.FORMFIELDBOX_TEXT_PLACEHOLDER_COLOR,
                ValueType2.StringType.instance,
                "0xa9a9a9"
            );
        keyboard =
            NodeAttributeFactory.instance.bindAttribute(
                parentBox,
                spec.keyboard,
                JGONodeAttributeKey.FORMFIELDBOX_TEXT_KEYBOARD,
                ValueType2.StringType.instance,
                null
            );
        // The only boolean attribute: it is bound with ValueType2.falseBoolean and Boolean.FALSE
        // as its default, unlike the string attributes.
        password =
            NodeAttributeFactory.instance.bindAttribute(
                parentBox,
                spec.isPassword,
                JGONodeAttributeKey.FORMFIELDBOX_TEXT_ISPASSWORD,
                ValueType2.falseBoolean,
                Boolean.FALSE
            );
        capitalization =
            NodeAttributeFactory.instance.bindAttribute(
                parentBox,
                spec.capitalization,
                JGONodeAttributeKey.FORMFIELDBOX_TEXT_CAPITALIZATION,
                ValueType2.StringType.instance,
                null
            );
        contentType =
            NodeAttributeFactory.instance.bindAttribute(
                parentBox,
                spec.contentType,
                JGONodeAttributeKey.FORMFIELDBOX_TEXT_CONTENT_TYPE,
                ValueType2.StringType.instance,
                null
            );
    }

    /**
     * The keyboard attribute above holds a String, not one of these constants; the same applies to
     * Capitalization and ContentType.
     */
    public enum KeyboardType {
        KEYBOARDTYPE_DEFAULT, KEYBOARDTYPE_PHONE, KEYBOARDTYPE_NUMBER, KEYBOARDTYPE_EMAIL;

        public static final Companion Companion = new Companion();

        public static final class Companion {
            private Companion() {
            }
        }
    }

    public enum Capitalization {
        CAPITALIZATION_NONE, CAPITALIZATION_FIRST, CAPITALIZATION_ALL;

        public static final Companion Companion = new Companion();

        public static final class Companion {
            private Companion() {
            }
        }
    }

    public enum ContentType {
        USERNAME, CURRENT_PASSWORD, PHONE, POSTAL_CODE, NAME, GIVEN_NAME, FAMILY_NAME, EMAIL, NONE;

        public static final Companion Companion = new Companion();

        public static final class Companion {
            private Companion() {
            }
        }
    }
}
