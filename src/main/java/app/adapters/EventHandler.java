/*
 * Routes four unrelated one-argument callbacks through one Function1 by kind. The branches run a
 * stored action on an integer event, set a button's accessibility semantics from its current
 * state, reset a refresh view model after an error, and ask for confirmation before deleting a
 * favourite. Each branch casts the stored target to its own type, so the kind and target must
 * match when the handler is created.
 */
package app.adapters;

import app.ui.screens2.FavouriteActionRunner;

import androidx.compose.runtime.MutableState;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListFragment;
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel;
import com.stripe.android.paymentsheet.ui.PrimaryButton;

import kotlin.jvm.functions.Function1;

public final class EventHandler implements Function1 {
    public final int kind;
    public final Object target;

    public EventHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Integer) obj).intValue();
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                semantics.SemanticsScope semanticsScope = (semantics.SemanticsScope) obj;
                checks.Intrinsics.checkNotNullParameter(semanticsScope, "$this$semantics");
                // The role is set before the enabled check, so it applies whether or not the
                // button is enabled.
                semantics.SemanticsSetters.setRole(semanticsScope, 0);
                PrimaryButton.b_2 buttonState = (PrimaryButton.b_2) ((MutableState) this.target).getValue();
                // A missing state is treated like a disabled one: DISABLED is set when the state
                // is null or its c field is false.
                if (buttonState == null || !buttonState.c) {
                    semanticsScope.set(semantics.SemanticsKeys.DISABLED, kotlin.Unit.INSTANCE);
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                Throwable th = (Throwable) obj;
                fenvolia.RefreshViewModel refreshViewModel = (fenvolia.RefreshViewModel) this.target;
                // The state is reset before the button is touched. A copy of the current button
                // model, made by copyWithDefaults with the two false flags, is then posted.
                // postValue allows this to run off the main thread, and an empty LiveData value is
                // posted as null.
                refreshViewModel.updateState(0);
                androidx.lifecycle.MutableLiveData<ui.model.PrimaryButtonModel> liveData = refreshViewModel.buttonState;
                ui.model.PrimaryButtonModel value = liveData.getValue();
                liveData.postValue(value != null ? ui.model.PrimaryButtonModel.copyWithDefaults(value, false, false, null, 59) : null);
                return kotlin.Unit.INSTANCE;
            default:
                // The dialog opens only when getContentIfNotHandled returns an event. A null
                // result leaves the screen unchanged.
                FavouritesListViewModel.FavouriteDeleteRequestedEvent favouriteDeleteRequestedEvent = (FavouritesListViewModel.FavouriteDeleteRequestedEvent) ((app.common.Resource) obj).getContentIfNotHandled();
                if (favouriteDeleteRequestedEvent != null) {
                    FavouritesListFragment favouritesListFragment = (FavouritesListFragment) this.target;
                    // The confirm action is FavouriteActionRunner kind 1, holding the fragment and
                    // the favourite from this event, so the item to delete is fixed when the
                    // dialog opens.
                    new alert.dialog.ActionDialog(favouritesListFragment.getContext(), null, 2131951906, null, 2131951904, null, 2131951943, new FavouriteActionRunner(1, favouritesListFragment, favouriteDeleteRequestedEvent.favourite), null, 2131951849, null, null, null, null, 15658).show();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
