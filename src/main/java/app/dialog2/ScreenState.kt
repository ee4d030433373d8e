package app.dialog2

/** What a screen shows: its content, a loading indicator or an error. */
enum class ScreenState {
    CONTENT,
    LOADING,
    ERROR,
}
