package app.callbacks

import kotlin.coroutines.Continuation

class IxneVikCallback : Function1<Continuation<Unit>, Any?> {
    // Completes at once without suspending
    override fun invoke(p0: Continuation<Unit>): Any? {
        return Unit
    }
}
