/*
 * Gives a date-time dialog fragment Hilt support: it creates one component manager per fragment on
 * demand, wraps the fragment's context and layout inflater so lookups reach that component, routes
 * view model creation through Hilt's factory, and injects the fragment when it is first attached.
 * Both attach overloads call initContextWrapper only after the superclass has attached, then
 * inject behind the injected flag.
 */
package app.prebooking.datetime;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingdatetimeselect.OfferDateBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase<T extends DateViewModel> extends DateTimeSelectDialogFragment<T> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean contextReady;
    /**
     * Volatile so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set before injecting, so a later onAttach call from either overload does not inject a second
     * time.
     */
    public boolean injected = false;

    public HiltFragmentBase(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
            // When the fix is disabled, contextReady is true and getContext keeps returning this
            // wrapper even after the host context is gone.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null whenever there is no host context, unless the get-context fix is disabled.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt's fragment factory create view models, built on top of the superclass default
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // This must be an OfferDateBottomSheetFragment, or the cast throws ClassCastException.
        if (!injected) {
            injected = true;
            ((OfferDateInjector) generatedComponent()).injectOfferDateBottomSheet((OfferDateBottomSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context wrapped around this fragment's component instead of
        // the host's plain context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A fragment that was already attached must come back to the same activity.
        ContextWrapper wrapperContext = contextWrapper;
        Preconditions.checkState(
                        wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments"
                                + " should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((OfferDateInjector) generatedComponent()).injectOfferDateBottomSheet((OfferDateBottomSheetFragment) this);
        }
    }
}
