package app.lambdas;

import app.booking2.BookingViewModelFragment;
import app.dialog2.BaseViewModel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.u0_2;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment;

public abstract class HiltFragmentBase<T extends BaseViewModel> extends BookingViewModelFragment<T>
  implements Rh.b_2 {
  public volatile Oh.e_2 componentManager;

  public final Object componentLock = new Object();

  public boolean contextReady;

  public boolean injected = false;

  public Oh.h_2 contextWrapper;
  public HiltFragmentBase(Class<T> clazz) {
    super(clazz);
  }

  @Override
  public final Object a() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new Oh.e_2(this);
        }
      }
    }
    return componentManager.a();
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final u0_2.b_2 getDefaultViewModelProviderFactory() {
    return Nh.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new Oh.h_2(super.getContext(), this);
      contextReady = Lh.a_2.a(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((DriverDetailsInjector) a()).inject((DriverDetailsFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new Oh.h_2(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Rh.c_2.a(contextWrapper == null
            || Oh.e_2.c(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((DriverDetailsInjector) a()).inject((DriverDetailsFragment) this);
    }
  }
}
