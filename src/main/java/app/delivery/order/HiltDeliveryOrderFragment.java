/*
 * Gives DeliveryOrderFragment Hilt injection while it stays a BookingViewModelFragment. Attaching
 * creates a Hilt context wrapper, then asks the lazily created component to inject the fragment. A
 * flag keeps the two onAttach overloads from injecting twice. The context, inflated views and
 * default view-model creation all go through Hilt, so dependencies come from this fragment's
 * component.
 */
package app.delivery.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryOrderFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

/**
 * Base fragment that sets up Hilt injection for {@link DeliveryOrderFragment}.
 */
public abstract class HiltDeliveryOrderFragment<T extends BaseViewModel> extends app.booking2.BookingViewModelFragment<T> implements GeneratedComponentManager {
    public ContextWrapper componentManager;

    public boolean contextFromParent;

    public HiltDeliveryOrderFragment(Class<T> clazz) {
        super(clazz);
    }

    /**
     * Read without the lock first, and volatile makes a manager published by another thread
     * visible fully constructed.
     */
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentLock = new Object();


    public boolean injected = false;


    @Override
    public final Object generatedComponent() {
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerCache.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded along with the wrapper, so getContext can decide, once the host context is
            // gone, whether to keep returning the wrapper.
            contextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextFromParent) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt-provided view models are created through the
        // component, with the base factory passed along as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The cast below throws ClassCastException unless this object is a DeliveryOrderFragment.
        if (!injected) {
            injected = true;
            ((DeliveryOrderFragmentInjector) generatedComponent()).injectDeliveryOrderFragment((DeliveryOrderFragment) this);
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a Hilt wrapper around the original inflater, so views it
        // inflates get this fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentManager;
        // A second attach must come from the same activity as the existing wrapper, or
        // IllegalStateException is thrown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((DeliveryOrderFragmentInjector) generatedComponent()).injectDeliveryOrderFragment((DeliveryOrderFragment) this);
        }
    }
}
