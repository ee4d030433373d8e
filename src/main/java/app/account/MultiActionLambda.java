package app.account;

import androidx.lifecycle.P_2;

import app.history.composable.ScrollToPageEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MultiActionLambda implements Function1 {

    public final int kind;
    public final Object target;
    public final Object source;

    public MultiActionLambda(int kind, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                Boolean bool = (Boolean) p1;
                Boolean resendEnabled = ((PairingCodeValidationViewModel) source).canResend();
                ((P_2) target).postValue(resendEnabled);
                return Unit.INSTANCE;
            }
            case 1: {
                int index = (Integer) p1;
                ScrollToPageEffect scrollEffect = new ScrollToPageEffect((J.b_2) source, index, null);
                Gj.h_2.b((Lj.c_2) target, null, null, scrollEffect, 3);
                return Unit.INSTANCE;
            }
            default: {
                String string = (String) p1;
                Intrinsics.checkNotNullParameter(string, "it");
                wh.x1_2 controller = (wh.x1_2) target;
                l0.x_2 selected = controller.p();
                if (selected != null) {
                    String name = selected.name();
                    ((Function1) source).invoke(name);
                }
                controller.k(string);
                return Unit.INSTANCE;
            }
        }
    }
}
