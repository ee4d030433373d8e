package app.compose.ui;

import X.S0_2;

import I0.f_2;

import Uh.F_2;

import androidx.compose.ui.d_2;

public final class MarkerBadgeRecompose implements ki.o_2 {
    public final f_2 icon;
    public final d_2 modifier;
    public final boolean selected;
    public final int changed;

    public MarkerBadgeRecompose(f_2 icon, d_2 modifier, boolean z, int i) {
        this.icon = icon;
        this.modifier = modifier;
        this.selected = z;
        this.changed = i;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        X.l_2 composer = (X.l_2) obj;
        ((Integer) obj2).intValue();
        MarkerComposables.MarkerBadge(this.icon, this.modifier, this.selected, composer, S0_2.d(this.changed | 1));
        return F_2.a;
    }
}
