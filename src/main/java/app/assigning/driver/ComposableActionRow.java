/*
 * Recomposition callback for one trip details section. It keeps the four texts, the highlight flag
 * and the click handler from the first composition, and it passes them back unchanged to
 * TripDetailsSection each time Compose restarts it.
 */
package app.assigning.driver;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableActionRow implements Function2 {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final boolean highlighted;
    /**
     * This class never invokes the handler; it is handed through as is, and TripDetailsSection
     * decides when it runs.
     */
    public final Function0 onClick;
    public final int changed;

    public ComposableActionRow(String firstText, String secondText, String thirdText, String fourthText, boolean highlighted, Function0 onClick, int changed) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.highlighted = highlighted;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        // Only the changed mask is altered before the call: its lowest bit is set and it is run
        // through updateChangedFlags. The Integer argument is unboxed and discarded.
        TripDetailsSectionKt.TripDetailsSection(firstText, secondText, thirdText, fourthText, highlighted, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
