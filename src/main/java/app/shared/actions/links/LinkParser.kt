/*
 * Declares a by-name lookup of a link's query parameters.
 */
package app.shared.actions.links

/**
 * Reads the links the app is opened with.
 */
class LinkParser {
    /** A link's query parameters by name. */
    interface QueryLookup {
        fun get(parameter: String): String?
    }
}
