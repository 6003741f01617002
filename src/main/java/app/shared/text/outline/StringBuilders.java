/*
 * Static StringBuilder helpers for assembling toString output.
 */
package app.shared.text.outline;

/**
 * The string builders that toString methods start from.
 */
public final class StringBuilders {
    private StringBuilders() {}

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    /** Appends text, then the separator, then the next text. */
    public static StringBuilder appendWithSeparator(StringBuilder builder, String text, char separator, String next) {
        // For example, ("x=1", ',', " y") appends "x=1, y"; the same builder is returned for
        // chaining.
        return builder.append(text).append(separator).append(next);
    }
}
