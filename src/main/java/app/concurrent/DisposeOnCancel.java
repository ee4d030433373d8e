/*
 * A three-argument callback bound to one element, its channel and a select instance. When it is
 * invoked, it passes the element to the channel's onUndeliveredElement handler with the select's
 * coroutine context, unless the element is the closed-channel marker.
 */
package app.concurrent;

import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.OnUndeliveredElementKt;

import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.BufferedChannelKt;

import kotlinx.coroutines.internal.Symbol;

import kotlinx.coroutines.selects.SelectInstance;

public final class DisposeOnCancel implements Function3 {
    /**
     * May hold the CHANNEL_CLOSED marker instead of an element, which the check in invoke relies
     * on.
     */
    public final Object value;
    public final BufferedChannel target;
    public final SelectInstance result;

    public DisposeOnCancel(Object value, BufferedChannel target, SelectInstance result) {
        this.value = value;
        this.target = target;
        this.result = result;
    }

    @Override
    public final Object invoke(Object throwable, Object element, Object context) {
        Throwable t = (Throwable) throwable;
        CoroutineContext ctx = (CoroutineContext) context;
        Symbol marker = BufferedChannelKt.getCHANNEL_CLOSED();
        // Only a real value is handed to the undelivered-element handler.
        if (this.value != marker) {
            BufferedChannel channel = this.target;
            // Reports the element with the select's context, not with the context passed to
            // invoke.
            CoroutineContext ctx2 = this.result.getContext();
            OnUndeliveredElementKt.callUndeliveredElement(channel.onUndeliveredElement, this.value, ctx2);
        }
        return Unit.INSTANCE;
    }
}
