package app.shared.core.ui2

/** The dialog request publisher, app.ui2.DialogManager, under the name its importers use. */
typealias DialogManager = app.ui2.DialogManager
