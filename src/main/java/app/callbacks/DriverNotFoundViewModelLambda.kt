// SuspendLambda, DebugMetadata and throwOnFailure are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * The debug metadata lists no line numbers, and the body it describes has no suspension points.
 */
@DebugMetadata(c = "com.belronex.passengerapp.injection.modules.fragment.BookingFragmentModule\$providesDriverNotFoundViewModel\$5", f = "BookingFragmentModule.kt", l = [], m = "invokeSuspend")
internal class DriverNotFoundViewModelLambda(i: Int, completion: Continuation<Any?>?) : SuspendLambda(i, completion), (Any?) -> Any? {
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows the failure if the lambda is resumed with one; otherwise it finishes at once
        // with Unit.
        result.throwOnFailure()
        return Unit
    }

    override fun invoke(p1: Any?): Any? {
        // Each call builds a new instance with the given continuation and runs its body directly
        // with a successful Unit result. It therefore completes without suspending.
        return DriverNotFoundViewModelLambda(1, p1 as Continuation<Any?>).invokeSuspend(Result.success(Unit))
    }
}
