package shared.kit.core.settings

/** The settings editor under the name this package's callers import. */
typealias PersistentStore = app.dialog.SettingsEditor
