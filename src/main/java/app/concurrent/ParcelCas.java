/*
 * Holds two unrelated static helpers: one reads a string from a parcel into a set and advances a
 * counter, and the other is a retrying compare-and-set of a BufferedChannel field to a Symbol.
 */
package app.concurrent;

import android.os.Parcel;

import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.internal.Symbol;

public final class ParcelCas {
    /**
     * Adds the next parcel string to the set, which drops a duplicate, and returns i + delta; for
     * example, i = 3 and delta = 1 give 4.
     */
    public static int readStringInto(Parcel parcel,
                                     LinkedHashSet linkedHashSet,
                                     int i,
                                     int delta) {
        linkedHashSet.add(parcel.readString());
        return i + delta;
    }

    public static boolean compareAndSetValue(
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdator,
        kotlinx.coroutines.channels.BufferedChannel thisRef,
        Object expect,
        Symbol update) {
        do {
            if (atomicReferenceFieldUpdator.compareAndSet(thisRef, expect, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdator.get(thisRef) == expect);

        return false;
    }
}
