/*
 * Hilt base for the vehicle-list dialog fragment. It wraps the fragment's context in a Hilt
 * context wrapper, lazily creates a component manager, and injects the concrete fragment on
 * attach. Both onAttach overloads share one injected flag, so whichever runs first performs the
 * injection and the other returns early. getContext, onGetLayoutInflater and the view-model
 * factory all route through Hilt, so views and view models resolve dependencies from this
 * fragment's component. The activity overload rejects a second attach to a different activity.
 */
package app.offer.vehicle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.booking.vehiclelist.OfferVehicleListFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class OfferVehicleListBaseFragment<T extends VehicleListViewModel> extends BaseComposeDialogFragment<T> implements GeneratedComponentManager {
    /**
     * Created lazily with double-checked locking. The field is volatile so that a manager
     * published by one thread is seen fully built by others.
     */
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Stops a second injection when both onAttach overloads run for the same attach.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists. The inner check stops two threads
        // that both saw null from each creating a manager.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    /**
     * Built once from the first base context and then reused for every getContext call.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Set from the Hilt flag when the wrapper is made. When true, getContext keeps returning the
     * wrapper even after the base context is gone.
     */
    public boolean injectionRequested;

    public OfferVehicleListBaseFragment(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    public final void initContextWrapper() {
        // Only the first call with a null wrapper builds it, so later attaches keep the wrapper
        // tied to the first context.
        if (componentManager == null) {
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectionRequested = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null once the base context is gone, unless the flag is set, in which case the
        // existing wrapper is returned.
        if (super.getContext() != null || injectionRequested) {
            initContextWrapper();
            return componentManager;
        }
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt view models requested from this fragment can be
        // built with injected arguments.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (injected) {
            return;
        }

        // Set before injecting, so a second onAttach for the same attach returns early instead of
        // injecting again.
        injected = true;
        OfferVehicleListComponent offerVehicleListComponent = (OfferVehicleListComponent) generatedComponent();
        // The cast requires the concrete subclass to be the vehicle-list fragment, and any other
        // subclass fails here with a class cast exception.
        offerVehicleListComponent.injectFragment((OfferVehicleListFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a Hilt-wrapped context so that views inflated through it can be
        // injected from this fragment's component.
        return inflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper hiltContextWrapper = this.componentManager;
        // Fails when the fragment is attached again to a different activity than the one its
        // wrapper belongs to. A first attach passes because the wrapper is still null.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }

        this.injected = true;
        ((OfferVehicleListComponent) generatedComponent()).injectFragment((OfferVehicleListFragment) this);
    }
}
