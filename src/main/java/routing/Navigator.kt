package routing

/** Leaves the current screen of a flow. */
fun interface Navigator {
    fun close()
}
