/*
 * Records each suppressed throwable in a SuppressionRegistry list keyed by its primary throwable.
 * Each call rejects self-suppression and drains the registry's reference queue to drop stale
 * entries. It then finds or creates the list for t and appends the suppressed throwable.
 */
package app.mlkit.telemetry;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;

/**
 * 将被抑制的异常记录在以弱引用为键的注册表中的抑制策略。
 */
public final class RegistrySuppressionStrategy extends SuppressionStrategy {

  public final SuppressionRegistry registry = new SuppressionRegistry();
  // 向抛出的Throwable添加一个被抑制的异常。
  @Override
  public final void addSuppressed(Throwable t, Throwable suppressed) {
    if (suppressed == t) {
      throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
    }
    // 清除其异常已被回收的条目。
    while (true) {
      Reference<? extends Throwable> toRemove = registry.collectedRefs.poll();
      if (toRemove == null) {
        break;
      }
      registry.suppressions.remove(toRemove);
    }

    // The lookup key is built without the queue; only the key actually inserted below is tied to
    // collectedRefs.
    WeakThrowableKey key = new WeakThrowableKey(t, null);
    List<Throwable> suppressedExceptions = registry.suppressions.get(key);
    if (suppressedExceptions == null) {
      // Vector synchronizes add, so threads appending to the same list do not corrupt it.
      List<Throwable> newList =
          new Vector<>(2);
      suppressedExceptions = registry.suppressions.putIfAbsent(new WeakThrowableKey(t, registry.collectedRefs), newList);
      //是否由于竞争而为此异常初始化了不同的列表实例？
      if (suppressedExceptions == null) {
        suppressedExceptions = newList;
      }
    }
    suppressedExceptions.add(suppressed);
  }
}
