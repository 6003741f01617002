package app.sdk.core.ui

/**
 * The binder the JGOViewBindingsGet* appliers receive: app.ui2.ViewBinder under the name they
 * import.
 */
typealias ViewBinder<BoxT, ViewT> = app.ui2.ViewBinder<BoxT, ViewT>
