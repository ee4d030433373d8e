package app.booking.prebooking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.PrebookingPaymentAuthorizationFragment;

import app.booking2.BookingViewModelFragment;
import app.dialog2.BaseViewModel;

public abstract class PaymentAuthorizationFragmentBase<T extends BaseViewModel> extends BookingViewModelFragment<T> implements Rh.b_2 {
    public Oh.h_2 contextWrapper;
    public volatile Oh.e_2 componentManager;
    public final Object componentLock;
    public boolean disableGetContextFix;
    public boolean injected;

    public PaymentAuthorizationFragmentBase(Class<T> cls) {
        super(cls);
        this.componentLock = new Object();
        this.injected = false;
    }

    // Creates the component manager lazily, guarded by double-checked locking
    @Override
    public final Object a() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new Oh.e_2(this);
                }
            }
        }
        return this.componentManager.a();
    }

    public final void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new Oh.h_2(super.getContext(), this);
            this.disableGetContextFix = Lh.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Nh.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            ((PaymentAuthorizationFragmentInjector) a()).injectPaymentAuthorizationFragment((PrebookingPaymentAuthorizationFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new Oh.h_2(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Oh.h_2 hiltContextWrapper = this.contextWrapper;
        Rh.c_2.a(hiltContextWrapper == null || Oh.e_2.c(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            ((PaymentAuthorizationFragmentInjector) a()).injectPaymentAuthorizationFragment((PrebookingPaymentAuthorizationFragment) this);
        }
    }
}
