/*
 * Value object describing a text field's keyboard: its keyboard type, capitalization, content type
 * and whether input is a password, with equality, hashing and text form over all four fields.
 */
package app.box.layout;

import com.calreren.sdk.box.params.JGOFormTextAttributes;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardDescription {

    public final JGOFormTextAttributes.KeyboardType keyboardType;

    public final JGOFormTextAttributes.Capitalization capitalization;

    public final JGOFormTextAttributes.ContentType contentType;

    public final boolean isPassword;

    /**
     * The three enum-typed arguments must be non-null; a null one throws before any field is set,
     * and the capitalization check reports it as "capitalizationType".
     */
    public KeyboardDescription(JGOFormTextAttributes.KeyboardType keyboardType, JGOFormTextAttributes.Capitalization capitalization, JGOFormTextAttributes.ContentType contentType, boolean isPassword) {
        Intrinsics.checkNotNullParameter(keyboardType, "keyboardType");
        Intrinsics.checkNotNullParameter(capitalization, "capitalizationType");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        this.keyboardType = keyboardType;
        this.capitalization = capitalization;
        this.contentType = contentType;
        this.isPassword = isPassword;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof KeyboardDescription) {
                KeyboardDescription keyboardDescription = (KeyboardDescription) obj;
                // Equal only when all four fields match; any other type or null is unequal.
                if (Intrinsics.areEqual(this.keyboardType, keyboardDescription.keyboardType) && Intrinsics.areEqual(this.capitalization, keyboardDescription.capitalization) && Intrinsics.areEqual(this.contentType, keyboardDescription.contentType) && this.isPassword == keyboardDescription.isPassword) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        JGOFormTextAttributes.KeyboardType keyboardType = this.keyboardType;
        int i = 0;
        // Combines the fields in order with multiplier 31 and adds 1 for a password, so two
        // descriptions that differ only in isPassword have hash codes one apart. The null branches
        // yield 0, but the constructor never lets a field be null.
        int hashCode = (keyboardType != null ? keyboardType.hashCode() : 0) * 31;
        JGOFormTextAttributes.Capitalization capitalization = this.capitalization;
        int hashCode2 = (hashCode + (capitalization != null ? capitalization.hashCode() : 0)) * 31;
        JGOFormTextAttributes.ContentType contentType = this.contentType;
        if (contentType != null) {
            i = contentType.hashCode();
        }
        int i2 = (hashCode2 + i) * 31;
        return i2 + (this.isPassword ? 1 : 0);
    }

    @Override
    public String toString() {
        // Uses the label "capitalizationType" for the capitalization field, matching the
        // constructor's null-check message.
        StringBuilder sb = new StringBuilder("JGOKeyboardDescription(keyboardType=");
        sb.append(this.keyboardType);
        sb.append(", capitalizationType=");
        sb.append(this.capitalization);
        sb.append(", contentType=");
        sb.append(this.contentType);
        sb.append(", isPassword=");
        sb.append(this.isPassword);
        sb.append(")");
        return sb.toString();
    }
}
