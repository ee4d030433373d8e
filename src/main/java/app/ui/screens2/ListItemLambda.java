/*
 * Re-runs DetailRow for one details entry, with its label and value strings, using the Composer
 * passed to invoke.
 */
package app.ui.screens2;

import details.DetailsModel;

public final class ListItemLambda implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final String value;
    public final DetailsModel.Entry item;
    public final int changedFlags;

    public ListItemLambda(String label, String value, DetailsModel.Entry item, int changedFlags) {
        this.label = label;
        this.value = value;
        this.item = item;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
        int $changed = ((Integer) flags).intValue();
        // The stored flag word gets bit 0 set and is converted before being handed to DetailRow.
        int $changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DetailsKt.DetailRow(label, value, item, composer1, $changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
