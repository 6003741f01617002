package app.property

/** The app's start property and the properties it may switch to, under the name the lifecycle uses. */
typealias AppInfo = property.PropertySwitchState
