/*
 * Keeps the list of timer holders for timer boxes, guarded by a SceneLock obtained from the
 * TimeProvider. addTimer adds boxes and restarts their timers. Boxes are removed one at a time, by
 * scene tree, or through the stop-and-remove path. A lifecycle listener stops every timer when all
 * views stop or app data is cleared, and restarts every one when content resumes. Stopping leaves
 * holders in the list, so a later resume restarts them; only the remove methods drop holders.
 */
package runtime;

import com.calreren.sdk.box.JGOScene;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.monitor.JGOTimerHolder;

import app.box.form.TimerBox;
import app.data.convert.SceneLock;
import app.data.convert.TimeProvider;
import app.runtime.AppCycleObservable;
import app.runtime.BaseAppCycleListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimerRegistry {
  public static final Companion Companion = new Companion(null);

  public final SceneLock lock;

  public final List<JGOTimerHolder> timers;

  public TimerRegistry(final JGOLogger logger, AppCycleObservable lifecycleEvents, TimeProvider threads) {
    super();
    this.timers = new ArrayList<>();
    // One lock is shared by the lifecycle listener and every method. addTimer and removeTimer take
    // it again while already holding it, so it must let the same thread re-enter.
    this.lock = threads.getFormat();
    lifecycleEvents.addListener(new BaseAppCycleListener() {
      @Override
      public void onAllViewsStopped() {
        TimerRegistry.this.stopAllTimers();
      }
      @Override
      public void onContentResumed() {
        SceneLock timerLock = lock;
        timerLock.lock();

        try {
          TimerRegistry registry = TimerRegistry.this;
          Iterator<JGOTimerHolder> iterator = registry.timers.iterator();

          while (iterator.hasNext()) {
            // Restarts every listed timer while holding the lock, including those stopped earlier
            // by stopAllTimers.
            iterator.next().restart();
          }

        } finally {
          timerLock.unlock();
        }
      }

      @Override
      public void onClearAppData() {
        stopAllTimers();
      }
    });
  }

  public final void addTimer(TimerBox timerBox) {
    Intrinsics.checkNotNullParameter(timerBox, "timerBox");
    // A destroyed box is neither looked up nor added.
    if (timerBox.isDestroyed()) {
      return;
    }

    lock.lock();

    JGOTimerHolder timerHolder = null;
    try {
      SceneLock innerLock = this.lock;
      innerLock.lock();

      JGOTimerHolder existing;
      try {
        Iterator<JGOTimerHolder> iterator = this.timers.iterator();

        // Finds the first holder whose linked box equals this one under areEqual; existing ends as
        // null when none matches.
        while (true) {
          if (iterator.hasNext()) {
            JGOTimerHolder candidate = iterator.next();
            if (!Intrinsics.areEqual(candidate.linkedTimerBox, timerBox)) {
              continue;
            }

            existing = candidate;
            break;
          }

          existing = null;
          break;
        }
      } finally {
        innerLock.unlock();
      }

      // An existing holder is reused and restarted. A new holder is made only for a schedulable
      // box, so a box that is not schedulable and has no holder gets nothing.
      if (existing != null) {
        timerHolder = existing;
      } else if (timerBox.isSchedulable()) {
        JGOTimerHolder created = new JGOTimerHolder(timerBox);
        this.timers.add(created);
        timerHolder = created;
      }
    } finally {
      this.lock.unlock();
    }

    // The restart runs after the lock has been released.
    if (timerHolder != null) {
      timerHolder.restart();
    }
  }

  public final void removeTimer(TimerBox timerBox) {
    Intrinsics.checkNotNullParameter(timerBox, "timerBox");
    SceneLock timerLock = this.lock;
    timerLock.lock();

    try {
      Iterator<JGOTimerHolder> iterator = this.timers.iterator();

      // Stops at the first match, so at most one holder per box is removed; stopAndRemove takes
      // the lock again while it is held here.
      while (iterator.hasNext()) {
        JGOTimerHolder holder = iterator.next();
        if (Intrinsics.areEqual(timerBox, holder.linkedTimerBox)) {
          this.stopAndRemove(holder);
          break;
        }
      }
    } finally {
      timerLock.unlock();
    }
  }

  public final void stopAndRemove(JGOTimerHolder timerHolder) {
    Intrinsics.checkNotNullParameter(timerHolder, "timerHolder");
    // The stop call runs outside the lock; only the list removal is guarded.
    timerHolder.stop();
    SceneLock timerLock = lock;
    timerLock.lock();

    try {
      timers.remove(timerHolder);
    } finally {
      timerLock.unlock();
    }
  }

  public final void removeSceneTimers(JGOScene sceneInst) {
    Intrinsics.checkNotNullParameter(sceneInst, "sceneInst");
    // Matches are gathered under the lock and stopped afterwards. stopAndRemove changes timers, so
    // calling it while iterating that list would break the iteration.
    List<JGOTimerHolder> matches = new ArrayList<>();
    SceneLock timerLock = lock;
    timerLock.lock();

    try {
      Iterator<JGOTimerHolder> iterator = timers.iterator();

      while (iterator.hasNext()) {
        JGOTimerHolder holder = iterator.next();
        if (Intrinsics.areEqual((holder.linkedTimerBox).params.scene, sceneInst)) {
          matches.add(holder);
        }
      }
    } finally {
      timerLock.unlock();
    }

    Iterator<JGOTimerHolder> matchIterator = matches.iterator();

    while (matchIterator.hasNext()) {
      JGOTimerHolder th = matchIterator.next();
      Intrinsics.checkNotNullExpressionValue(th, "th");
      this.stopAndRemove(th);
    }

    matches.clear();
    // Recurses depth-first into each child scene, so the timers of a whole scene tree are removed.
    Iterator childIterator = ((Iterable) sceneInst.childScenes).iterator();

    while (childIterator.hasNext()) {
      JGOScene child = (JGOScene) childIterator.next();
      this.removeSceneTimers(child);
    }

  }

  /** Stops every timer, so none of the leaving scene's timers fires (the navigation's name). */
  public final void cancelAll() {
    stopAllTimers();
  }

  /**
   * Only stops the timers; every holder stays listed.
   */
  public final void stopAllTimers() {
    SceneLock timerLock = this.lock;
    timerLock.lock();

    try {
      Iterator<JGOTimerHolder> iterator = this.timers.iterator();

      while (iterator.hasNext()) {
        iterator.next().stop();
      }
    } finally {
      timerLock.unlock();
    }

  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {}
  }
}
