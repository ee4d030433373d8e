/*
 * Base fragment that plugs a view-model fragment into Hilt. It lazily creates one component
 * manager, wraps the host context so dependencies resolve through it, and injects once per
 * instance on first attach. Both onAttach overloads share the injected flag, so whichever runs
 * first performs the injection. The layout inflater and the default view model factory are also
 * routed through Hilt, so views and view models created later use the same component.
 */
package app.assigning.driver;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.booking2.BookingViewModelFragment;
import app.dialog2.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.assigningdriver.AssigningDriverFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<T extends BaseViewModel> extends BookingViewModelFragment<T> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Set from Hilt's get-context-fix flag. When it is true, getContext keeps returning the
     * wrapper even after the base context is gone.
     */
    public boolean contextInjected;
    /**
     * Marked volatile so that the double-checked lazy creation in generatedComponent publishes a
     * fully built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Lets the two onAttach overloads both run while injection still happens only once.
     */
    public boolean injected = false;

    public HiltBaseFragment(Class<T> cls) {
        super(cls);
    }

    /** Hilt's injection of this fragment; a fragment on this base with an injector of its own overrides it. */
    protected void inject() {
        ((AssigningDriverInjector) generatedComponent()).inject((AssigningDriverFragment) this);
    }

    @Override // GeneratedComponentManager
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

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when the base context is null and contextInjected is false. Otherwise
        // the wrapper is created on demand and returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Reads super.getContext(), so it must run after super.onAttach has set the base
            // context. The null check turns every later call into a no-op.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.contextWrapper;
        // Fails if a wrapper already exists for a different activity, which catches a fragment
        // that has been re-attached to a new host.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        inject();
    }
}
