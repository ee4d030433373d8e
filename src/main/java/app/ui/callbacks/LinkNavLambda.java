/*
 * Compose restart callback that replays LinkScreenKt.LinkNavGraph with the captured
 * NavHostController, seven callbacks and the saved changed mask.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LinkNavLambda implements Function2 {
    public final int $$changedFlags;
    public final Function0 $onBack;
    public final Function0 $onDismiss;
    public final Function1 $onEdit;
    public final Function1 $onItemClick;
    public final Function0 $onRetry;
    public final Function1 $onSettings;
    public final androidx.navigation.NavHostController $navController;
    public final Function1 $onAddCard;

    /**
     * Three callbacks are Function0 and four are Function1, so swapping two of the same type would
     * still compile; the constructor and the LinkNavGraph call keep one order.
     */
    public LinkNavLambda(androidx.navigation.NavHostController navController, Function0 onBack, Function0 onDismiss, Function1 onItemClick, Function1 onSettings, Function1 onAddCard, Function1 onEdit, Function0 onRetry, int changedFlags) {
        this.$navController = navController;
        this.$onBack = onBack;
        this.$onDismiss = onDismiss;
        this.$onItemClick = onItemClick;
        this.$onSettings = onSettings;
        this.$onAddCard = onAddCard;
        this.$onEdit = onEdit;
        this.$onRetry = onRetry;
        this.$$changedFlags = changedFlags;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        LinkScreenKt.LinkNavGraph(this.$navController, this.$onBack, this.$onDismiss, this.$onItemClick, this.$onSettings, this.$onAddCard, this.$onEdit, this.$onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1));
        return Unit.INSTANCE;
    }
}
