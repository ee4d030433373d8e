package app.sheet.bridge;

import X.S0_2;
import app.favourite.edit.EditFavouriteScreenKt;
import app.favourite.edit.EditFavouriteViewModel;
import app.prebooking2.HistoryPrebookingDetailsScreenKt;
import app.prebooking2.PrebookingDetailsViewModel2;

public final class ActionLambda implements ki.o_2 {
    public final Object $homeUiState;
    public final int kind;
    public final int $changed;

    public ActionLambda(Object homeUiState, int changed, int kind) {
        this.kind = kind;
        this.$homeUiState = homeUiState;
        this.$changed = changed;
    }

    @Override
    public final Object r(Object composerArg, Object changedArg) {
        X.l_2 composer = (X.l_2) composerArg;
        Integer changedValue = (Integer) changedArg;
        switch (this.kind) {
            case 0: {
                changedValue.getClass();
                int changed = S0_2.d(this.$changed | 1);
                ActionStubs.action((ActionDispatcher) this.$homeUiState, composer, changed);
                return Uh.F_2.a;
            }
            case 1: {
                changedValue.intValue();
                int changed = S0_2.d(this.$changed | 1);
                HistoryPrebookingDetailsScreenKt.HistoryPrebookingDetailsScreen((PrebookingDetailsViewModel2) this.$homeUiState, composer, changed);
                return Uh.F_2.a;
            }
            default: {
                changedValue.intValue();
                int changed = S0_2.d(this.$changed | 1);
                EditFavouriteScreenKt.EditFavouriteScreen((EditFavouriteViewModel) this.$homeUiState, composer, changed);
                return Uh.F_2.a;
            }
        }
    }
}
