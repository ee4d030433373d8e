package app.prebooking2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.prebooking.datetime.DateTimeSelectDialogFragment;
import app.prebooking.datetime.DateViewModel;

import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingDateFragment;

import componentholders.ComponentHolder;
import componentholders.HiltPreconditions;

import componentmanagers.ComponentManager;
import componentmanagers.HiltContextWrapper;

import contextfix.ContextGetContextFix;

import viewmodelfactories.ViewModelFactoryHelper;

public abstract class HiltPrebookingDateFragment<T extends DateViewModel> extends DateTimeSelectDialogFragment<T> implements ComponentHolder {
    public HiltContextWrapper contextWrapper;
    public boolean disableGetContext;
    public volatile ComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean canInject = false;

    public HiltPrebookingDateFragment(Class<T> clazz) {
        super(clazz);
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            this.disableGetContext = ContextGetContextFix.isFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.getFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.canInject) {
            this.canInject = true;
            ((PrebookingDateInjector) generatedComponent()).inject((HistoryEditPrebookingDateFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.contextWrapper;
        boolean sameContext = false;
        if (hiltContextWrapper == null || ComponentManager.findActivity(hiltContextWrapper) == activity) {
            sameContext = true;
        }
        HiltPreconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.canInject) {
            this.canInject = true;
            ((PrebookingDateInjector) generatedComponent()).inject((HistoryEditPrebookingDateFragment) this);
        }
    }
}
