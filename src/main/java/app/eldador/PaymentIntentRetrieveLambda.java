/*
 * A Function1 with two actions chosen by actionId. Action 0 takes the Result of a payment-intent
 * retrieval, ignores it, and reports a PaymentIntentRetrieve analytics event through the target
 * repository without a token set. Any other id reads a marker-selected booking event from a
 * resource and, when one is present, launches a RequestAddressChangeCoroutine in the offer view
 * model's scope for the event's address field type. Both paths return Unit as soon as their work
 * is handed off.
 */
package app.eldador;

import androidx.lifecycle.ViewModelKt;

import app.analytics.AnalyticsRequest;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import app.offerscreen.OfferViewModel;
import app.offerscreen.RequestAddressChangeCoroutine;
import common.Resource;
import kotlin.Result;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import com.belronex.core.presentation.AddressFieldType;
import com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingEvent;
import com.stripe.android.networking.PaymentAnalyticsEvent;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import kotlin.jvm.functions.Function1;

public final class PaymentIntentRetrieveLambda implements Function1 {
    /**
     * Chooses the branch: 0 for the analytics event, any other value for the marker handling.
     */
    public final int actionId;
    public final Object target;

    public PaymentIntentRetrieveLambda(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        Object target = this.target;
        switch (actionId) {
            case 0: {
                Result unit = (Result) o;
                com.stripe.android.networking.StripeApiRepository repository = (com.stripe.android.networking.StripeApiRepository) target;
                AnalyticsRequest result = PaymentAnalyticsRequestFactory.c(
                        repository.paymentAnalyticsRequestFactory,
                        PaymentAnalyticsEvent.PaymentIntentRetrieve,
                        null, null, null, null, 62);
                repository.analyticsRequestExecutor.executeAsync(result);
                return Unit.INSTANCE;
            }
            default: {
                BookingEvent.OnMarkerSelectedEvent item =
                        (BookingEvent.OnMarkerSelectedEvent) ((Resource) o).getContent();
                // Null content means there is no pending marker event, so no coroutine is started.
                if (item != null) {
                    OfferViewModel offerViewModel = ((OfferFragment) target).getViewModel();
                    // Only dereferences the view model, so a missing one fails here with
                    // NullPointerException.
                    offerViewModel.getClass();
                    AddressFieldType addressFieldType = item.addressFieldType;
                    // A coroutine launched in this scope is cancelled when the view model is
                    // cleared, so the address change cannot outlive the screen's view model.
                    CoroutineScope scope = ViewModelKt.getViewModelScope(offerViewModel);
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // Launches the address change on the IO dispatcher within the view model's scope.
                    BuildersKt.launch(scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RequestAddressChangeCoroutine(offerViewModel, addressFieldType, null));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
