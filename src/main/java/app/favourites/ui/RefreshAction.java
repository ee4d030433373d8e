/*
 * Callback with no arguments that calls refresh on the captured FavouritesListViewModel each time
 * it runs, then returns Unit.
 */
package app.favourites.ui;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/** Asks the view model to refresh the favourites. */
public final class RefreshAction implements Function0 {
    public final FavouritesListViewModel $viewModel;

    public RefreshAction(FavouritesListViewModel viewModel) {
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.$viewModel.refresh();
        return Unit.INSTANCE;
    }
}
