/*
 * Holds one listener and, when register is called, takes it out of the registry's shared list
 * under that registry's lock.
 */
package app.session;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SessionListenerHolder {
    public final Lambda listener;

    public SessionListenerHolder(Function2 listener) {
        this.listener = (Lambda) listener;
    }

    // Removes this listener from the shared registry.
    public final void register() {
        Lambda listener = this.listener;
        synchronized (ListenerRegistry.lock) {
            // minus returns a new list lacking only the first occurrence of the listener, and the
            // field is replaced rather than mutated.
            ListenerRegistry.listeners = CollectionsKt.minus((Iterable) ListenerRegistry.listeners, listener);
            Unit unit = Unit.INSTANCE;
        }
    }
}
