/*
 * A retrying compare-and-set for a Segment reference held in a BufferedChannel field.
 */
package app.concurrent;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.internal.Segment;

public final class NextCas {
    /**
     * Returns true once the swap succeeds and false as soon as the field holds anything other than
     * expect; it loops only while the field still equals expect.
     */
    public static boolean compareAndSetNext(
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdator,
            BufferedChannel thisRef,
            Segment expect,
            Segment update) {
        do {
            if (atomicReferenceFieldUpdator.compareAndSet(thisRef, expect, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdator.get(thisRef) == expect);

        return false;
    }
}
