/*
 * Base for the booking activity that ties it into Hilt. The constructor registers a listener that
 * injects the activity when its context arrives. The component manager is created lazily on first
 * request. The saved-state handle holder is bound in onCreate and cleared in onDestroy. The view
 * model class passed to the superclass is always BookingViewModel, whatever T is.
 */
package app.booking2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel;
import com.belronex.passengerapp.presentation.screens.menuMainActivity.MenuBaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class BookingBaseActivity<T extends BaseViewModel> extends MenuBaseActivity<T> implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;
  public SavedStateHandleHolder hiltHolder;

  public BookingBaseActivity() {
    // The double cast lets BookingViewModel stand in for T. The listener on the next line casts
    // this to BookingActivity, so any subclass must be a BookingActivity.
    super((Class<T>) (Class) BookingViewModel.class);
    addOnContextAvailableListener(new BookingActivityCallback((BookingActivity) this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the superclass factory: Hilt-injected view models come from
    // Hilt, and all others fall back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // The volatile field lets this unlocked read skip the lock once a manager is set. The second
    // check under componentLock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is bound only when the application is itself a generated component. Otherwise
    // hiltHolder stays null, and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      this.hiltHolder = getComponentManager().getSavedStateHandleHolder();
      // An invalid holder is refilled with the activity's current default creation extras.
      if (this.hiltHolder.isInvalid()) {
        this.hiltHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (this.hiltHolder != null) {
      this.hiltHolder.clear();
    }
  }
}
