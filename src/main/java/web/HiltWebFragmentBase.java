package web;

import android.app.Activity;

import android.content.Context;

import android.os.Bundle;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.web.WebFragment;

import contextfix.ContextGetContextFix;

import hilt.GeneratedComponentManager;

import hilt.HiltPreconditions;

import managers.ComponentManager;

import managers.HiltContextWrapper;

import app.dialog2.BaseScreenFragment;

import app.dialog2.BaseViewModel;

import viewmodel.ViewModelFactoryHelper;

public abstract class HiltWebFragmentBase<T extends BaseViewModel> extends BaseScreenFragment<T> implements GeneratedComponentManager {

    public volatile ComponentManager componentManager;
    public final Object componentLock;
    public HiltContextWrapper contextHelper;
    public boolean contextInjected;
    public boolean injected;

    public HiltWebFragmentBase(Class<T> viewModelClass) {
        super(viewModelClass);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextHelper();
        return this.contextHelper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextHelper() {
        if (this.contextHelper == null) {
            this.contextHelper = new HiltContextWrapper(super.getContext(), this);
            this.contextInjected = ContextGetContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextHelper();
        if (!this.injected) {
            this.injected = true;
            ((WebFragmentInjector) generatedComponent()).inject((WebFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.contextHelper;
        boolean sameActivity = true;
        if (!(hiltContextWrapper == null || ComponentManager.findActivity(hiltContextWrapper) == activity)) {
            sameActivity = false;
        }
        HiltPreconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextHelper();
        if (!this.injected) {
            this.injected = true;
            ((WebFragmentInjector) generatedComponent()).inject((WebFragment) this);
        }
    }
}
