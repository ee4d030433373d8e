package app.booking.callback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment;

import compat.ContextGetContextFix;
import factories.ViewModelFactoryHelper;
import app.booking2.BookingViewModelFragment;
import injection.GeneratedComponentManager;
import injection.HiltPreconditions;
import managers.ComponentManager;
import managers.HiltContextWrapper;
import app.dialog2.BaseViewModel;

public abstract class BaseInjectedPickupFragment<T extends BaseViewModel> extends
        BookingViewModelFragment<T> implements GeneratedComponentManager {
    public volatile ComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;
    public HiltContextWrapper componentManager;
    public boolean hasInjectedContext;

    public BaseInjectedPickupFragment(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new ComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasInjectedContext) {
            return null;
        }

        initComponent();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory base = super.getDefaultViewModelProviderFactory();
        return ViewModelFactoryHelper.getFragmentFactory(this, base);
    }

    public final void initComponent() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new HiltContextWrapper(context, this);
            hasInjectedContext = ContextGetContextFix.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponent();
        if (!injectionDone) {
            injectionDone = true;
            PickupAddressAttacher entryPoint = (PickupAddressAttacher) generatedComponent();
            entryPoint.attachPickupAddress((PickupAddressFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final var layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final var componentMgr = this.componentManager;
        final var precondition = componentMgr == null ||
                ComponentManager.findActivity(componentMgr) == activity;
        HiltPreconditions.checkState(precondition,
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
