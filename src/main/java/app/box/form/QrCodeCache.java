package app.box.form;

import app.data.convert.SceneLock;
import app.data.convert.TimeProvider;
import app.dialog.EntryCache;
import app.dialog.ImageCache;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * A cache for the sizes of QR code images, keyed by their text and
 * backed by the image size queries.
 */
public final class QrCodeCache {
    public final UrlBuilder urlFactory;
    public final ImageCache queries;
    public final EntryCache<String, Size> entries;

    /**
     * The threads provider is passed to the EntryCache, which supplies the lock guarding the map.
     */
    public QrCodeCache(UrlBuilder urlFactory, ImageCache queries, TimeProvider threads) {
        Intrinsics.checkNotNullParameter(urlFactory, "urlFactory");
        Intrinsics.checkNotNullParameter(queries, "queries");
        Intrinsics.checkNotNullParameter(threads, "threads");
        this.urlFactory = urlFactory;
        this.queries = queries;
        this.entries = new EntryCache<String, Size>(threads) {};
    }

    /**
     * Stores the size of the QR code for the given text.
     * Blank or null texts are ignored.
     *
     * @param text
     * @param width
     * @param height
     */
    public final void put(String text, int width, int height) {
        // Blank or null text stores nothing, neither in the queries nor in the map.
        if (!(text == null || StringsKt.isBlank(text))) {
            EntryCache<String, Size> cache = this.entries;
            Size entry = new Size(width, height);
            SceneLock lock = cache.dispatcher;
            lock.lock();
            // The lock spans both writes, so the queries and the map are updated together.
            try {
                this.queries.putImageSize(new ImageCache.ImageSize(text, entry.width, entry.height));
                cache.entries.put(text, entry);
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * Gets the size of the QR code for the given text, looking it up in the
     * queries when it is not cached yet.
     *
     * @param text
     * @return the entry, or null if the text is blank or unknown
     */
    public final Size get(String text) {
        // Blank or null text gives null without taking the lock.
        if (text == null || StringsKt.isBlank(text)) {
            return null;
        }
        Size result = null;
        EntryCache<String, Size> cache = this.entries;
        SceneLock lock = cache.dispatcher;
        lock.lock();
        try {
            Size cached = cache.entries.get(text);
            if (cached != null) {
                result = cached;
            } else {
                // On a miss the size is read from the queries, and a hit is kept in the map so the
                // next call skips the query.
                ImageCache.ImageSize imageSize = this.queries.getImageSize(text);
                Size qrCodeEntry;
                if (imageSize != null) {
                    qrCodeEntry = new Size(imageSize.width, imageSize.height);
                } else {
                    qrCodeEntry = null;
                }
                // An unknown text is not cached, so every later get queries again.
                if (qrCodeEntry != null) {
                    cache.entries.put(text, qrCodeEntry);
                    result = qrCodeEntry;
                }
            }
        } finally {
            lock.unlock();
        }
        return result;
    }
}
