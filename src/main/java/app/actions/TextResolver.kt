package app.actions

/**
 * The scanners: each call suspends until the scan ends and gives the text read, or null.
 */
interface TextResolver {
    /** The text of a QR code. */
    suspend fun qrScan(): String?

    /** The first text on a card that matches [regex]. */
    suspend fun cardScan(regex: Regex): String?
}
