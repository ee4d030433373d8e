package concurrency

import kotlinx.coroutines.CoroutineDispatcher

/** The coroutine dispatchers the view models run their work on. */
class Dispatchers(val io: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO)
