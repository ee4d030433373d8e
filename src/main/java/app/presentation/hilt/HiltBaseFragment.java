package app.presentation.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.pairing.finalization.destination.PairingDestinationFragment;

import addresssearch.AbstractComposeViewModelFragment;
import addresssearch.SearchAddressViewModel;
import hilt.flags.ContextGetContextFix;
import hilt.internal.GeneratedComponentManager;
import hilt.internal.HiltPreconditions;
import hilt.lifecycle.ViewModelFactoryHelper;
import hilt.managers.ComponentManager;
import hilt.managers.HiltContextWrapper;

public abstract class HiltBaseFragment<T extends SearchAddressViewModel> extends AbstractComposeViewModelFragment<T> implements GeneratedComponentManager {
    public HiltContextWrapper contextWrapper;
    public boolean getContextFixDisabled;
    public volatile ComponentManager componentManager;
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
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new HiltContextWrapper(context, this);
            getContextFixDisabled = ContextGetContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((PairingDestinationInjector) generatedComponent()).injectPairingDestination((PairingDestinationFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = contextWrapper;
        HiltPreconditions.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((PairingDestinationInjector) generatedComponent()).injectPairingDestination((PairingDestinationFragment) this);
        }
    }
}
