/*
 * Base fragment that wires Hilt dependency injection into the onboarding name screen. It lazily
 * builds a fragment component, wraps the fragment's context and layout inflater so lookups go
 * through that component, routes default view-model creation through Hilt's factory, and injects
 * the concrete fragment once on first attach. Subclasses must be the onboarding name fragment,
 * since injection casts this to it.
 */
package app.onboarding.name;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.BaseScreenFragment;
import app.dialog2.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.onboarding.names.OnboardingNameFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.content.ContextWrapper;

public abstract class OnboardingNameHiltFragment<T extends BaseViewModel> extends BaseScreenFragment<T> implements GeneratedComponentManager {
    /**
     * Hilt-wrapped context, created on first need and then reused; null until the fragment has a
     * host context.
     */
    public ContextWrapper componentContext;
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to threads that skip the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public final Object componentLock;
    /**
     * Guards against injecting twice when onAttach runs again or both onAttach overloads fire.
     */
    public boolean injected;

    public OnboardingNameHiltFragment(Class<T> viewModelClass) {
        super(viewModelClass);

        componentLock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized check keeps later calls cheap, and the second
        // check under the lock stops two threads creating separate managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the host context is gone and the library fix is active, reports no context rather
        // than a stale wrapper; with the fix disabled it falls through to initialize and return
        // the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a component-aware context wrapper so views inflated here see
        // the same wrapped context as getContext.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Inject only on the first attach.
        if (!injected) {
            injected = true;
            ((OnboardingNameInjector) generatedComponent()).injectOnboardingName(((OnboardingNameFragment) this));
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = componentContext;
        // Fails fast if the fragment is re-attached to a different activity than the one the
        // cached wrapper belongs to; a first attach passes because the wrapper is still null.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((OnboardingNameInjector) generatedComponent()).injectOnboardingName(((OnboardingNameFragment) this));
        }
    }
}
