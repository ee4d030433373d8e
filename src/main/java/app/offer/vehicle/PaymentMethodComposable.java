/*
 * Restart lambda for a vehicle item composable. When recomposition reruns the scope, it calls
 * VehicleItem again with the captured cell model and the saved flags.
 */
package app.offer.vehicle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.offers.OfferCellModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentMethodComposable implements Function2 {
    public final OfferCellModel offerCellModel;
    public final int changed;

    public PaymentMethodComposable(OfferCellModel offerCellModel, int i) {
        this.offerCellModel = offerCellModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the lowest bit, which Compose reads as a forced recomposition, and
        // updateChangedFlags adapts the saved bits for the new call.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OfferVehicleListScreenKt.VehicleItem(this.offerCellModel, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
