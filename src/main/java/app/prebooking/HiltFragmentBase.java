package app.prebooking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.u0_2;

import app.booking2.BookingViewModelFragment;
import app.dialog2.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingconfirmation.PrebookingConfirmationFragment;

import hiltcomponents.GeneratedComponentManager;
import hiltcomponents.HiltPreconditions;
import hiltcontext.ContextGetContextFix;
import hiltmanagers.ComponentManager;
import hiltmanagers.HiltContextWrapper;
import hiltviewmodels.ViewModelFactoryHelper;

/**
 * Base fragment that wraps its context for Hilt, lazily creates its component manager and injects
 * the {@link PrebookingConfirmationFragment} on first attach.
 */
public abstract class HiltFragmentBase<T extends BaseViewModel> extends BookingViewModelFragment<T> implements GeneratedComponentManager {
    public HiltContextWrapper componentManager;
    public boolean componentManagerInitialized;
    public boolean injected;
    // Guards the lazy creation of generatedComponentManager.
    public final Object componentManagerLock = new Object();
    public volatile ComponentManager generatedComponentManager;

    public HiltFragmentBase(Class<T> viewModelClass) {
        super(viewModelClass);
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !componentManagerInitialized) {
            return null;
        }

        initComponentManager();

        return componentManager;
    }

    @Override
    public final u0_2.b_2 getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager =
                    new HiltContextWrapper(super.getContext(), this);
            componentManagerInitialized = ContextGetContextFix.isDisabled(super.getContext());
        }
    }

    /**
     * @return {@code LayoutInflater} with the {@code HiltContextWrapper} injected as the
     * {@code Context} to be used elsewhere.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(
                new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = componentManager;
        HiltPreconditions.checkState(hiltContextWrapper == null || ComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            ((PrebookingConfirmationInjector) generatedComponent()).inject((PrebookingConfirmationFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            ((PrebookingConfirmationInjector) generatedComponent()).inject((PrebookingConfirmationFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }
}
