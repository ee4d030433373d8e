/*
 * Holds one of five parameterless suppliers over one target, chosen by kind. Kind 0 returns a
 * delegate's shared view model factory. Kind 1 returns the payment configuration's publishable
 * key, loading it from shared preferences when none is cached. Kind 2 runs a favourite's delete
 * action if one is set. Kind 3 returns the factory produced by a customer sheet activity's e_4
 * function. The default posts a dismiss request on a prebooking authorization view model.
 */
package app.booking2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import app.booking.prebooking.PrebookingPaymentAuthorizationViewModel;
import app.events.Resource;
import app.favourites.ui.FavouriteListActionModel;

import com.stripe.android.customersheet.CustomerSheetActivity;

import kotlin.jvm.functions.Function0;
import payments.PaymentConfiguration;
import kotlin.Unit;
import ui.dialog.DismissRequestAction;

public final class BookingSupplier implements Function0 {
  public final int kind;
  public final Object target;

  public BookingSupplier(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final Object invoke() {
    int i = kind;
    Object obj = target;
    switch (i) {
      case 0:
        return ((BookingViewModelDelegate) obj).sharedViewModelFactory;
      case 1: {
        // loads the stored configuration on first use
        Context context = (Context) obj;
        PaymentConfiguration configuration = PaymentConfiguration.instance;
        // A cached static instance is used first. Preferences are read only while it is null, and
        // a successful read is stored back, so later calls skip the lookup.
        if (configuration == null) {
          SharedPreferences prefs = new PaymentConfiguration.Store(context).prefs;
          String string = prefs.getString("key_publishable_key", null);
          if (string != null) {
            // The account id may be missing and then stays null; only the publishable key is
            // required.
            configuration = new PaymentConfiguration(string, prefs.getString("key_account_id", null));
          } else {
            configuration = null;
          }
          if (configuration == null) {
            // With no cached instance and no stored key, the call throws instead of returning
            // null.
            throw new IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().");
          }
          PaymentConfiguration.instance = configuration;
        }
        return configuration.publishableKey;
      }
      case 2: {
        Function0<Unit> deleteAction = ((FavouriteListActionModel) obj).deleteAction;
        if (deleteAction != null) {
          deleteAction.invoke();
        }
        return Unit.INSTANCE;
      }
      case 3:
        return (ViewModelProvider.Factory) ((CustomerSheetActivity) obj).e_4.invoke();
      default:
        ((PrebookingPaymentAuthorizationViewModel) obj).dialogEvents.postValue(new Resource<>(new DismissRequestAction(null, 3)));
        return Unit.INSTANCE;
    }
  }
}
