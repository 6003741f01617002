/*
 * Forwards a view-paused lifecycle event: each accepted observer is cast to JGOAppCycleListener,
 * so any other type fails the cast.
 */
package app.runtime;

import app.data.convert.Acceptor;
import com.calreren.sdk.api.JGOAppCycleListener;
import kotlin.jvm.internal.Intrinsics;

public final class ViewPausedNotifier implements Acceptor {
  @Override
  public void accept(Object observer) {
    JGOAppCycleListener it = (JGOAppCycleListener) observer;
    Intrinsics.checkNotNullParameter(it, "observer");
    it.onViewPaused();
  }
}
