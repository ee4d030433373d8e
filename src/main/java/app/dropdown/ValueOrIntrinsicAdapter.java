/*
 * Serves as one of two adapters chosen by variant. Variant 0 builds a FieldValue from a Boolean
 * changed flag and a String value, and any other variant returns a measurable's maximum intrinsic
 * height for a given width.
 */
package app.dropdown;

import fieldvalue.FieldValue;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.IntrinsicMeasurable;

public final class ValueOrIntrinsicAdapter implements Function2 {
    public final int variant;

    public ValueOrIntrinsicAdapter(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                // In this branch the Boolean comes first and the String second. Other arguments
                // throw ClassCastException.
                boolean changed = ((Boolean) p1).booleanValue();
                String value = (String) p2;
                Intrinsics.checkNotNullParameter(value, "value");
                return new FieldValue(value, changed);
            default:
                IntrinsicMeasurable intrinsicMeasurable = (IntrinsicMeasurable) p1;
                int width = ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter(intrinsicMeasurable, "intrinsicMeasurable");
                // The other branch uses maxIntrinsicHeight, where the companion adapter uses
                // minIntrinsicHeight, and the result is boxed for the Function2 return.
                return Integer.valueOf(intrinsicMeasurable.maxIntrinsicHeight(width));
        }
    }
}
