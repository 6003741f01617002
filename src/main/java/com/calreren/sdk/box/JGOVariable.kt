package com.calreren.sdk.box

/** A scene variable under the name the file-based variable storage wrote it with. */
typealias JGOVariable = runtime.SceneVariable<*>
