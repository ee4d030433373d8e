/*
 * Runs one of two click actions, picked by kind. Kind 0 closes a sheet: it writes false into a
 * MutableState, then sends the Dismiss event to an EventChannel. Any other kind deletes a
 * favourite. It takes the fragment's view model and selects tab 2. It then launches a
 * DeleteFavouriteAction coroutine in the view model's scope and registers a ResultCallback on what
 * the launch returns.
 */
package app.ui.screens2;

import app.favourites.ui.DeleteFavouriteAction;
import app.sheet.bridge.ResultCallback;
import com.belronex.core.domain.model.favourites.DomainFavourite;
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListFragment;
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import coroutines.Coroutines;
import coroutines.Dispatchers;
import dispatchers.DispatcherHolder;
import dispatchers.CoroutineStartMode;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.ScopeHelper;

public final class FavouriteActionRunner implements Function0 {

    public final int kind;

    /**
     * Holds a MutableState for kind 0 and a FavouritesListFragment otherwise; action is the
     * matching EventChannel or DomainFavourite, cast without a check.
     */
    public final Object scopeHolder;
    public final Object action;

    public FavouriteActionRunner(int kind, Object scopeHolder, Object action) {
        this.kind = kind;
        this.scopeHolder = scopeHolder;
        this.action = action;
    }

    @Override public final Object invoke() {
        Object action = this.action;
        Object scopeHolder = this.scopeHolder;
        switch (kind) {
            case 0:
                ((MutableState) scopeHolder).setValue(false);
                SheetActions.Event.Dismiss dismiss = SheetActions.Event.Dismiss.INSTANCE;
                ((EventChannel) action).send(dismiss);
                return Unit.INSTANCE;
            default:
                FavouritesListFragment fragment = (FavouritesListFragment) scopeHolder;
                FavouritesListViewModel viewModel = fragment.getViewModel();
                // getClass throws NullPointerException if the fragment returns no view model,
                // before any tab change or launch happens.
                viewModel.getClass();
                DomainFavourite favourite = (DomainFavourite) action;
                viewModel.selectTab(2);
                CoroutineScope scope = ScopeHelper.scopeOf(viewModel);
                DispatcherHolder dispatcher = Dispatchers.context;
                Coroutines.start(
                        scope,
                        CoroutineStartMode.DEFAULT,
                        null,
                        new DeleteFavouriteAction(viewModel, favourite, null),
                        2
                    )
                    .onResult(new ResultCallback(viewModel, 2));
                return Unit.INSTANCE;
        }
    }
}
