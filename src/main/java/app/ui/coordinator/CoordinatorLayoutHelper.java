/*
 * Static helper that passes attribute data to CoordinatorLayout.saveAttributeDataForStyleable with
 * a fixed default style attribute and no default style resource.
 */
package app.ui.coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorLayoutHelper
{
    public static void saveAttributeData(CoordinatorLayout coordinatorLayout, Context context, int[] set, AttributeSet attributeSet, TypedArray typedArray)
    {
        coordinatorLayout.saveAttributeDataForStyleable(context, set, attributeSet, typedArray, 2130903399, 0);
    }
}
