package app.ui

/**
 * The main activity's device workarounds. None is needed on the devices supported now, so it holds
 * nothing; the activity only checks that it is there.
 */
class EmptyMarker
