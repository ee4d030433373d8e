package app.adapters;

import runtime.ChangedFlags;
import runtime.Composer;

public final class AddressElementFunction implements functions.Function2 {
    public final int flags;
    public final com.stripe.android.paymentsheet.addresselement.n_2 owner;

    public AddressElementFunction(com.stripe.android.paymentsheet.addresselement.n_2 owner, int i) {
        this.owner = owner;
        this.flags = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = ChangedFlags.update(this.flags | 1);
        com.stripe.android.paymentsheet.addresselement.k.b(this.owner, composer, changed);
        return lang.Unit.INSTANCE;
    }
}
