/*
 * A retrying compare-and-set that replaces a Symbol held in a BufferedChannel field with a
 * Throwable, returning false once the field holds anything other than expect.
 */
package app.concurrent;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.internal.Symbol;

public final class ThrowableCas {
    public static boolean compareAndSetThrowable(
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdator,
            kotlinx.coroutines.channels.BufferedChannel thisRef,
            Symbol expect,
            Throwable update) {
        do {
            if (atomicReferenceFieldUpdator.compareAndSet(thisRef, expect, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdator.get(thisRef) == expect);

        return false;
    }
}
