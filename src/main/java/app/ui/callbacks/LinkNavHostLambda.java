/*
 * Function1 run against a NavGraphBuilder that registers six destinations, each through n2.t_2.a
 * with a route string and content. Two destinations reuse shared content from NavLambdas, and the
 * other four get a fresh composable lambda built from the captured NavHostController or callbacks.
 * onBack and onAction each reach three destinations and onSelect reaches two, so changing one of
 * these callbacks affects several screens.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LinkNavHostLambda implements Function1 {
    public final Function1 $onAction;
    public final Function1 $onEdit;
    public final Function0 $onBack;
    public final Function0 $onClose;
    public final Function1 $onOther;
    public final Function0 $onRetry;
    public final Function1 $onSelect;
    public final androidx.navigation.NavHostController $navController;

    public LinkNavHostLambda(androidx.navigation.NavHostController navController, Function0 onBack, Function1 onAction, Function0 onClose, Function1 onSelect, Function1 onEdit, Function0 onRetry, Function1 onOther) {
        this.$navController = navController;
        this.$onBack = onBack;
        this.$onAction = onAction;
        this.$onClose = onClose;
        this.$onSelect = onSelect;
        this.$onEdit = onEdit;
        this.$onRetry = onRetry;
        this.$onOther = onOther;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        androidx.navigation.NavGraphBuilder builder = (androidx.navigation.NavGraphBuilder) obj;
        // The builder is the NavHost receiver; a null builder fails here before any destination is
        // added.
        Intrinsics.checkNotNullParameter(builder, "$this$NavHost");
        n2.t_2.a(builder, com.stripe.android.link.i_2.b_2.b.a, null, NavLambdas.detailLambda, 126);
        String str = com.stripe.android.link.i_2.d_2.b.a;
        androidx.navigation.NavHostController navController = this.$navController;
        LinkHeaderLambda linkHeaderLambda = new LinkHeaderLambda(navController);
        // A new content object is built each time this Function1 runs, so each graph build
        // captures the callbacks held at that moment.
        n2.t_2.a(builder, str, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1815851401, true, linkHeaderLambda), 126);
        String str2 = com.stripe.android.link.i_2.e_2.b.a;
        Function0 onBack = this.$onBack;
        Function1 onAction = this.$onAction;
        Function0 onClose = this.$onClose;
        Function1 onSelect = this.$onSelect;
        LinkBodyLambda linkBodyLambda = new LinkBodyLambda(onBack, onAction, onClose, onSelect);
        n2.t_2.a(builder, str2, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1330906152, true, linkBodyLambda), 126);
        String str3 = com.stripe.android.link.i_2.f_2.b.a;
        Function0 onRetry = this.$onRetry;
        Function1 onOther = this.$onOther;
        Function1 onEdit = this.$onEdit;
        // The footer destination takes the widest set: onBack, onAction, onEdit, onRetry, onOther
        // and onSelect, in this constructor order.
        LinkFooterLambda linkFooterLambda = new LinkFooterLambda(onBack, onAction, onEdit, onRetry, onOther, onSelect);
        n2.t_2.a(builder, str3, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(845960903, true, linkFooterLambda), 126);
        // Like the first destination, this one reuses a shared NavLambdas instance and captures
        // nothing from this object.
        n2.t_2.a(builder, com.stripe.android.link.i_2.a_2.b.a, null, NavLambdas.settingsLambda, 126);
        String str4 = com.stripe.android.link.i_2.c_2.b.a;
        LinkCloseLambda linkCloseLambda = new LinkCloseLambda(onBack, onAction);
        n2.t_2.a(builder, str4, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-123929595, true, linkCloseLambda), 126);
        return Unit.INSTANCE;
    }
}
