/*
 * Wraps a composable call on the stored owner as a Function2 that Compose can invoke with a
 * Composer and an int. The int is ignored, and the saved flags, with their lowest bit set, go
 * through updateChangedFlags before k.b is called.
 */
package app.adapters;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class AddressElementFunction implements kotlin.jvm.functions.Function2 {
    public final int flags;
    public final com.stripe.android.paymentsheet.addresselement.n_2 owner;

    public AddressElementFunction(com.stripe.android.paymentsheet.addresselement.n_2 owner, int i) {
        this.owner = owner;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        com.stripe.android.paymentsheet.addresselement.k.b(this.owner, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
