/*
 * Compose restart callback that replays LinkScreenKt.LinkScreen with the captured account,
 * NavHostController, screen state, scaffold state, link action and the dismiss and back callbacks.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LinkScreenLambda implements Function2 {
    public final int $$changedFlags;
    public final com.stripe.android.link.g_2 $linkAccount;
    public final LinkScreenState $linkScreenState;
    public final Function0 $onBack;
    public final Function1 $onDismiss;
    public final kotlin.jvm.functions.Function3 $onLinkAction;
    public final S.z2_2 $scaffoldState;
    public final androidx.navigation.NavHostController $navController;

    /**
     * The parameter order here matches the LinkScreen call, so both must change together if
     * LinkScreen's signature changes.
     */
    public LinkScreenLambda(com.stripe.android.link.g_2 linkAccount, androidx.navigation.NavHostController navController, LinkScreenState linkScreenState, S.z2_2 scaffoldState, kotlin.jvm.functions.Function3 onLinkAction, Function1 onDismiss, Function0 onBack, int changedFlags) {
        this.$linkAccount = linkAccount;
        this.$navController = navController;
        this.$linkScreenState = linkScreenState;
        this.$scaffoldState = scaffoldState;
        this.$onLinkAction = onLinkAction;
        this.$onDismiss = onDismiss;
        this.$onBack = onBack;
        this.$$changedFlags = changedFlags;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        // Only the changed mask differs from the first call: its lowest bit is set before
        // updateChangedFlags, and the mask passed to invoke is ignored.
        LinkScreenKt.LinkScreen(this.$linkAccount, this.$navController, this.$linkScreenState, this.$scaffoldState, this.$onLinkAction, this.$onDismiss, this.$onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1));
        return Unit.INSTANCE;
    }
}
