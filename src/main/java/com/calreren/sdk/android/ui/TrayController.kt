package com.calreren.sdk.android.ui

/** The main activity component builds the activity's workarounds under this name. */
typealias TrayController = app.ui.EmptyMarker
