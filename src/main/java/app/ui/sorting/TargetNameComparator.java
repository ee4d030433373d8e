/*
 * Compares two targets only by whether their names equal the captured target's name. A match sorts
 * before a non-match, and two matches or two non-matches compare equal, so a stable sort keeps
 * their original order.
 */
package app.ui.sorting;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import targets.Target;

public final class TargetNameComparator implements Function2 {
    public final Target target;

    public TargetNameComparator(Target target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Target first = (Target) obj;
        Target second = (Target) obj2;
        String name = first.name;
        // With target name "A", the pairs ("A", "B") give -1, ("B", "A") give 1, and ("A", "A") or
        // ("B", "C") give 0; areEqual also treats two null names as equal.
        Target target = this.target;
        // Entries matching the target's name sort first.
        return Intrinsics.areEqual(name, target.name) ? (Intrinsics.areEqual(second.name, target.name) ? 0 : -1) : Intrinsics.areEqual(second.name, target.name) ? 1 : 0;
    }
}
