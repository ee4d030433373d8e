package app.callbacks

import kotlin.coroutines.Continuation

class IxneVikSuspendTask : Function2<String, Continuation<Unit>, Any?> {
    // Completes at once without suspending; the value is ignored
    override fun invoke(value: String, continuation: Continuation<Unit>): Any? {
        return Unit
    }
}
