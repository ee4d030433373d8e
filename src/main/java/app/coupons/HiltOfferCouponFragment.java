/*
 * Base fragment that wires Hilt injection into the offer coupon list screen. It lazily creates a
 * FragmentComponentManager, wraps the fragment's context so lookups go through the component, and
 * injects the fragment once on its first attach. Both onAttach overloads share the
 * injectedOnAttach flag, so whichever runs first performs the injection. It also supplies Hilt's
 * view model factory and clones the layout inflater with the wrapped context.
 */
package app.coupons;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.promocodes.OfferCouponListFragment;

import app.dialog2.BaseFragment;
import app.dialog2.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltOfferCouponFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManager {
    /**
     * Volatile and guarded by componentManagerLock for double-checked locking, so concurrent
     * callers create only one manager.
     */
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentManagerLock;
    public ContextWrapper componentManager;
    /**
     * Holds the result of FragmentGetContextFix's disabled check, not whether injection happened.
     * getContext reads it when the base context is null.
     */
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
                    this.componentManagerCache = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerCache.generatedComponent();
    }
    
    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final Context getContext() {
        // With no base context and that check false, this returns null instead of building a
        // wrapper around a null context.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initComponentManager();
        // The cast to OfferCouponListFragment requires every subclass to be that fragment;
        // otherwise injection fails with a ClassCastException.
        if (!this.injectedOnAttach) {
            this.injectedOnAttach = true;
            ((OfferCouponListInjector)this.generatedComponent()).inject((OfferCouponListFragment)this);
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so views inflated by this fragment see the component-aware
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentManager = this.componentManager;
        boolean b = true;
        // An attach to an activity other than the one the existing wrapper belongs to fails the
        // check below. A first attach, with no wrapper yet, always passes.
        if (componentManager != null && FragmentComponentManager.findActivity(componentManager) != activity) {
            b = false;
        }
        Preconditions.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!this.injectedOnAttach) {
            this.injectedOnAttach = true;
            ((OfferCouponListInjector)this.generatedComponent()).inject((OfferCouponListFragment)this);
        }
    }
}
