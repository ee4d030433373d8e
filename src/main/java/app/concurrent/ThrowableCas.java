package app.concurrent;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import linked.Marker;

public final class ThrowableCas {
    public static boolean compareAndSetThrowable(
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdator,
            BufferChannel thisRef,
            Marker expect,
            Throwable update) {
        do {
            if (atomicReferenceFieldUpdator.compareAndSet(thisRef, expect, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdator.get(thisRef) == expect);

        return false;
    }
}
