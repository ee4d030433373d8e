/*
 * Joins a screen fragment to Hilt: it lazily builds one FragmentComponentManager, wraps the
 * fragment's context and layout inflater so lookups reach the fragment component, and routes view
 * model creation through Hilt's factory. Each onAttach override prepares the wrapper and then
 * injects once, guarded by injectionDone. Injection casts the component to
 * OnboardingPermissionsInjector and this to OnboardingPermissionsFragment, so a subclass that is
 * not an OnboardingPermissionsFragment throws ClassCastException on attach.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.BaseScreenFragment;
import app.dialog2.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.onboarding.permissions.OnboardingPermissionsFragment;

public abstract class BaseHiltFragment<T extends BaseViewModel> extends BaseScreenFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled, not from injection; when
     * true, getContext keeps returning the wrapper even after the host context is gone.
     */
    public boolean injected;
    public android.content.ContextWrapper componentManager;

    public final Object componentLock = new Object();
    /**
     * Volatile so the double-checked read in generatedComponent sees a fully built manager without
     * taking componentLock on every call.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponent;
    public boolean injectionDone = false;

    public BaseHiltFragment(Class<T> vm) {
        super(vm);
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before the first attach or after detach, but only while injected is false;
        // once the wrapper exists and injected is true, the old wrapper is returned instead.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            ((OnboardingPermissionsInjector) generatedComponent()).inject((OnboardingPermissionsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a wrapped context lets views inflated for this fragment reach
        // its component through their own context.
        return original.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check if the context is same as what was previously passed in onAttach.
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            ((OnboardingPermissionsInjector) generatedComponent()).inject((OnboardingPermissionsFragment) this);
        }
    }
}
