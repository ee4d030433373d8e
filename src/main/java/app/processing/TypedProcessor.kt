package app.processing

interface TypedProcessor<T : Any> : Processor<T>
