package app.compose.ui;

import X.S0_2;

import app.marker.MarkerModel;

import Uh.F_2;

public final class MarkerContentRecompose implements ki.o_2 {
    public final MarkerModel marker;
    public final int changed;

    public MarkerContentRecompose(MarkerModel markerModel, int i) {
        this.marker = markerModel;
        this.changed = i;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        X.l_2 composer = (X.l_2) obj;
        ((Integer) obj2).intValue();
        MarkerComposables.MarkerContent(this.marker, composer, S0_2.d(this.changed | 1));
        return F_2.a;
    }
}
