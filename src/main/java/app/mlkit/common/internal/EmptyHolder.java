/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package app.mlkit.common.internal;

public final class EmptyHolder {}
