// SuspendLambda and DebugMetadata are the compiler's coroutine base classes, internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.ui.components

import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

/** SwipeDismissEffect: reports whether the row was swiped away, then resets the swipe state. */
@DebugMetadata(c = "app.ui.components.SwipeToDeleteKt\$SwipeToDelete\$1\$1", f = "SwipeToDelete.kt", l = [], m = "invokeSuspend")
class SwipeDismissEffect(
    val swipeState: MutableState<DismissState>,
    continuation: Continuation<Any?>?,
    val onDismissed: (Boolean) -> Unit,
) : SuspendLambda(2, continuation),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Each call runs a fresh copy made by create with a successful Unit result, so one instance
     * can back repeated launches.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as SwipeDismissEffect).invokeSuspend(Result.success(Unit))
    /**
     * The copy shares the same swipeState and onDismissed and is bound to the new completion
     * continuation.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val onDismissed = this.onDismissed
        return SwipeDismissEffect(swipeState, completion as Continuation<Any?>, onDismissed)
    }
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown before the state is read or the callback runs.
        result.getOrThrow()
        val swipeState = swipeState
        // Any value other than Default, in either dismiss direction, counts as swiped away.
        val threshold = swipeState.value.currentValue != DismissValue.Default
        // The callback runs before the reset, so it sees the swipe result. Reporting after the
        // reset would always give false.
        onDismissed(threshold)
        // A new state at Default is stored, so the row is drawn unswiped again. A later run
        // reports false unless another swipe happens first.
        swipeState.value = DismissState(DismissValue.Default)
        return Unit
    }
}
