/*
 * A base for the cancellation reason list bottom sheet that connects the fragment to Hilt.
 * Attaching creates a component-aware ContextWrapper around the host context, builds the
 * FragmentComponentManager on first use, and injects the concrete list fragment a single time
 * through ListBottomSheetInjector. The wrapped context is what getContext and the layout inflater
 * expose, and the default view model factory is wrapped for Hilt view models. injectionDone stops
 * the two onAttach overloads from injecting twice.
 */
package app.sydatix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.cancellationreason.BaseCancellationReasonDialog;
import app.cancellationreason.CancellationReasonListViewModel;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.cancellationreason.HistoryConfirmationCancellationReasonListBottomSheetFragment;

public abstract class HiltListBottomSheetBase<T extends CancellationReasonListViewModel> extends BaseCancellationReasonDialog<T> implements GeneratedComponentManager {
    /**
     * Volatile so that a manager published under the lock is seen fully built by the unlocked
     * first check in generatedComponent.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Null until initializeComponentContext first runs; after that, the same wrapper is returned
     * for the fragment's lifetime.
     */
    public ContextWrapper componentContextWrapper;
    /**
     * Holds the result of isFragmentGetContextFixDisabled; when true, getContext still returns the
     * wrapper while the base context is null.
     */
    public boolean contextWrapperInjected;
    public boolean injectionDone = false;

    public HiltListBottomSheetBase(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    // Creates the component manager once, guarded by double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    public final void initializeComponentContext() {
        // Later calls do nothing, so the wrapper stays tied to the first base context seen.
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or with a null base context and the flag false, the caller gets null
        // instead of a wrapper.
        if (super.getContext() == null && !contextWrapperInjected) {
            return null;
        }
        initializeComponentContext();
        return componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the base one, which remains the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Marking injection done first means a second onAttach call, from either overload, skips
        // injection.
        if (!injectionDone) {
            injectionDone = true;
            ((ListBottomSheetInjector) generatedComponent()).inject((HistoryConfirmationCancellationReasonListBottomSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context lets inflated views reach the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Throws when an existing wrapper belongs to a different activity than the one attaching,
        // so a fragment cannot carry a component over from an earlier activity.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injectionDone) {
            injectionDone = true;
            ((ListBottomSheetInjector) generatedComponent()).inject((HistoryConfirmationCancellationReasonListBottomSheetFragment) this);
        }
    }
}
