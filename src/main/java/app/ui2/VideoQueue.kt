package app.ui2

/** The queue of videos to play full screen: the item path flow under the name its readers use. */
typealias VideoQueue = ItemPathFlow
