/*
 * Re-runs ComposeScreens.showLiveData with the stored LiveData and a changed mask whose lowest bit
 * is set, in the (Composer, Integer) shape Compose uses for restart lambdas.
 */
package app.screens.cardactions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ObserveFunction2 implements Function2 {

    public final LiveData source;

    public final int changed;

    public ObserveFunction2(LiveData source, int changed) {
        this.source = source;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ComposeScreens.showLiveData(this.source, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
