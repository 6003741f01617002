package app.sdk.core.platform

/** The same platform interface under the name this package's callers import. */
typealias Platform = app.runtime.Platform
