/*
 * Base for a fragment that gets its dependencies from a Hilt component; the concrete class must be
 * HistoryEditPrebookingCaltaRixFragment, because both onAttach overloads cast this to it. On
 * attach, the host context is wrapped by FragmentComponentManager, the component manager is
 * created lazily under a lock, and the component, cast to CaltaRixFragmentInjector, injects the
 * fragment once. ensureContextWrapper must run after super.onAttach because it reads
 * super.getContext().
 */
package app.prebooking2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.caltarix.ui.BaseCaltaRixFragment;
import app.caltarix.ui.CaltaRixViewModel;

import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingCaltaRixFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltCaltaRixFragment<T extends CaltaRixViewModel> extends BaseCaltaRixFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Stays false until ensureContextWrapper first runs, so before the first attach getContext
     * returns null whenever the base context is null.
     */
    public boolean disableGetContext;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean canInject = false;

    public HiltCaltaRixFragment(Class<T> clazz) {
        super(clazz);
    }

    @Override
    public final Object generatedComponent() {
        // Checked twice so racing threads build only one manager; volatile makes the assigned
        // manager visible to threads that skip the lock.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the fix not disabled, callers get null rather than the cached
        // wrapper from an earlier attach.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is set before injecting, so whichever overload runs first injects, and later
        // calls skip it even if inject threw.
        if (!this.canInject) {
            this.canInject = true;
            ((CaltaRixFragmentInjector) generatedComponent()).inject((HistoryEditPrebookingCaltaRixFragment) this);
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
        boolean sameContext = false;
        // Passes on the first attach, when no wrapper exists yet, or when the wrapper still
        // resolves to this activity; a different activity makes checkState fail.
        if (hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity) {
            sameContext = true;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.canInject) {
            this.canInject = true;
            ((CaltaRixFragmentInjector) generatedComponent()).inject((HistoryEditPrebookingCaltaRixFragment) this);
        }
    }
}
