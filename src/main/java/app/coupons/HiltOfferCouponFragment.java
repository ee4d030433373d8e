package app.coupons;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.promocodes.OfferCouponListFragment;

import app.dialog2.BaseFragment;
import app.dialog2.BaseViewModel;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import components.GeneratedComponentManager;
import components.HiltPreconditions;

import fixes.ContextGetContextFix;

import viewmodels.ViewModelFactoryHelper;

public abstract class HiltOfferCouponFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManager {
    public volatile ComponentManager componentManagerCache;
    public final Object componentManagerLock;
    public HiltContextWrapper componentManager;
    public boolean injected;
    public boolean injectedOnAttach;
    
    public HiltOfferCouponFragment(final Class<T> clazz) {
        super(clazz);
        this.componentManagerLock = new Object();
        this.injectedOnAttach = false;
    }
    
    @Override
    public final Object generatedComponent() {
        if (this.componentManagerCache == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new ComponentManager(this);
                }
            }
        }
        return this.componentManagerCache.generatedComponent();
    }
    
    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new HiltContextWrapper(super.getContext(), this);
            this.injected = ContextGetContextFix.isFixNeeded(super.getContext());
        }
    }
    
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrap(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initComponentManager();
        if (!this.injectedOnAttach) {
            this.injectedOnAttach = true;
            ((OfferCouponListInjector)this.generatedComponent()).inject((OfferCouponListFragment)this);
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final HiltContextWrapper componentManager = this.componentManager;
        boolean b = true;
        if (componentManager != null && ComponentManager.getActivity(componentManager) != activity) {
            b = false;
        }
        HiltPreconditions.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!this.injectedOnAttach) {
            this.injectedOnAttach = true;
            ((OfferCouponListInjector)this.generatedComponent()).inject((OfferCouponListFragment)this);
        }
    }
}
