package shared.kit.core.runtime

/** The app updater (app.runtime.AppServices) under the name this package's callers import. */
typealias AndroidApplier = app.runtime.AppServices
