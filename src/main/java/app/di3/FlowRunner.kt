package app.di3

/** A flow's step that is run with an argument (none when the screen is dismissed). */
fun interface FlowRunner {
    suspend fun run(argument: Any?)
}
