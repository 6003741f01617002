package app.action

/** An action as the queue takes it: the one action interface, [ScanProcessor], under the name the scene monitors use. */
typealias JGOActionData = ScanProcessor
