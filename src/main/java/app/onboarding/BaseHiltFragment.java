package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.BaseScreenFragment;
import app.dialog2.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.onboarding.permissions.OnboardingPermissionsFragment;

public abstract class BaseHiltFragment<T extends BaseViewModel> extends BaseScreenFragment<T> implements Rh.b_2 {
    public boolean injected;
    public Oh.h_2 componentManager;

    public final Object componentLock = new Object();
    public volatile Oh.e_2 generatedComponent;
    public boolean injectionDone = false;

    public BaseHiltFragment(Class<T> vm) {
        super(vm);
    }

    @Override
    public final Object a() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new Oh.e_2(this);
                }
            }
        }
        return generatedComponent.a();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !injected) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Nh.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = new Oh.h_2(super.getContext(), this);
            injected = Lh.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            ((OnboardingPermissionsInjector) a()).inject((OnboardingPermissionsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        return original.cloneInContext(new Oh.h_2(original, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check if the context is same as what was previously passed in onAttach.
        Rh.c_2.a(
                componentManager == null || Oh.e_2.c(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            ((OnboardingPermissionsInjector) a()).inject((OnboardingPermissionsFragment) this);
        }
    }
}
