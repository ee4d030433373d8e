/*
 * Builds a new DisposeOnCancel on each call, binding the element (third argument) and the select
 * instance (first argument) to the stored channel; the second argument is not read.
 */
package app.concurrent;

import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.channels.BufferedChannel;

import kotlinx.coroutines.selects.SelectInstance;

public final class ResumeHandlerFactory implements Function3 {
    public final BufferedChannel target;

    public ResumeHandlerFactory(BufferedChannel target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object select, Object param, Object element) {
        SelectInstance handle = (SelectInstance) select;
        return new DisposeOnCancel(element, this.target, handle);
    }
}
