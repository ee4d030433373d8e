/*
 * Injects the favourite-actions bottom sheet through Hilt. On attach, it wraps the host context
 * once, lazily builds a fragment component manager and injects the concrete bottom-sheet fragment
 * a single time. The wrapped context is returned by getContext and used for a cloned layout
 * inflater. The view-model factory is wrapped so Hilt can supply view models. A re-attach must
 * target the same activity.
 */
package app.favourites.injection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.favourites.FavouriteActionsBottomSheetFragment;

import app.screens.cardactions.AbstractBottomSheetFragment;
import app.screens.cardactions.SectionsViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class FavouriteActionsFragmentBase<T extends SectionsViewModel> extends AbstractBottomSheetFragment<T> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextAvailable;
    /**
     * Created lazily by generatedComponent with a double check around componentLock. Volatile
     * makes the published reference visible to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public FavouriteActionsFragmentBase(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        // Called after super.onAttach, when the platform context is set. Later calls leave the
        // first wrapper and contextAvailable untouched.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while no platform context exists, unless contextAvailable was set true at
        // the first wrap; in that case the cached wrapper is still returned.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass factory, which serves as its fallback for
        // view models Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Guarded by injected, so the two onAttach overrides together inject at most once. The
        // cast requires this to be the bottom-sheet fragment.
        if (!this.injected) {
            this.injected = true;
            ((FavouriteActionsInjector) generatedComponent()).inject((FavouriteActionsBottomSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentContext;
        boolean z = true;
        // A wrapper whose activity differs from the new host makes checkState throw
        // IllegalStateException with the message below.
        if (hiltContextWrapper != null && FragmentComponentManager.findActivity(hiltContextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((FavouriteActionsInjector) generatedComponent()).inject((FavouriteActionsBottomSheetFragment) this);
        }
    }
}
