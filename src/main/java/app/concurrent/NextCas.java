package app.concurrent;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import linked.LinkedSegment;

public final class NextCas {
    public static boolean compareAndSetNext(
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdator,
            BufferChannel thisRef,
            LinkedSegment expect,
            LinkedSegment update) {
        do {
            if (atomicReferenceFieldUpdator.compareAndSet(thisRef, expect, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdator.get(thisRef) == expect);

        return false;
    }
}
