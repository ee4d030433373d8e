package app.compose.ui;

import X.S0_2;

import app.marker.MarkerType;

import Uh.F_2;

public final class MarkerTypeLabelRecompose implements ki.o_2 {
    public final String label;
    public final MarkerType markerType;
    public final boolean selected;
    public final int changed;

    public MarkerTypeLabelRecompose(String str, MarkerType markerType, boolean z, int i) {
        this.label = str;
        this.markerType = markerType;
        this.selected = z;
        this.changed = i;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        X.l_2 composer = (X.l_2) obj;
        ((Integer) obj2).intValue();
        MarkerComposables.MarkerTypeLabel(this.label, this.markerType, this.selected, composer, S0_2.d(this.changed | 1));
        return F_2.a;
    }
}
