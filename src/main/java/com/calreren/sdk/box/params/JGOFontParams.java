/*
 * Holds one immutable text style made of font family, weight, style, variant and size. equals and
 * hashCode both use all five fields and treat two null fields as equal, so two instances built
 * from the same values compare equal and hash alike. The three nested enums supply the allowed
 * weight, style and variant values.
 */
package com.calreren.sdk.box.params;

import java.util.Objects;

public final class JGOFontParams {
    public final String fontFamily;
    public final FontWeight fontWeight;
    public final FontStyle fontStyle;
    public final FontVariant fontVariant;
    /**
     * A plain int; the constructor checks no range, so zero or negative sizes are stored as given.
     */
    public final int textSize;

    public JGOFontParams(
        String fontFamily,
        FontWeight fontWeight,
        FontStyle fontStyle,
        FontVariant fontVariant,
        int textSize
    ) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontVariant = fontVariant;
        this.textSize = textSize;
    }

    @Override
    public boolean equals(Object o) {
        // A different reference must be a JGOFontParams whose five fields all match; null and
        // objects of other classes fall through to false.
        if (this != o) {
            if (o instanceof JGOFontParams) {
                JGOFontParams params = (JGOFontParams) o;
                if (Objects.equals(fontFamily, params.fontFamily)
                        && Objects.equals(fontWeight, params.fontWeight)
                        && Objects.equals(fontStyle, params.fontStyle)
                        && Objects.equals(fontVariant, params.fontVariant)
                        && textSize == params.textSize) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields left to right with multiplier 31, counting a null field as 0; with
        // every object field null and textSize 12, each step stays 0 and the result is 12.
        int result = (fontFamily != null ? fontFamily.hashCode() : 0) * 31;
        result = (result + (fontWeight != null ? fontWeight.hashCode() : 0)) * 31;
        result = (result + (fontStyle != null ? fontStyle.hashCode() : 0)) * 31;
        return (result + (fontVariant != null ? fontVariant.hashCode() : 0)) * 31 + textSize;
    }

    @Override
    public String toString() {
        return "JGOFontParams(fontFamily=" + fontFamily + ", fontWeight=" + fontWeight
                + ", fontStyle=" + fontStyle + ", fontVariant=" + fontVariant
                + ", textSize=" + textSize + ")";
    }

    /**
     * Only these constants exist, and the nested Companion declares no members; the same holds for
     * FontStyle and FontVariant below.
     */
    public enum FontWeight {
        FONT_WEIGHT_NORMAL, FONT_WEIGHT_BOLD;

        public static final Companion Companion = new Companion();

        public static final class Companion {
            private Companion() {
            }
        }

    }

    public enum FontStyle {
        FONT_STYLE_NORMAL, FONT_STYLE_ITALIC, FONT_STYLE_OBLIQUE;

        public static final Companion Companion = new Companion();

        public static final class Companion {
            private Companion() {
            }
        }

    }

    public enum FontVariant {
        FONT_VARIANT_NONE, FONT_VARIANT_SMALLCAPS;

        public static final Companion Companion = new Companion();

        public static final class Companion {
            private Companion() {
            }
        }

    }
}
