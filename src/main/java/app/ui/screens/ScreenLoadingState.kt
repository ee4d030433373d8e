package app.ui.screens

/** The trips list names the screen's loading state (Loading, Loaded, Error) so. */
typealias ScreenLoadingState = LoadingState
