package app.shared.core.runtime

/** The launch URI under the name this package's callers import. */
typealias Uri = app.runtime.Uri2
