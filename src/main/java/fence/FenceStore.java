/*
 * Defines a fence store whose add, remove and clear run as Kotlin suspend calls through the
 * Continuation argument, while count answers at once.
 */
package fence;

import com.calreren.sdk.location.fences.JGOFence;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FenceStore {
  Object addFences(List<? extends JGOFence> fences, Continuation<? super Unit> continuation);

  Object removeFences(List<? extends JGOFence> fences, Continuation<? super Unit> continuation);

  int count();

  Object clear(Continuation<? super Unit> continuation);
}
