/*
 * Re-invokes one of two composables for Compose recomposition. Kind 0 calls
 * OnboardingPaymentMethodViewModel.Content with the stored Function0, and any other kind calls
 * FormSections.ExpandableSection with the stored coupon entry. Both pass the received Composer and
 * the saved flags, with the lowest bit set, through updateChangedFlags.
 */
package app.adapters;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposableBridge implements kotlin.jvm.functions.Function2 {
    public final int flags;
    public final int kind;
    public final Object target;

    /**
     * The arguments come in the order target, flags, kind, which differs from the field order.
     * Swapping the two ints would pick the wrong branch or pass wrong flags.
     */
    public ComposableBridge(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.target;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                OnboardingPaymentMethodViewModel.Content((kotlin.jvm.functions.Function0) obj3, composer, changed);
                return kotlin.Unit.INSTANCE;
            default:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.coupons.FormSections.ExpandableSection((app.coupons.model.CouponEntry) obj3, composer, changed2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
