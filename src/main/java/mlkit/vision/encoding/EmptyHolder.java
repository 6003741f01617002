/*
 * A final class with no fields, methods or behavior of its own.
 */
package mlkit.vision.encoding;

public final class EmptyHolder {}
