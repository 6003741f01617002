package app.sdk.core.ui

/** The loading overlay, app.ui2.OverlayController, under the name the network queue imports. */
typealias LoadingIndicator = app.ui2.OverlayController
