/*
 * Provides Hilt injection for a cancellation-reason input dialog whose view model type the
 * subclass chooses. On the first attach it builds a context wrapper tied to this fragment. It then
 * creates the fragment component lazily and injects the instance only once. getContext and
 * onGetLayoutInflater return wrapped contexts so lookups and inflated views reach the component,
 * and the default view model factory goes through Hilt's fragment factory.
 */
package app.cancellation.injection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.cancellationreason.BaseInputDialog;
import app.cancellationreason.CustomCancellationReasonViewModel;

import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.assigningdriver.AssigningDriverCustomCancellationReasonBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HiltCustomReasonBottomSheetFragment<T extends CustomCancellationReasonViewModel> extends BaseInputDialog<T> implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager another thread
     * has fully published.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set just before the first injection, so a later call to either onAttach overload does not
     * inject again.
     */
    public boolean injected = false;
    /**
     * Read from the library flag when the wrapper is first built. When it is true and the base
     * context is null, getContext returns the stored wrapper instead of null.
     */
    public boolean disableGetContextFix;
    /**
     * Context wrapper bound to this fragment. It stays null until initComponentManager runs, and
     * onAttach(Activity) checks a non-null value against the incoming activity.
     */
    public ContextWrapper componentManager;

    public HiltCustomReasonBottomSheetFragment(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized(this.componentManagerLock) {
                // The second check under the lock stops two threads from each creating a manager.
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponentManager.generatedComponent();
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // Built only once, so later calls keep the first wrapper and the flag read with it.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // A null base context with the flag off means the fragment is not attached, so null is
        // returned rather than the stored wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt's fragment factory creates view models and falls
        // back to that default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        // Both onAttach overloads reach this point, and the flag limits injection to the first
        // one.
        if (!this.injected) {
            this.injected = true;
            ((CustomReasonBottomSheetInjector) this.generatedComponent()).injectCustomReasonBottomSheet((AssigningDriverCustomCancellationReasonBottomSheetFragment) this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a wrapper so inflated views get a context bound to this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // Fails when a wrapper from an earlier attach belongs to a different activity, rejecting
        // an instance reattached elsewhere.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((CustomReasonBottomSheetInjector) this.generatedComponent()).injectCustomReasonBottomSheet((AssigningDriverCustomCancellationReasonBottomSheetFragment) this);
        }

    }
}
