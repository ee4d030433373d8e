/*
 * Redraws one of three Compose sections, chosen by kind. Kind 0 draws the prebooking section,
 * treating value as a Modifier; kind 1 shows the pages screen, treating value as a
 * PairingInfoSelectionViewModel. Any other kind draws a tip header, treating value as a
 * HeaderCellModel. Every branch rejects a null Integer argument and passes the captured flags
 * through updateChangedFlags after setting bit 0.
 */
package app.ui.screens2;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.pairing.infoselection.PagesScreens;
import app.pairing.infoselection.PairingInfoSelectionViewModel;
import app.tip.SetCustomTipScreenKt;
import app.ui.model.HeaderCellModel;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class MultiModeContent implements Function2 {

    public final int kind;

    public final int flags;
    /**
     * Its type must match kind, since each branch casts it without a check; for example, kind 1
     * with a HeaderCellModel throws ClassCastException.
     */
    public final Object value;

    public MultiModeContent(Object value, final int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
        this.value = value;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        Integer number = (Integer) p2;
        switch (kind) {
            case 0:
                number.intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                EditPrebookingViewModel.PrebookingSection((Modifier) value, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                number.intValue();
                int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PagesScreens.showPagesScreen((PairingInfoSelectionViewModel) value, composer, changedFlags1);
                return Unit.INSTANCE;
            default:
                number.intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SetCustomTipScreenKt.drawHeader((HeaderCellModel) value, composer, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
