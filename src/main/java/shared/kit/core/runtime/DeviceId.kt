package shared.kit.core.runtime

/** The device id provider under the name this package's callers import. */
typealias DeviceId = app.runtime.DeviceIdentity
