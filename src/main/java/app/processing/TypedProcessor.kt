package app.processing

interface TypedProcessor<T : Any> : Processor<T>
{
    /** Processes a value of its type; an implementation overrides this or [process], each hands on to the other. */
    suspend fun emit(value: T): Unit = process(value)

    @Suppress("UNCHECKED_CAST")
    override suspend fun process(event: Any): Unit = emit(event as T)
}
