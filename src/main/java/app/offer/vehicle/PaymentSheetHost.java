/*
 * Restart lambda shared by three composables that each take four arguments plus a Composer and
 * flags. The variant selects which composable is called and how the four untyped slots are cast.
 * Variant 0 redraws the vehicle list section, 1 a Stripe payment-sheet composable, and any other
 * value a form field cell. Each branch sets bit 1 on the saved flags to force the rerun.
 */
package app.offer.vehicle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.form.FieldModel;
import ui.model.PrimaryButtonModel;
import app.offers.OfferCellModel;

import fields.FieldCellKt;

import java.util.List;

import p0.C_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentSheetHost implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;

    /**
     * The parameter order is the four slot values, then the changed flags, then the variant.
     */
    public PaymentSheetHost(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The slots must hold a Boolean, a cell model, a list and a button model, in that
                // order. A mismatch throws only when the lambda runs, not when it is built.
                OfferVehicleListScreenKt.VehicleListSection((Boolean) this.first, (OfferCellModel) this.second, (List) this.third, (PrimaryButtonModel) this.fourth, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                com.stripe.android.paymentsheet.ui.b_2.h((Wg.d_2) this.first, (Tg.K0_2) this.second, (Modifier) this.third, (A.K0_2) this.fourth, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The third and fourth slots share the same type, so swapping them would not be
                // caught by the casts. FieldCell takes the modifier, the field model, the third
                // slot and then the fourth.
                C_2 c_2 = (C_2) this.fourth;
                FieldCellKt.FieldCell((Modifier) this.first, (FieldModel) this.second, (C_2) this.third, c_2, composer3, iUpdateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
