package app.concurrent;

import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.OnUndeliveredElementKt;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.internal.Symbol;

import kotlinx.coroutines.selects.SelectInstance;

public final class DisposeOnCancel implements Function3 {
    public final Object value;
    public final BufferChannel target;
    public final SelectInstance result;

    public DisposeOnCancel(Object value, BufferChannel target, SelectInstance result) {
        this.value = value;
        this.target = target;
        this.result = result;
    }

    @Override
    public final Object invoke(Object throwable, Object element, Object context) {
        Throwable t = (Throwable) throwable;
        CoroutineContext ctx = (CoroutineContext) context;
        Symbol marker = ChannelSymbols.NO_VALUE;
        // Only a real value is handed to the undelivered-element handler.
        if (this.value != marker) {
            BufferChannel channel = this.target;
            CoroutineContext ctx2 = this.result.getContext();
            OnUndeliveredElementKt.callUndeliveredElement(channel.undeliveredHandler, this.value, ctx2);
        }
        return Unit.INSTANCE;
    }
}
