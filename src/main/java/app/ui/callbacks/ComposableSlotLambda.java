/*
 * Compose restart callback shared by four composables, picked by switchId: 0 calls
 * LinkButtonKt.LinkText with a String, 1 calls b_2.i with a Wg.d_2, 2 calls
 * FormSections.ButtonItem with a Gd.f_2, and any other value calls FavouriteListScreen with a
 * FavouritesListViewModel. Each branch casts payload to its own type, so a switchId paired with
 * the wrong payload throws ClassCastException.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.favourites.ui.FavouriteListComposables;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel;

import app.coupons.FormSections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSlotLambda implements Function2 {
    public final int $$changedFlags;
    public final int switchId;
    /**
     * Held as Object because its type depends on switchId; the constructor does not check the
     * pairing.
     */
    public final Object payload;

    public ComposableSlotLambda(Object payload, int changedFlags, int switchId) {
        this.switchId = switchId;
        this.payload = payload;
        this.$$changedFlags = changedFlags;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object changed) {
        // Every branch sets the lowest bit of the saved mask and runs it through
        // updateChangedFlags before the call; the mask passed to invoke is only unboxed.
        switch (this.switchId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) changed).intValue();
                LinkButtonKt.LinkText((String) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) changed).intValue();
                com.stripe.android.paymentsheet.ui.b_2.i((Wg.d_2) this.payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) changed).intValue();
                FormSections.ButtonItem((Gd.f_2) this.payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) changed).intValue();
                FavouriteListComposables.FavouriteListScreen((FavouritesListViewModel) this.payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
