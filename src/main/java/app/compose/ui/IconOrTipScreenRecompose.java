package app.compose.ui;

import X.S0_2;

import app.marker.MarkerIconModel;

import Uh.F_2;

import app.tip.TipScreenKt;

import settip.SetDefaultTipMenuViewModel;

public final class IconOrTipScreenRecompose implements ki.o_2 {
    public final int variant;
    public final Object target;
    public final int changed;

    public IconOrTipScreenRecompose(Object obj, int i, int variant) {
        this.variant = variant;
        this.target = obj;
        this.changed = i;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        int i = variant;
        X.l_2 composer = (X.l_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0: {
                MarkerComposables.IconFromModel((MarkerIconModel) target, composer, S0_2.d(changed | 1));
                return F_2.a;
            }
            default: {
                SetDefaultTipMenuViewModel setDefaultTipMenuViewModel = (SetDefaultTipMenuViewModel) target;
                int flags = S0_2.d(changed | 1);
                TipScreenKt.TipScreen(setDefaultTipMenuViewModel, composer, flags);
                return F_2.a;
            }
        }
    }
}
