/*
 * Replays SearchBarKt.SearchField for a stored SearchItemCellModel and modifier each time Compose
 * invokes it with a Composer, and returns Unit.
 */
package app.ui.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import ui.model.SearchItemCellModel;
import kotlin.Unit;

public final class TitleBarLambda implements Function2 {
    public final SearchItemCellModel state;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;
    public final int index;

    /**
     * The model comes before the modifier, the same order SearchField takes them in.
     */
    public TitleBarLambda(SearchItemCellModel searchItemCellModel, androidx.compose.ui.Modifier modifier, int changedFlags, int index) {
        this.state = searchItemCellModel;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        SearchItemCellModel searchItemCellModel = this.state;
        androidx.compose.ui.Modifier modifier = this.modifier;
        int index = this.index;
        // The change flags get bit 1 set and go through updateChangedFlags. index is passed after
        // them unchanged as the final argument.
        SearchBarKt.SearchField(searchItemCellModel, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), index);
        return Unit.INSTANCE;
    }
}
