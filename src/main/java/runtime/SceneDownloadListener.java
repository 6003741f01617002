/*
 * Implements a scene download callback that keeps nothing from a finished download and turns a
 * download error into a thrown exception.
 */
package runtime;

import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.box.JGOSceneTemplate;
import com.calreren.sdk.network.JGONetworkError;
import com.calreren.sdk.network.JGOSceneDownloader;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SceneDownloadListener implements JGOSceneDownloader.SceneDownloadCallback {
  @Override
  public Object onSceneDownloaded(JGOSceneTemplate template, Continuation<? super Unit> continuation) {
    // Completes at once without suspending, and the template is not kept.
    return Unit.INSTANCE;
  }

  @Override
  public Object onSceneDownloadError(JGOSceneId id, JGONetworkError error, Continuation<? super Unit> continuation) {
    // Rethrows the network error itself, so the failure reaches whoever invoked the callback.
    throw error;
  }
}
