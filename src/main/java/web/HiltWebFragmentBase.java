/*
 * Hilt base class for the web fragment. It lazily builds a component manager, wraps the fragment
 * context and layout inflater with FragmentComponentManager context wrappers, and injects the
 * fragment on attach. Both onAttach overloads share the injected flag, so injection runs once,
 * whichever overload runs first. getContext and both onAttach overloads create the wrapper on
 * first use through initContextHelper.
 */
package web;

import android.app.Activity;

import android.content.Context;

import android.os.Bundle;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.web.WebFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.content.ContextWrapper;

import app.dialog2.BaseScreenFragment;

import app.dialog2.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltWebFragmentBase<T extends BaseViewModel> extends BaseScreenFragment<T> implements GeneratedComponentManager {

    /**
     * The field is volatile so that a manager created under componentLock is seen fully built by
     * threads that skip the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public ContextWrapper contextHelper;
    public boolean contextInjected;
    public boolean injected;

    public HiltWebFragmentBase(Class<T> viewModelClass) {
        super(viewModelClass);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists. The second check, inside the
        // lock, stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null when the base context is null, unless an earlier initContextHelper set
        // contextInjected. Otherwise it returns the wrapper, creating it on first use.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextHelper();
        return this.contextHelper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextHelper() {
        // The wrapper is built only once; later calls keep the first one, so it stays tied to the
        // context first seen.
        if (this.contextHelper == null) {
            this.contextHelper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextHelper();
        // This flag makes injection one-shot across both onAttach overloads and across repeated
        // attaches.
        if (!this.injected) {
            this.injected = true;
            ((WebFragmentInjector) generatedComponent()).inject((WebFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapper context, so views inflated through it see the wrapped
        // context instead of the plain one.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.contextHelper;
        boolean sameActivity = true;
        // If a wrapper built for another activity already exists, the fragment has been reattached
        // elsewhere; checkState then fails with the message below.
        if (!(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity)) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextHelper();
        if (!this.injected) {
            this.injected = true;
            ((WebFragmentInjector) generatedComponent()).inject((WebFragment) this);
        }
    }
}
