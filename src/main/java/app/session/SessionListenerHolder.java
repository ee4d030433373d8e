package app.session;

import kotlin.Unit;
import collections.CollectionUtils;
import kotlin.jvm.functions.Function2;
import internal.LambdaBase;

public final class SessionListenerHolder {
    public final LambdaBase listener;

    public SessionListenerHolder(Function2 listener) {
        this.listener = (LambdaBase) listener;
    }

    // Removes this listener from the shared registry.
    public final void register() {
        LambdaBase listener = this.listener;
        synchronized (ListenerRegistry.lock) {
            ListenerRegistry.listeners = CollectionUtils.minus((Iterable) ListenerRegistry.listeners, listener);
            Unit unit = Unit.INSTANCE;
        }
    }
}
