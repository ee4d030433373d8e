package app.ui.text

/** Text for the UI, here already resolved. */
fun String.toUiText(): String = this
