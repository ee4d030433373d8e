/*
 * Replays one of three screen composables on recomposition. Kind selects the screen, and the
 * stored payload is cast to that screen's first parameter type. The stored changed mask is reused
 * with its low bit set.
 */
package app.helpcenter;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import pairing.finalization.PairingFinalizationViewModel;

import pairing.finalization.PaymentScreens;

import app.about.AboutScreenKt;

import app.about.AboutViewModel;

// Shared recomposition callback; kind selects which screen is re-invoked with the payload.
public final class SwitchedAction implements Function2 {

    public final int kind;
    public final Object payload;
    public final int requestCode;

    /**
     * Argument order is payload, requestCode, kind, which differs from the field order.
     */
    public SwitchedAction(Object payload, int requestCode, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.requestCode = requestCode;
    }

    @Override
    public final Object invoke(Object composer1, Object composer2) {
        int kind = this.kind;
        Composer composer = (Composer) composer1;
        switch (kind) {
            case 0:
                HelpCenterScreenKt.HelpCenterScreen((Function1) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.requestCode | 1));
                return Unit.INSTANCE;
            case 1:
                PaymentScreens.PaymentScreen((PairingFinalizationViewModel) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.requestCode | 1));
                return Unit.INSTANCE;
            default:
                AboutScreenKt.AboutScreen((AboutViewModel) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.requestCode | 1));
                return Unit.INSTANCE;
        }
    }

}
