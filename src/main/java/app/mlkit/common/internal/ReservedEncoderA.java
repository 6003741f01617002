/*
 * Empty final class declaring no fields, methods or constructors.
 */
package app.mlkit.common.internal;

public final class ReservedEncoderA {}
