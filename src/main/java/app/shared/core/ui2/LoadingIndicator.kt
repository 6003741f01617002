package app.shared.core.ui2

/** The loading overlay, app.ui2.OverlayController, under the name the startup launcher imports. */
typealias LoadingIndicator = app.ui2.OverlayController
