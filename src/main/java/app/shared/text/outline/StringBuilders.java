package app.shared.text.outline;

/**
 * The string builders that toString methods start from.
 */
public final class StringBuilders {
    private StringBuilders() {}

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
