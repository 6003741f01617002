/*
 * Holds a placeholder's text and color as a value object whose equality and hash depend on both
 * fields.
 */
package app.box.layout;

import app.data.convert.Color2;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderDescription {
    public final String text;


    public final Color2 color;

    public PlaceholderDescription(String text, Color2 color) {
        this.text = text;
        this.color = color;
    }


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PlaceholderDescription) {
                PlaceholderDescription description = (PlaceholderDescription)other;
                // Intrinsics.areEqual compares null-safely, so two descriptions with null text and
                // equal colors are equal.
                if (Intrinsics.areEqual(this.text, description.text) && Intrinsics.areEqual(this.color, description.color)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String text = this.text;
        // Null fields hash as 0, so the result is 31 times the text hash plus the color hash.
        int result = (text != null ? text.hashCode() : 0) * 31;
        Color2 color = this.color;
        return result + (color != null ? color.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "JGOPlaceholderDescription(text=" + this.text + ", color=" + this.color + ")";
    }
}
