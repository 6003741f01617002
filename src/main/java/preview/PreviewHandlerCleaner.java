/*
 * When run, removes all pending callbacks and messages from the preview mode's handler and then
 * clears the reference; it does nothing if none is set.
 */
package preview;

import android.os.Handler;

import com.calreren.sdk.preview.JGOPreviewMode;

public final class PreviewHandlerCleaner implements Runnable {
    public final JGOPreviewMode previewMode;

    @Override
    public final void run() {
        Handler handler = previewMode.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            previewMode.handler = null;
        }
    }

    public PreviewHandlerCleaner(JGOPreviewMode mode) {
        previewMode = mode;
    }
}
