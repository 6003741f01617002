/*
 * Loads a stored map and turns any failure into null after a warning. A store IOException is
 * logged with one message and any other throwable with another; both messages carry the filename.
 */
package common.persist

import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.persistent.JGOPersistentStore
import com.calreren.sdk.persistent.JGOPersistentStoreTryToLoad1
import com.calreren.sdk.persistent.JGOPersistentStoreTryToLoad2
import property.PropertyCode
import java.io.Serializable

/** The stored map, or null when there is none or it cannot be read; a failure is logged. */
fun JGOPersistentStore.loadPersisted(
    propertyCode: PropertyCode,
    filename: String,
    logger: JGOLogger
): Map<String, Serializable>? =
    try {
        load(propertyCode, filename)
    } catch (e: JGOPersistentStore.IOException) {
        logger.warn("JGOPersistentStore", e, JGOPersistentStoreTryToLoad1(filename, e))
        null
    } catch (e: Throwable) {
        // Catches everything else thrown by load, so no failure of the load reaches the caller.
        logger.warn("JGOPersistentStore", e, JGOPersistentStoreTryToLoad2(filename, e))
        null
    }
