package app.coroutines

/** Runs [block], giving null if it takes longer than [timeMillis]. */
suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend () -> T): T? =
    kotlinx.coroutines.withTimeoutOrNull(timeMillis) { block() }
