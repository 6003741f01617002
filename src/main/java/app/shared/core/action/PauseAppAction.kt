package app.shared.core.action

/** The pause action (pause the app delegate, send the "jgo_pause" event) under the name the startup launcher uses. */
typealias PauseAppAction = app.action.PauseCalrerenAction
