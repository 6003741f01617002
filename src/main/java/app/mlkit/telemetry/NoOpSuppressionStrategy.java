/*
 * Accepts any pair of throwables, including identical ones, and stores nothing.
 */
package app.mlkit.telemetry;

/**
 * 压制策略实现，该策略静默地忽略了对被压制异常的注册。
 *
 */
public final class NoOpSuppressionStrategy extends SuppressionStrategy {
  @Override
  public final void addSuppressed(Throwable t, Throwable suppressed) {}
}
