package app.compose.ui;

import X.S0_2;

import Uh.F_2;

public final class EmptyStateTextRecompose implements ki.o_2 {
    public final int changed;

    public EmptyStateTextRecompose(int i) {
        this.changed = i;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        X.l_2 composer = (X.l_2) obj;
        ((Integer) obj2).intValue();
        MarkerComposables.EmptyStateText(S0_2.d(this.changed | 1), composer);
        return F_2.a;
    }
}
