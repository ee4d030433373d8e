/*
 * Adds Hilt injection to a Compose view-model fragment. It wraps the host context in a
 * component-aware ContextWrapper, creates a FragmentComponentManager on first demand, and injects
 * the fragment when it attaches. Both onAttach overloads run initializeComponentContext before
 * generatedComponent, and the injected flag keeps the second callback from injecting again.
 * getContext and onGetLayoutInflater hand out the wrapped context, and view models are built
 * through Hilt's fragment factory.
 */
package app.presentation.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.pairing.finalization.destination.PairingDestinationFragment;

import addresssearch.AbstractComposeViewModelFragment;
import addresssearch.SearchAddressViewModel;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HiltBaseFragment<T extends SearchAddressViewModel> extends AbstractComposeViewModelFragment<T> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean getContextFixDisabled;
    /**
     * Declared volatile so the unlocked null check in generatedComponent sees a manager set by
     * another thread. The lock ensures only one manager is built per fragment.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltBaseFragment(Class<T> clazz) {
        super(clazz);
    }

    @Override
    public final Object generatedComponent() {
        // lazily create the component manager with double-checked locking
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, getContextFixDisabled is still false, so null is returned. Once that flag
        // is true, a null host context still returns the cached wrapper.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass factory as the delegate for view models it does
        // not handle itself.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            // The wrapper is built once and cached; later calls keep the first one, and the check
            // in onAttach(Activity) rejects a different activity.
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            // The flag is set before injecting, so the other onAttach overload skips injection.
            // The casts require this object to be a PairingDestinationFragment and the component
            // to implement PairingDestinationInjector, otherwise ClassCastException.
            injected = true;
            ((PairingDestinationInjector) generatedComponent()).injectPairingDestination((PairingDestinationFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapped context so views inflated for this fragment see
        // the Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException when a wrapper already exists for a different activity,
        // such as an instance reattaching to a new host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((PairingDestinationInjector) generatedComponent()).injectPairingDestination((PairingDestinationFragment) this);
        }
    }
}
