/*
 * Declares an empty final class with no members or behavior.
 */
package app.mlkit.common.internal;

public final class PlaceholderX {
}
