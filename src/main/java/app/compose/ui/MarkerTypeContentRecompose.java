package app.compose.ui;

import X.S0_2;

import app.marker.MarkerType;

import Uh.F_2;

public final class MarkerTypeContentRecompose implements ki.o_2 {
    public final MarkerType markerType;
    public final int changed;

    public MarkerTypeContentRecompose(MarkerType markerType, int i) {
        this.markerType = markerType;
        this.changed = i;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        X.l_2 composer = (X.l_2) obj;
        ((Integer) obj2).intValue();
        MarkerComposables.MarkerTypeContent(this.markerType, composer, S0_2.d(this.changed | 1));
        return F_2.a;
    }
}
