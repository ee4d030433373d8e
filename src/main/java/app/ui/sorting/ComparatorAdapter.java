/*
 * Wraps a TargetNameComparator as a java.util.Comparator by unboxing its Number result, so
 * standard sort APIs can use it; entries whose name matches the target then come first.
 */
package app.ui.sorting;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {
    public final TargetNameComparator comparator;

    public ComparatorAdapter(TargetNameComparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // A result that is not a Number throws ClassCastException; the comparator always returns
        // -1, 0 or 1.
        return ((Number) comparator.invoke(o1, o2)).intValue();
    }
}
