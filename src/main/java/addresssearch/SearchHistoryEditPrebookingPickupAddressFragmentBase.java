package addresssearch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingPickupAddressFragment;

public abstract class SearchHistoryEditPrebookingPickupAddressFragmentBase<T extends SearchAddressViewModel> extends AbstractComposeViewModelFragment<T> implements injection.GeneratedComponentManager {
    public fragmentinjection.HiltContextWrapper contextWrapper;
    public boolean contextInjected;
    public volatile fragmentinjection.ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SearchHistoryEditPrebookingPickupAddressFragmentBase(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new fragmentinjection.ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodelfactory.ViewModelFactoryHelper.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new fragmentinjection.HiltContextWrapper(context, this);
            contextInjected = contextfix.ContextGetContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!injected) {
            injected = true;
            ((SearchHistoryEditPrebookingPickupAddressFragmentInjector) generatedComponent()).inject((SearchHistoryEditPrebookingPickupAddressFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new fragmentinjection.HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        fragmentinjection.HiltContextWrapper contextWrapper = this.contextWrapper;
        injection.HiltPreconditions.checkState(
                contextWrapper == null || fragmentinjection.ComponentManager.findActivity(
                        contextWrapper) == activity,
                "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((SearchHistoryEditPrebookingPickupAddressFragmentInjector) generatedComponent()).inject((SearchHistoryEditPrebookingPickupAddressFragment) this);
        }
    }
}
