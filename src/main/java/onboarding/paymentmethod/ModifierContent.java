/*
 * Restart lambda for one payment-method step row. It redraws PaymentMethodStepItem with the
 * captured cell model and modifier.
 */
package onboarding.paymentmethod;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.ui.model.CellModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ModifierContent implements Function2 {
    public final CellModel cellModel;
    public final Modifier modifier;
    public final int changed;

    public ModifierContent(CellModel cellModel, Modifier modifier, int i) {
        this.cellModel = cellModel;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from the captured value with bit 1 set to force recomposition. The
        // Integer argument is only checked for null, through getClass.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OnboardingPaymentMethodScreenKt.PaymentMethodStepItem(this.cellModel, this.modifier, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
