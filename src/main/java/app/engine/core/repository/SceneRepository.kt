package app.engine.core.repository

/** The scene template repository: the template cache under the name the tray renderer uses. */
typealias SceneRepository = app.dialog.SceneTemplateCache
