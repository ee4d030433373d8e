/*
 * Hilt support for a fragment base class. It wraps the host context in a FragmentContextWrapper,
 * builds the fragment's component lazily and injects the fragment at most once per instance. Both
 * onAttach overloads run the same initialise-then-inject steps, guarded by injected, so whichever
 * runs first does the injection. getContext, onGetLayoutInflater and the default ViewModel factory
 * all go through Hilt, so code and views created from this fragment see the component.
 */
package app.customfields;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.booking.customfields.CustomFieldDialogFragment;

import app.dialog2.BaseFragment;
import app.dialog2.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class CustomFieldDialogBase<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManager<Object> {

    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    /**
     * This lock guards double-checked creation in generatedComponent, and componentManager is
     * volatile so a thread that skips the lock still sees a fully built manager.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // super.getContext() is needed here because this class's getContext returns the
            // wrapper and calling it would recurse.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a fragment that has lost its host context reports null. With it
        // disabled, the cached wrapper is still returned after detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            // The flag is set before inject and never reset, so a later attach does not inject
            // again. The cast requires every subclass to be a CustomFieldDialogFragment.
            this.injected = true;
            ((CustomFieldInjector) generatedComponent()).inject((CustomFieldDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a Hilt context wrapper so views inflated by this fragment
        // get that context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public CustomFieldDialogBase(Class<T> cls) {
        super(cls);
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // The wrapper is never rebuilt, so attaching to an activity other than the one it was made
        // for fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((CustomFieldInjector) generatedComponent()).inject((CustomFieldDialogFragment) this);
        }
    }
}
