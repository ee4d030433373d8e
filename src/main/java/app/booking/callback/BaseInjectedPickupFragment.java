/*
 * Wires Hilt injection into the pickup address fragment through a FragmentComponentManager. The
 * manager is created lazily under a lock, and initComponent builds the context wrapper once. Each
 * onAttach overload uses both to run member injection once per instance through the
 * PickupAddressAttacher entry point. getContext, the layout inflater and the default view model
 * factory all go through the Hilt-wrapped context or factory, so views and view models created for
 * this fragment see its component.
 */
package app.booking.callback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.booking2.BookingViewModelFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import app.dialog2.BaseViewModel;

public abstract class BaseInjectedPickupFragment<T extends BaseViewModel> extends
        BookingViewModelFragment<T> implements GeneratedComponentManager {
    /**
     * Volatile so that threads skipping the lock in generatedComponent still see a fully built
     * manager.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;
    public ContextWrapper componentManager;
    public boolean hasInjectedContext;

    public BaseInjectedPickupFragment(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the outer test skips the lock once the manager is set, and the inner
        // test stops two threads that both saw null from each creating a manager.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, when there is no host context and no wrapper has been
        // injected. Otherwise the wrapper is built on demand and returned in place of the raw
        // context.
        if (super.getContext() == null && !hasInjectedContext) {
            return null;
        }

        initComponent();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory base = super.getDefaultViewModelProviderFactory();
        // Wraps the base factory so that view models obtained through the default factory are
        // created by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, base);
    }

    public final void initComponent() {
        // The wrapper is built once and reused by later attaches, which is why onAttach(Activity)
        // checks that the activity has not changed.
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponent();
        // The flag stops the injection call from running twice, since both onAttach overloads
        // reach this code. The cast requires this instance to be a PickupAddressFragment.
        if (!injectionDone) {
            injectionDone = true;
            PickupAddressAttacher entryPoint = (PickupAddressAttacher) generatedComponent();
            entryPoint.attachPickupAddress((PickupAddressFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final var layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a Hilt context wrapper so that views inflated for this fragment
        // get its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final var componentMgr = this.componentManager;
        // Passes when no wrapper exists yet or when the wrapper's activity is the one now
        // attaching. A different activity fails checkState with the given message.
        final var precondition = componentMgr == null ||
                FragmentComponentManager.findActivity(componentMgr) == activity;
        Preconditions.checkState(precondition,
                "onAttach called multiple times with different Context! Hilt Fragments should " +
                        "not be retained.");
        initComponent();
        if (!injectionDone) {
            injectionDone = true;
            PickupAddressAttacher entryPoint = (PickupAddressAttacher) generatedComponent();
            entryPoint.attachPickupAddress((PickupAddressFragment) this);
        }
    }
}
