package app.adapters

/** Closes the flow that a screen belongs to. */
fun interface Coordinator {
    fun dismiss()
}
