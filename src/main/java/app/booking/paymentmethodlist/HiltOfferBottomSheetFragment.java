/*
 * Hilt base class for the offer payment-method bottom sheet. It wraps the fragment's context,
 * builds the fragment component lazily, and injects the concrete fragment on first attach. Both
 * onAttach overloads call initContextWrapper before injecting, so getContext and the inflater
 * already return the wrapper. The injectionDone flag stops a second injection when both overloads
 * run for the same attach. The injection cast requires the runtime class to be
 * OfferPaymentMethodListBottomSheetFragment.
 */
package app.booking.paymentmethodlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.OfferPaymentMethodListBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base fragment that sets up Hilt injection for {@link OfferPaymentMethodListBottomSheetFragment}.
 */
public abstract class HiltOfferBottomSheetFragment<T extends PaymentMethodListBaseViewModel> extends BaseBottomSheetFragment<T> implements GeneratedComponentManager
{
    /**
     * Wrapper returned by getContext; it stays null until initContextWrapper first runs.
     */
    public FragmentContextWrapper hiltContext;
    /**
     * Taken from the Hilt flag; when true, getContext returns the wrapper even after the base
     * context becomes null.
     */
    public boolean contextInjected;
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injectionDone;

    public HiltOfferBottomSheetFragment(Class<T> viewModelClass)
    {
        super(viewModelClass);
        injectionDone = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field plus the lock make sure only one
        // FragmentComponentManager is created, even when threads race here.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    public final void initContextWrapper() {
        if (hiltContext == null) {
            Context context = super.getContext();
            // Built only once. A reattach to a different activity is rejected by the check in
            // onAttach(Activity), not by rebuilding.
            hiltContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When the base context is null and the flag is false, this returns null, just as a
        // detached fragment would.
        if (super.getContext() != null || contextInjected) {
            initContextWrapper();
            return hiltContext;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be created through Hilt with their
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag is set before injecting, so the other onAttach overload in the same attach
        // skips injection.
        if (!injectionDone) {
            injectionDone = true;
            ((OfferPaymentMethodListInjector) generatedComponent()).injectOfferFragment((OfferPaymentMethodListBottomSheetFragment) this);
        }
    }

    /**
     * Returns an inflater cloned into a Hilt context wrapper around this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a Hilt wrapper, so views inflated through it can reach this
        // fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        FragmentContextWrapper activityContext = hiltContext;

        // An existing wrapper must belong to this same activity; otherwise checkState throws with
        // the message below.
        Preconditions.checkState(activityContext == null
                        || FragmentComponentManager.findActivity(activityContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            ((OfferPaymentMethodListInjector) generatedComponent()).injectOfferFragment((OfferPaymentMethodListBottomSheetFragment) this);
        }
    }
}
