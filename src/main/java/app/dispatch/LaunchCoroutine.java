/*
 * Performs a fire-and-forget launch: each invocation starts a new ComponentCoroutine for the owner
 * and the selection params in the owner's scope, then returns Unit at once.
 */
package app.dispatch;

import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import sheetstate.SheetSelection;

public final class LaunchCoroutine implements Function0 {
    public final FragmentComponentBound owner;
    public final SheetSelection params;

    public LaunchCoroutine(FragmentComponentBound owner, SheetSelection params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public final Object invoke() {
        FragmentComponentBound commandOwner = this.owner;
        commandOwner.getClass();
        ComponentCoroutine block = new ComponentCoroutine(commandOwner, this.params, null);
        // An empty context leaves dispatching to the owner's scope. The job is not kept, so its
        // cancellation follows that scope.
        BuildersKt.launch(commandOwner.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
