/*
 * Re-runs the OfferItem composable for one section item, with its dispatch view model and
 * modifier, using the Composer passed to invoke.
 */
package app.ui.screens2;

import app.ui.mapping.BackStackEntry;

public final class OfferItemLambda implements kotlin.jvm.functions.Function2 {
    public final DispatchViewModel viewModel;
    public final BackStackEntry.Section.Item item;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    public OfferItemLambda(DispatchViewModel viewModel, BackStackEntry.Section.Item item, androidx.compose.ui.Modifier modifier, int changedFlags) {
        this.viewModel = viewModel;
        this.item = item;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composer;
        int $changed = ((Integer) flags).intValue();
        // Bit 0 is set on the stored flags, then updateChangedFlags converts them before OfferItem
        // is called.
        int $changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DispatchScreenKt.OfferItem(this.viewModel, this.item, this.modifier, composer1, $changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
