package app.favourites.ui;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListFragment;

/**
 * Injects the dependencies of the favourites list screen.
 * */
public interface FavouritesListFragmentInjector {
    void injectFavouritesListFragment(FavouritesListFragment fragment);
}
