package app.ui2

/** The box view model base under the name the layout factory uses. */
typealias AppBoxViewModel = BoxViewModel
