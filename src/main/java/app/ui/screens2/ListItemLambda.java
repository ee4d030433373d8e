package app.ui.screens2;

import details.DetailsModel;

public final class ListItemLambda implements ki.o_2 {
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
    public final Object r(Object composer, Object flags) {
        X.l_2 composer1 = (X.l_2) composer;
        int $changed = ((Integer) flags).intValue();
        int $changedFlags = X.S0_2.d(changedFlags | 1);
        DetailsKt.DetailRow(label, value, item, composer1, $changedFlags);
        return Uh.F_2.a;
    }
}
