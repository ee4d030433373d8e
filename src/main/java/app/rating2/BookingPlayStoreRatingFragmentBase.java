/*
 * Adds Hilt injection to a rating dialog fragment. A FragmentComponentManager is built lazily, the
 * fragment's context and layout inflater are wrapped so lookups go through its component, and
 * default view models come from Hilt's fragment factory. On attach, initComponentManager creates
 * the context wrapper, then generatedComponent creates the component and the concrete dialog
 * fragment is injected. Both onAttach overloads and getContext share the wrapper and the injected
 * flag, and the wrapper is only created while still null.
 */
package app.rating2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.rating.BookingPlayStoreRatingDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BookingPlayStoreRatingFragmentBase<T extends PlayStoreRatingViewModel> extends BaseRatingDialogFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager;
     * componentManagerLock keeps racing threads from each creating one.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    public boolean injected = false;

    public BookingPlayStoreRatingFragmentBase(Class<T> clazz) {
        super(clazz);
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no real context, before attach or after detach, null is returned. The exception is
        // when the flag read at wrapper creation disables this; then the existing wrapper is
        // returned instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // Injection runs once, in whichever overload runs first. The casts need the component to
        // implement the injector and this object to be a BookingPlayStoreRatingDialogFragment.
        if (!injected) {
            injected = true;
            ((BookingPlayStoreRatingInjector) generatedComponent()).injectBookingPlayStoreRatingDialogFragment((BookingPlayStoreRatingDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = componentManager;
        // A first attach, with no wrapper yet, passes. A later one passes only with the same
        // activity, since the existing wrapper stays bound to the earlier one.
        Preconditions.checkState(
                hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            ((BookingPlayStoreRatingInjector) generatedComponent()).injectBookingPlayStoreRatingDialogFragment((BookingPlayStoreRatingDialogFragment) this);
        }
    }
}
