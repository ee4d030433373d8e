/*
 * Serves as one of two adapters chosen by variant. Variant 0 resolves a ResultState flag from a
 * Boolean, and every other variant returns a measurable's minimum intrinsic height for a given
 * width.
 */
package app.dropdown;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.IntrinsicMeasurable;

public final class IntrinsicSizeOrStateAdapter implements Function2 {

    public final int variant;

    public IntrinsicSizeOrStateAdapter(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                // The arguments are cast according to the variant, so passing types meant for the
                // other branch throws ClassCastException.
                ResultState fieldState = (ResultState) p1;
                boolean valid = ((Boolean) p2).booleanValue();
                Intrinsics.checkNotNullParameter(fieldState, "fieldState");
                return fieldState.resolveFlag(valid);
            default:
                IntrinsicMeasurable intrinsicMeasurable = (IntrinsicMeasurable) p1;
                int width = ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter(intrinsicMeasurable, "intrinsicMeasurable");
                // The height comes from minIntrinsicHeight and is boxed as an Integer to fit the
                // Function2 return type.
                return Integer.valueOf(intrinsicMeasurable.minIntrinsicHeight(width));
        }
    }
}
