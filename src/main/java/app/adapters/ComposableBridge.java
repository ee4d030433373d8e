package app.adapters;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ComposableBridge implements functions.Function2 {
    public final int flags;
    public final int kind;
    public final Object target;

    public ComposableBridge(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.flags = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.target;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int changed = ChangedFlags.update(this.flags | 1);
                OnboardingPaymentMethodViewModel.Content((functions.Callback) obj3, composer, changed);
                return lang.Unit.INSTANCE;
            default:
                int changed2 = ChangedFlags.update(this.flags | 1);
                app.coupons.FormSections.ExpandableSection((app.coupons.model.CouponEntry) obj3, composer, changed2);
                return lang.Unit.INSTANCE;
        }
    }
}
