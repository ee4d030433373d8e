package app.ui.screens

/**
 * A screen's load state: in progress, done, or failed.
 */
enum class LoadingState {
    Loading,
    Loaded,
    Error,
}
