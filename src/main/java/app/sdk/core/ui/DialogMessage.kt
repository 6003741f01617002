package app.sdk.core.ui

/** The dialog requests ([app.ui2.DialogRequest]) under the name the network queue imports. */
typealias DialogMessage = app.ui2.DialogRequest<*>
