package app.sydatix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.cancellationreason.BaseCancellationReasonDialog;
import app.cancellationreason.CancellationReasonListViewModel;
import app.hiltcontext.ContextGetContextFix;
import app.hiltinternal.GeneratedComponentManager;
import app.hiltinternal.HiltPreconditions;
import app.hiltlifecycle.ViewModelFactoryHelper;
import app.hiltmanagers.ComponentManager;
import app.hiltmanagers.HiltContextWrapper;

import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.cancellationreason.HistoryConfirmationCancellationReasonListBottomSheetFragment;

public abstract class HiltListBottomSheetBase<T extends CancellationReasonListViewModel> extends BaseCancellationReasonDialog<T> implements GeneratedComponentManager {
    public volatile ComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public HiltContextWrapper componentContextWrapper;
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
                    generatedComponent = new ComponentManager(this);
                }
            }
        }
        return generatedComponent.get();
    }

    public final void initializeComponentContext() {
        if (componentContextWrapper == null) {
            componentContextWrapper = new HiltContextWrapper(super.getContext(), this);
            contextWrapperInjected = ContextGetContextFix.isContextFixed(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextWrapperInjected) {
            return null;
        }
        initializeComponentContext();
        return componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injectionDone) {
            injectionDone = true;
            ((ListBottomSheetInjector) generatedComponent()).inject((HistoryConfirmationCancellationReasonListBottomSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        HiltPreconditions.check(componentContextWrapper == null || ComponentManager.unwrapActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injectionDone) {
            injectionDone = true;
            ((ListBottomSheetInjector) generatedComponent()).inject((HistoryConfirmationCancellationReasonListBottomSheetFragment) this);
        }
    }
}
