/*
 * Supplies the via-address search fragment with a Hilt component and wrapped contexts: the
 * component manager is created lazily in generatedComponent, onAttach in either form wraps the
 * host context once and injects the concrete SearchPrebookingConfirmationViaAddressFragment, and
 * getContext, the layout inflater and the default view-model factory all go through that
 * component.
 */
package search;

import addresssearch.AbstractComposeViewModelFragment;
import addresssearch.SearchAddressViewModel;
import addresssearch.SearchPrebookingConfirmationViaAddressFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationViaAddressFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class SearchPrebookingConfirmationViaAddressFragmentBase<T extends SearchAddressViewModel> extends AbstractComposeViewModelFragment<T> implements GeneratedComponentManager {
    /**
     * Created on the first initializeContext and kept for the fragment's life, so later attaches
     * reuse it.
     */
    public ContextWrapper contextWrapper;
    public boolean contextInjected;
    /**
     * Written under componentLock and read without it; volatile makes the written manager visible
     * to those reads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject, which each onAttach overload reaches, so the component injects the fragment
     * just once.
     */
    public boolean injected = false;

    public SearchPrebookingConfirmationViaAddressFragmentBase(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        // Double check: only the first caller that gets the lock creates the manager; everyone
        // else finds it already set.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached this gives null, unless contextInjected says to keep handing out the
        // wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models asked for without an explicit factory are built
        // through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Takes its value from Hilt's getContext fix flag, read once together with the
            // wrapper.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!injected) {
            injected = true;
            ((SearchPrebookingConfirmationViaAddressFragmentInjector) generatedComponent()).inject((SearchPrebookingConfirmationViaAddressFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapped context makes inflated views see the component, not the bare
        // host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails with IllegalStateException when a wrapper exists from an attach to another
        // activity; a first attach always passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(
                        contextWrapper) == activity,
                "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initializeContext();
        if (!injected) {
            // The cast needs this instance to be the concrete via-address fragment and the
            // component to implement its injector.
            injected = true;
            ((SearchPrebookingConfirmationViaAddressFragmentInjector) generatedComponent()).inject((SearchPrebookingConfirmationViaAddressFragment) this);
        }
    }
}
