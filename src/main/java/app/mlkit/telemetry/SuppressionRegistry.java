/*
 * Shared state of RegistrySuppressionStrategy: a concurrent map from throwable key to its
 * suppressed list, plus the queue drained before each registration.
 */
package app.mlkit.telemetry;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 以弱引用键记录每个异常的被抑制异常列表。
 */
public final class SuppressionRegistry {

  public final ConcurrentHashMap<WeakThrowableKey, List<Throwable>> suppressions =
      new ConcurrentHashMap<>(16 /* default */, 0.75f /* default */, 10 /* concurrency */);

  public final ReferenceQueue<Throwable> collectedRefs = new ReferenceQueue<>();
}
