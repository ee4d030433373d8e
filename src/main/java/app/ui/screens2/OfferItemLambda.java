package app.ui.screens2;

import app.ui.mapping.BackStackEntry;

public final class OfferItemLambda implements ki.o_2 {
    public final DispatchViewModel viewModel;
    public final BackStackEntry.Section.Item item;
    public final androidx.compose.ui.d_2 modifier;
    public final int changedFlags;

    public OfferItemLambda(DispatchViewModel viewModel, BackStackEntry.Section.Item item, androidx.compose.ui.d_2 modifier, int changedFlags) {
        this.viewModel = viewModel;
        this.item = item;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object r(Object composer, Object flags) {
        X.l_2 composer1 = (X.l_2) composer;
        int $changed = ((Integer) flags).intValue();
        int $changedFlags = X.S0_2.d(changedFlags | 1);
        DispatchScreenKt.OfferItem(this.viewModel, this.item, this.modifier, composer1, $changedFlags);
        return Uh.F_2.a;
    }
}
