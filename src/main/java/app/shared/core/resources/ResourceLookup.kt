/*
 * Finds bundled raw resources by file name.
 */
package app.shared.core.resources

import android.content.Context

/** A bundled raw resource found by its name. */
class RawResource(val name: String, val id: Int)

/**
 * Finds the raw resource bundled under [name] (a file extension, as in "intro.mp4", is dropped,
 * since resource names carry none); null when the app bundles no such resource.
 */
fun Context.resolveResource(name: String): RawResource? {
    /**
     * Only the last extension is dropped: "intro.mp4" gives "intro", "a.b.mp4" gives "a.b", and a
     * name without a dot is kept whole.
     */
    val resourceName = name.substringBeforeLast('.')
    val id = resources.getIdentifier(resourceName, "raw", packageName)
    return if (id != 0) RawResource(resourceName, id) else null
}
