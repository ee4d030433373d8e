/*
 * Base fragment that wires Hilt injection into a generic view-model fragment. The component
 * manager is built lazily on the first generatedComponent call. The fragment's context is replaced
 * by a Hilt wrapper created once from the base context. Both onAttach overloads inject through
 * FragmentInjector at most once, and the view-model factory and layout inflater are routed through
 * Hilt.
 */
package app.di6;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.GenericFragmentBase;
import app.booking.paymentmethodlist.PaymentMethodListBaseViewModel;
import com.belronex.passengerapp.presentation.screens.delieryorder.payment.DeliveryPaymentMethodListBottomSheetFragment;

public abstract class HiltBaseFragment<T extends PaymentMethodListBaseViewModel>
        extends GenericFragmentBase<T>
        implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Holds whether Hilt's getContext fix flag is disabled; when true, getContext keeps returning
     * the wrapper even after super.getContext becomes null.
     */
    public boolean contextInjected;
    /**
     * Shared by both onAttach overloads so repeated attaches inject only once.
     */
    public boolean injected = false;

    public HiltBaseFragment(Class<T> modelClass) {
        super(modelClass);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // Built once; later calls reuse the same wrapper even if the base context changes.
        if (contextWrapper == null) {
            final Context base = super.getContext();


            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);

            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final Context getContext() {
        // A detached fragment reports null unless the fix flag is disabled.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The cast requires the runtime instance to be a
        // DeliveryPaymentMethodListBottomSheetFragment; any other subclass throws
        // ClassCastException here.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent())
                    .inject((DeliveryPaymentMethodListBottomSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater originLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt wrapper so views it inflates get the component-aware
        // context.
        return originLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(originLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects re-attachment to a different activity than the one the existing wrapper was
        // built from.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent())
                    .inject((DeliveryPaymentMethodListBottomSheetFragment) this);
        }
    }
}
