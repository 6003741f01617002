/*
 * Holds one form's id and its registered fields, keyed by field id. FormFieldBox fills and empties
 * the map as fields are built and destroyed.
 */
package app.box.form;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FormState {
    public static final Companion Companion = new Companion(null);
    public final String formId;
    /**
     * Holds at most one box per field id. A new box with the same id replaces the old one.
     */
    public final HashMap<String, FormFieldBox> fields;

    public FormState(String str) {
        Intrinsics.checkNotNullParameter(str, "formId");
        this.formId = str;
        this.fields = new HashMap<>();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
