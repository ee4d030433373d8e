package app.compose.ui;

import X.S0_2;

import Uh.F_2;

public final class DrawableIconRecompose implements ki.o_2 {
    public final int drawableRes;
    public final int changed;

    public DrawableIconRecompose(int drawableRes, int changed) {
        this.drawableRes = drawableRes;
        this.changed = changed;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        X.l_2 composer = (X.l_2) obj;
        ((Integer) obj2).intValue();
        MarkerComposables.DrawableIcon(this.drawableRes, composer, S0_2.d(this.changed | 1));
        return F_2.a;
    }
}
