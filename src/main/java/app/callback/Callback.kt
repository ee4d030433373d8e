package app.callback

/** A call back with nothing to hand on. */
typealias Callback = () -> Unit
