/*
 * Holds one of two parameterless callbacks, chosen by kind. Kind 0 reports whether a booking
 * activity has a pickup booking set. Any other kind sends the navigator of a menu view model's
 * router to the onboarding flow destination. If navigation throws a ValidationException, it is
 * logged rather than rethrown.
 */
package app.booking2;

import app.booking.offerholder.BookingOfferHolder;
import app.events.OnboardingDestinations;
import app.insets.LogTag;
import app.logging.AppLogger;
import app.menu.MenuViewModel;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

import kotlin.jvm.functions.Function0;
import navigation.FlowDestination;
import kotlin.Unit;
import validation.ValidationException;

public final class BookingCheckSupplier implements Function0 {
  public final int kind;
  public final Object target;

  public BookingCheckSupplier(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final Object invoke() {
    int i = kind;
    boolean z = false;
    Object obj = target;
    switch (i) {
      case 0:
        // Kind 0 returns a boxed Boolean, while the default branch returns Unit.
        if (((BookingActivity) obj).pickupBooking != null) {
          z = true;
        }
        return Boolean.valueOf(z);
      default: {
        // The navigator is reached through the router's offer holder, which also supplies the log
        // tag.
        BookingOfferHolder offerHolder = ((MenuViewModel) obj).router.offerHolder;
        FlowDestination destination = OnboardingDestinations.FLOW;
        try {
          // lets the checked exception be caught below
          if (false) {
            throw (ValidationException) null;
          }
          offerHolder.navigator.navigate(destination, null);
        } catch (ValidationException exception) {
          // The exception is logged as an error and then swallowed, so the callback still returns
          // Unit.
          AppLogger.Log.error(LogTag.of(offerHolder), "Flow unavailable", exception, false, 8);
        }
        return Unit.INSTANCE;
      }
    }
  }
}
