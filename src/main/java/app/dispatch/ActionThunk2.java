/*
 * A Function0 that dispatches on kind to one of five actions on its target. These are resolving a
 * component from a factory, launching a call-driver coroutine in a view model's scope, handling a
 * close action through a navigation controller, returning a challenge screen's brand zone view,
 * and updating the menu state with a compare-and-set retry. Branches 0 and 3 return an object; the
 * rest return Unit.
 */
package app.dispatch;

import com.stripe.android.link.c_2$a;
import com.stripe.android.stripe3ds2.views.BrandZoneView;

import kotlinx.coroutines.BuildersKt;
import dependency.ComponentHolder;
import app.assigning.driver.AssigningDriverViewModel;
import app.assigning.driver.CallDriverLambda;
import kotlin.NoWhenBranchMatchedException;
import flow.MutableStateDataFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import linkactions.CloseAction;
import app.menu.MenuScreenState;
import app.menu.MenuViewModel;
import navhost.NavigationController;

public final class ActionThunk2 implements Function0 {
    public final int kind;
    public final Object target;

    public ActionThunk2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object t = target;
        switch (this.kind) {
            case 0: {
                return ((ComponentHolder.Factory) t).create().get();
            }
            case 1: {
                AssigningDriverViewModel viewModel = (AssigningDriverViewModel) t;
                viewModel.getClass();
                // With an empty context the scope's own dispatcher applies, and invoke returns
                // before CallDriverLambda finishes.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CallDriverLambda(viewModel, null));
                return Unit.INSTANCE;
            }
            case 2: {
                CloseAction action = CloseAction.INSTANCE;
                com.stripe.android.link.g_2 linkActivity = (com.stripe.android.link.g_2) t;
                linkActivity.getClass();
                Intrinsics.checkNotNullParameter(action, "action");
                if (!action.equals(action)) {
                    throw new NoWhenBranchMatchedException();
                }
                // The callback j gets a new f_2.a_2(0) only when a controller exists and
                // popBackStack returns false. With a null controller or a null callback, nothing
                // happens.
                NavigationController navController = linkActivity.i;
                if (navController != null && !navController.popBackStack()) {
                    c_2$a callback = linkActivity.j;
                    if (callback != null) {
                        callback.j(new com.stripe.android.link.f_2.a_2(0));
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                BrandZoneView brandZone = ((com.stripe.android.stripe3ds2.views.c_2) t).g().b;
                Intrinsics.checkNotNullExpressionValue(brandZone, "caBrandZone");
                return brandZone;
            }
            default: {
                MenuViewModel viewModel = (MenuViewModel) t;
                // The loop re-reads the current MenuScreenState and copies it with true as the
                // fifth argument. It retries whenever compareAndSet fails because the value
                // changed in between, so an update from another writer is not overwritten.
                do {
                    MutableStateDataFlow menuState = viewModel.menuState;
                    Object value = menuState.getValue();
                    MenuScreenState menuScreenState = MenuScreenState.copy((MenuScreenState) value, null, null, false, false, true, 15);
                    if (menuState.compareAndSet(value, menuScreenState)) {
                        break;
                    }
                }
                while (true);
                return Unit.INSTANCE;
            }
        }
    }
}
