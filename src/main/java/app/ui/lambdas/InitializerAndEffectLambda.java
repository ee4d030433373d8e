/*
 * Holds one of two callbacks, picked by kind, and both read holder. Kind 0 is a view-model
 * initializer that takes the factory, cache, store and tracker from a ModuleProvider and builds a
 * new ModelState on each call. Any other kind is an event handler that wraps the incoming
 * EventScope in a TrackingActions.Start and hands it to the view model held in holder.
 */
package app.ui.lambdas;

import store.StateStore;
import cache.StateCache;
import rides.TrackingActions;
import di.ModuleProvider;
import kotlin.Unit;
import elnovia.ElnoViaViewModel;
import app.factory.ViewModelFactory;
import events.EventScope;
import viewmodel.InitializerScope;
import config.ConfigTracker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InitializerAndEffectLambda implements Function1 {

    public final int kind;

    public final Object holder;

    /**
     * holder is a ModuleProvider when kind is 0 and the view model otherwise; a mismatch fails
     * with ClassCastException when invoke runs.
     */
    public InitializerAndEffectLambda(Object holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter((InitializerScope) p1, "$this$initializer");
                ModuleProvider provider = (ModuleProvider) holder;
                ViewModelFactory factory = provider.factory();
                StateCache cache = provider.cache();
                StateStore store = provider.store();
                ConfigTracker tracker = provider.tracker();
                // ModelState takes store before cache, the reverse of the order they are fetched
                // above, so the positional arguments must stay as written.
                return new ModelState(
                    factory,
                    store,
                    cache,
                    tracker
                );
            default:
                EventScope scope = (EventScope) p1;
                Intrinsics.checkNotNullParameter(scope, "it");
                TrackingActions.Start action = new TrackingActions.Start(scope, null, null);
                ElnoViaViewModel viewModel = (ElnoViaViewModel) holder;
                viewModel.handleAction(action);
                return Unit.INSTANCE;
        }
    }
}
