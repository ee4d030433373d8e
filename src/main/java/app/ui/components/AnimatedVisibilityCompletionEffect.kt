// SuspendLambda and DebugMetadata are the compiler's coroutine base classes, internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.ui.components

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

/** AnimatedVisibilityCompletionEffect: runs the completion callback. */
@DebugMetadata(c = "app.ui.components.AnimatedVisibilityWithCompletionKt\$AnimatedVisibilityWithCompletion\$2\$1", f = "AnimatedVisibilityWithCompletion.kt", l = [], m = "invokeSuspend")
class AnimatedVisibilityCompletionEffect(
    val onCompletion: () -> Unit,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Each call builds a fresh instance through create and then runs its body at once with a
     * successful Unit result. The receiver itself is never run.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as AnimatedVisibilityCompletionEffect).invokeSuspend(Result.success(Unit))
    /**
     * The copy keeps the same onCompletion but is bound to the new completion continuation. This
     * lets one instance be launched many times.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val onCompletion = this.onCompletion
        return AnimatedVisibilityCompletionEffect(onCompletion, completion as Continuation<Any?>)
    }
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown here, before onCompletion, so the callback runs only after a
        // successful start.
        result.getOrThrow()
        // There is no suspension point, so the callback runs in the first and only step, and Unit
        // is returned as the final value.
        onCompletion()
        return Unit
    }
}
