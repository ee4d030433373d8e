package app.concurrent;

import common.NoResult;

import coroutine.ExecutionContext;

import delivery.UndeliveredCalls;

import functions.LambdaFunction3;

import linked.Marker;

import select.SelectHandle;

public final class DisposeOnCancel implements LambdaFunction3 {
    public final Object value;
    public final BufferChannel target;
    public final SelectHandle result;

    public DisposeOnCancel(Object value, BufferChannel target, SelectHandle result) {
        this.value = value;
        this.target = target;
        this.result = result;
    }

    @Override
    public final Object invoke(Object throwable, Object element, Object context) {
        Throwable t = (Throwable) throwable;
        ExecutionContext ctx = (ExecutionContext) context;
        Marker marker = ChannelSymbols.NO_VALUE;
        // Only a real value is handed to the undelivered-element handler.
        if (this.value != marker) {
            BufferChannel channel = this.target;
            ExecutionContext ctx2 = this.result.context();
            UndeliveredCalls.callUndelivered(channel.undeliveredHandler, this.value, ctx2);
        }
        return NoResult.INSTANCE;
    }
}
