/*
 * Tracks which scenes observe one scene variable and decides whether that variable currently needs
 * watching. The observer set sits in an AtomicReference and is replaced through updateAndGet with
 * add and remove functions, so changes need no lock. Under contention, updateAndGet may call those
 * functions more than once. A job with no parent serves as the scope for the watcher's work.
 */
package runtime;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.JGOScene;
import com.calreren.sdk.monitor.JGOVariableSource;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptySet;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

import com.calreren.sdk.monitor.AddObserverLambda;
import com.calreren.sdk.monitor.RemoveObserverLambda;

public final class VariableWatcher {
  public final SceneVariable<?> variable;
  public final AtomicReference<Set<JGOScene>> observers;
  public final CompletableJob scope;

  public VariableWatcher(SceneVariable<?> variable) {
    this.variable = variable;
    // Starts as Kotlin's empty set rather than null, which hasActiveObservers relies on when it
    // reads the set.
    this.observers = new AtomicReference<>(EmptySet.INSTANCE);
    this.scope = JobKt.Job((kotlinx.coroutines.Job) null);
  }

  public final void cancelScope() {
    // Cancels only the job's children; the job itself stays active, so new work can still start in
    // it.
    JobKt.cancelChildren(this.scope, (java.util.concurrent.CancellationException) null);
  }

  public final void addObserver(JGOScene observer) {
    AddObserverLambda add = new AddObserverLambda(observer);
    this.observers.updateAndGet(add::invoke);
  }

  public final void removeObserver(JGOScene observer) {
    RemoveObserverLambda remove = new RemoveObserverLambda(observer);
    this.observers.updateAndGet(remove::invoke);
  }

  // True when the variable is neither ENV nor NONE sourced, has a usable timeout,
  // and at least one observing scene has no box or a box currently on screen.
  public final boolean hasActiveObservers() {
    boolean result;
    check: {
      SceneVariable<?> watched = this.variable;
      // Example: timeoutMillis -1 passes only while lastModifiedAt is 0 or less, timeoutMillis
      // 5000 passes whatever lastModifiedAt is, and 0 never passes.
      if (watched.source != JGOVariableSource.ENV && watched.source != JGOVariableSource.NONE && watched.timeoutMillis != 0L && (watched.timeoutMillis >= 0L || watched.lastModifiedAt <= 0L)) {
        result = true;
      } else {
        result = false;
      }

      if (result) {
        Set<JGOScene> scenes = this.observers.get();
        Intrinsics.checkNotNullExpressionValue(scenes, "observers");
        result = false;
        int visibleCount;
        if (scenes.isEmpty()) {
          visibleCount = 0;
        } else {
          visibleCount = 0;
          Iterator<JGOScene> iterator = scenes.iterator();

          while (true) {
            if (!iterator.hasNext()) {
              break;
            }

            JGOScene it = iterator.next();
            JGOBox box = it.parentBox;
            boolean onScreen;
            if (box != null) {
              onScreen = box.isCurrentlyOnScreen();
            } else {
              // A scene with no parent box counts as on screen.
              onScreen = true;
            }

            if (onScreen) {
              ++visibleCount;
              if (visibleCount < 0) {
                // Guards the int count against wrapping past Integer.MAX_VALUE.
                throw new ArithmeticException("Count overflow has happened.");
              }
            }
          }
        }

        if (visibleCount > 0) {
          result = true;
          break check;
        }
      }

      result = false;
    }

    return result;
  }
}
