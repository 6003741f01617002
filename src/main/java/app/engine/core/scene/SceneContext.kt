package app.engine.core.scene

/** The per-scene services: AppServices2 under the name the tray renderer uses. */
typealias SceneContext = app.box.form.AppServices2
