package app.di6;

import Oh.e_2;
import Oh.h_2;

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
        implements Rh.b_2 {

    public volatile e_2 componentManager;
    public final Object componentLock = new Object();
    public h_2 contextWrapper;
    public boolean contextInjected;
    public boolean injected = false;

    public HiltBaseFragment(Class<T> modelClass) {
        super(modelClass);
    }

    @Override
    public final Object a() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new e_2(this);
                }
            }
        }
        return componentManager.a();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            final Context base = super.getContext();


            contextWrapper = new h_2(base, this);

            contextInjected = Lh.a_2.a(super.getContext());
        }
    }


    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Nh.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) a())
                    .inject((DeliveryPaymentMethodListBottomSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater originLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return originLayoutInflater.cloneInContext(
                new h_2(originLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2 wrapper = contextWrapper;
        Rh.c_2.a(
                wrapper == null
                        || e_2.c(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) a())
                    .inject((DeliveryPaymentMethodListBottomSheetFragment) this);
        }
    }
}
