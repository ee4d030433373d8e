/*
 * A restart callback for the component container composable. It passes the saved view model and
 * content callback back in, together with the current composer and the saved flags with bit 0 set.
 */
package app.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.driverdetails.DriverDetailsViewModel;

public final class ComposeRecomposeAction implements kotlin.jvm.functions.Function2 {

    public final DriverDetailsViewModel owner;
    public final kotlin.jvm.functions.Function0 content;
    public final int flags;
    public ComposeRecomposeAction(DriverDetailsViewModel owner, kotlin.jvm.functions.Function0 content, int flags) {
        this.owner = owner;
        this.content = content;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object composer, Object integer) {
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // The content callback is only handed to the container, not invoked here.
        PaymentComponentsKt.showComponentContainer(owner, content, (androidx.compose.runtime.Composer)composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
