package app.cancellation.injection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.cancellationreason.BaseInputDialog;
import app.cancellationreason.CustomCancellationReasonViewModel;

import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.assigningdriver.AssigningDriverCustomCancellationReasonBottomSheetFragment;

import hiltfix.ContextGetContextFix;
import hiltinternal.GeneratedComponentManager;
import hiltinternal.HiltPreconditions;
import hiltlifecycle.ViewModelFactoryHelper;
import hiltmanagers.ComponentManager;
import hiltmanagers.HiltContextWrapper;

public abstract class HiltCustomReasonBottomSheetFragment<T extends CustomCancellationReasonViewModel> extends BaseInputDialog<T> implements GeneratedComponentManager {
    public volatile ComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public boolean disableGetContextFix;
    public HiltContextWrapper componentManager;

    public HiltCustomReasonBottomSheetFragment(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ComponentManager(this);
                }
            }
        }

        return this.generatedComponentManager.getGeneratedComponent();
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new HiltContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextGetContextFix.shouldDisableFix(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.provideFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((CustomReasonBottomSheetInjector) this.generatedComponent()).injectCustomReasonBottomSheet((AssigningDriverCustomCancellationReasonBottomSheetFragment) this);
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
        HiltContextWrapper contextWrapper = this.componentManager;
        HiltPreconditions.checkState(contextWrapper == null
                || ComponentManager.getActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((CustomReasonBottomSheetInjector) this.generatedComponent()).injectCustomReasonBottomSheet((AssigningDriverCustomCancellationReasonBottomSheetFragment) this);
        }

    }
}
