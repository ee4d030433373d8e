/*
 * A three-argument callback that hands its stored value to the stored block through
 * callUndeliveredElement, using the coroutine context passed as the third argument; unlike
 * DisposeOnCancel, it does no closed-marker check.
 */
package app.concurrent;

import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.OnUndeliveredElementKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function1;

public final class InvokeOnCancel implements Function3 {
    public final Function1 block;
    public final Object value;

    public InvokeOnCancel(Object value, Function1 block) {
        this.block = block;
        this.value = value;
    }

    @Override
    public final Object invoke(Object throwable, Object element, Object context) {
        Throwable t = (Throwable) throwable;
        CoroutineContext ctx = (CoroutineContext) context;
        OnUndeliveredElementKt.callUndeliveredElement(this.block, this.value, ctx);
        return Unit.INSTANCE;
    }
}
