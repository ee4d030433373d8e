package app.concurrent;

import common.NoResult;

import coroutine.ExecutionContext;

import delivery.UndeliveredCalls;

import functions.LambdaFunction3;

import kotlin.jvm.functions.Function1;

public final class InvokeOnCancel implements LambdaFunction3 {
    public final Function1 block;
    public final Object value;

    public InvokeOnCancel(Object value, Function1 block) {
        this.block = block;
        this.value = value;
    }

    @Override
    public final Object invoke(Object throwable, Object element, Object context) {
        Throwable t = (Throwable) throwable;
        ExecutionContext ctx = (ExecutionContext) context;
        UndeliveredCalls.callUndelivered(this.block, this.value, ctx);
        return NoResult.INSTANCE;
    }
}
