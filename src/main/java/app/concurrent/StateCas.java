package app.concurrent;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import linked.LinkedSegment;

public final class StateCas {
    public static boolean compareAndSetState(
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdator,
            BufferChannel thisRef,
            LinkedSegment expect,
            BufferSegment update) {
        do {
            if (atomicReferenceFieldUpdator.compareAndSet(thisRef, expect, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdator.get(thisRef) == expect);

        return false;
    }
}
