package app.renvidor;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/** One item of the trip types' lazy column (app.eldador.CustomerRetrieveLambda): the trip at the item's index, as TripsListScreen draws it. */
public final class TripItemsContent implements Function4<LazyItemScope, Integer, Composer, Integer, Unit> {
    public final List<RenviDorTypeItemModel> trips;
    public final Function2<String, String, Unit> onItemSelected;

    public TripItemsContent(List<RenviDorTypeItemModel> trips, Function2<String, String, Unit> onItemSelected) {
        this.trips = trips;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public Unit invoke(LazyItemScope scope, Integer index, Composer composer, Integer changed) {
        TripItemsContentKt.TripItemsContent(scope, index, trips, onItemSelected, composer, 0);
        return Unit.INSTANCE;
    }
}
