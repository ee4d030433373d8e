package app.compose.ui;

import X.S0_2;

import app.marker.MarkerImageModel;

import Uh.F_2;

public final class MarkerImageRecompose implements ki.o_2 {
    public final MarkerImageModel image;
    public final int changed;

    public MarkerImageRecompose(MarkerImageModel markerImageModel, int i) {
        this.image = markerImageModel;
        this.changed = i;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        X.l_2 composer = (X.l_2) obj;
        ((Integer) obj2).intValue();
        MarkerComposables.MarkerImage(this.image, composer, S0_2.d(this.changed | 1));
        return F_2.a;
    }
}
