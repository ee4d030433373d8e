/*
 * Attaches a CaltaRix fragment to Hilt injection. On attach it wraps the host context once, lazily
 * builds the fragment component, and injects the instance through CaltaRixFragmentInjector, so the
 * instance must be an EditPrebookingConfirmationCaltaRixFragment or the cast fails. getContext and
 * onGetLayoutInflater return wrapped contexts, and the view-model factory goes through Hilt's
 * DefaultViewModelFactories. Both onAttach overloads may run in one attach, and the injected flag
 * keeps injection to a single call.
 */
package app.booking.prebooking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationCaltaRixFragment;

import app.caltarix.ui.BaseCaltaRixFragment;
import app.caltarix.ui.CaltaRixViewModel;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class CaltaRixFragmentBase<T extends CaltaRixViewModel> extends BaseCaltaRixFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * volatile so a thread reading it outside the lock never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Captured together with the wrapper and never refreshed; lets getContext return the wrapper
     * even when the base context is null.
     */
    public boolean disableGetContextFix;
    /**
     * Set before the injector call, so the other onAttach overload, or a later attach, skips
     * injection.
     */
    public boolean injected;

    public CaltaRixFragmentBase(Class<T> cls) {
        super(cls);
        this.componentLock = new Object();
        this.injected = false;
    }

    // Creates the component manager lazily, guarded by double-checked locking
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Re-checked under the lock: two threads that both saw null would otherwise each
                // build a manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // The flag is false until the wrapper exists, so before the first attach this returns
        // null; after detach it also returns null unless the flag was read as disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // Runs first so the base context is in place when initializeContext captures it.
        super.onAttach(context);
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            ((CaltaRixFragmentInjector) generatedComponent()).injectCaltaRixFragment((EditPrebookingConfirmationCaltaRixFragment) this);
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
        ContextWrapper hiltContextWrapper = this.contextWrapper;
        // Fails with the message when a wrapper already exists for a different activity; on a
        // first attach the wrapper is null and the check passes.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            ((CaltaRixFragmentInjector) generatedComponent()).injectCaltaRixFragment((EditPrebookingConfirmationCaltaRixFragment) this);
        }
    }
}
