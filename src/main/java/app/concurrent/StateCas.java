/*
 * A retrying compare-and-set that swaps a BufferedChannel field from a Segment to a
 * ChannelSegment.
 */
package app.concurrent;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.ChannelSegment;
import kotlinx.coroutines.internal.Segment;

public final class StateCas {
    /**
     * Loops only while the field still holds expect, returning true on success and false once the
     * field holds anything else.
     */
    public static boolean compareAndSetState(
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdator,
            BufferedChannel thisRef,
            Segment expect,
            ChannelSegment update) {
        do {
            if (atomicReferenceFieldUpdator.compareAndSet(thisRef, expect, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdator.get(thisRef) == expect);

        return false;
    }
}
