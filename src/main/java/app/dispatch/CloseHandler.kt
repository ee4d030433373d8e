package app.dispatch

/** Closes the screen that holds it. */
fun interface CloseHandler {
    fun close()
}
