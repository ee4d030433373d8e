package app.screen

/** A screen's view model (the one a screen asks to dismiss). */
typealias ScreenViewModel = app.dialog2.BaseViewModel
