/*
 * Turns the bound ActivityCloser's suspending dismiss into a one-argument function whose only
 * argument is the caller's continuation.
 */
package app.di2

import app.navigation3.ActivityCloser
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

final class AddressLookupCallback(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String,
        flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Returns dismiss's result if it finishes without suspending; otherwise it returns the
     * COROUTINE_SUSPENDED marker and resumes the continuation later.
     */
    override fun invoke(p1: Any?): Any? {
        val receiver = receiver as ActivityCloser
        // Suspend target: the single argument is the caller's continuation.
        return suspend { receiver.dismiss() }
                .startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
    }
}
