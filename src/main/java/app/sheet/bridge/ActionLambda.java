package app.sheet.bridge;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.favourite.edit.EditFavouriteScreenKt;
import app.favourite.edit.EditFavouriteViewModel;
import app.prebooking2.HistoryPrebookingDetailsScreenKt;
import app.prebooking2.PrebookingDetailsViewModel2;

public final class ActionLambda implements kotlin.jvm.functions.Function2 {
    public final Object $homeUiState;
    public final int kind;
    public final int $changed;

    public ActionLambda(Object homeUiState, int changed, int kind) {
        this.kind = kind;
        this.$homeUiState = homeUiState;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        Integer changedValue = (Integer) changedArg;
        switch (this.kind) {
            case 0: {
                changedValue.getClass();
                // Setting the low bit of the saved flags marks the call as forced, and
                // updateChangedFlags adjusts the rest before they are passed back; the other
                // branches do the same.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                ActionStubs.action((ActionDispatcher) this.$homeUiState, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                changedValue.intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                HistoryPrebookingDetailsScreenKt.HistoryPrebookingDetailsScreen((PrebookingDetailsViewModel2) this.$homeUiState, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                changedValue.intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                EditFavouriteScreenKt.EditFavouriteScreen((EditFavouriteViewModel) this.$homeUiState, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
