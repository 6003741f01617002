/*
 * Supplies the ThreeTen time-zone rules from a bundled asset. The context and asset path are fixed
 * at construction, and all the work happens in initializeProviders: it opens the asset, parses it
 * into a TzdbZoneRulesProvider and registers that provider with ZoneRulesProvider.
 */
package app.assets;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

/**
 * Reads data from an asset file and registers it once the stream is closed
 */
public final class AssetsZoneRulesInitializer extends ZoneRulesInitializer {
    /**
     * Path relative to the app's assets folder, passed as is to the asset manager.
     */
    public final String assetPath;
    /**
     * Used here only for its asset manager.
     */
    public final Context context;

    public AssetsZoneRulesInitializer(Context context, String assetPath) {
        this.context = context;
        this.assetPath = assetPath;
    }

    /**
     * A missing or unreadable asset stops loading with an unchecked exception, so "loaded" is
     * always assigned once the try block completes.
     */
    @Override
    public void initializeProviders() {
        InputStream ins = null;
        TzdbZoneRulesProvider loaded;
        try {
            ins = context.getAssets().open(assetPath);
            // The provider parses the stream in its constructor, which is why the stream can be
            // closed before the provider is registered.
            loaded = new TzdbZoneRulesProvider(ins);
        } catch (IOException e) {
            // The cause is kept so the original I/O error stays in the trace.
            throw new IllegalStateException(assetPath + " missing from assets", e);
        } finally {
            // Null when open() itself threw; only an opened stream is closed.
            if (ins != null) {
                try {
                    // A failure while closing is ignored, since the data has already been read by
                    // then.
                    ins.close();
                } catch (IOException ignored) {}
            }
        }
        // Runs only after the finally block, so the stream is already closed when the loaded data
        // is handed on.
        ZoneRulesProvider.registerProvider(loaded);
    }
}
