/*
 * A single Function1 that runs one of five actions picked by kind, each treating target and the
 * argument as a different type. Kind 0 republishes a date view model's date and time texts, 1
 * forwards a loading flag to a card widget, 2 maps a booking's status to a text, 3 notifies a
 * delivery order view model when a resource has content, and any other kind validates card number
 * text into the payment list UI state.
 */
package app.prebooking.datetime;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;

import app.booking.paymentmethodlist.LikumaAddCardModel;
import app.booking.paymentmethodlist.PaymentMethodListBaseViewModel;
import app.booking.paymentmethodlist.PaymentMethodsListViewState;
import app.delivery.order.DefaultHolder;
import app.lambdas.DriverDetailsViewModel;
import app.ui.util.ViewExtensionsKt;

import com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryOrderFragment;
import com.stripe.android.view.CardMultilineWidget;

import booking.BookingDetails;

import resources.Resource;

import java.time.ZonedDateTime;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class MultiActionLambda implements Function1 {
    public final int kind;
    public final Object target;

    public MultiActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                // The throwable is not read; the texts are rebuilt from selectedDateTime, and both
                // get an empty string when it is null.
                Throwable it = (Throwable) o;
                DateViewModel dateViewModel = (DateViewModel) this.target;
                MutableLiveData<String> dateText = dateViewModel.dateText;
                ZonedDateTime zonedDateTime = dateViewModel.selectedDateTime;
                // postValue may be called off the main thread; observers receive the value later
                // on it.
                dateText.postValue(zonedDateTime != null ? dateViewModel.formatter.format(zonedDateTime) : "");
                MutableLiveData<String> timeText = dateViewModel.timeText;
                ZonedDateTime zonedDateTime2 = dateViewModel.selectedDateTime;
                timeText.postValue(zonedDateTime2 != null ? dateViewModel.dispatcher.format(zonedDateTime2) : "");
                return Unit.INSTANCE;
            case 1:
                // The boolean goes straight to the widget's k through setLoading; no other widget
                // state is touched.
                boolean isLoading = ((Boolean) o).booleanValue();
                ((CardMultilineWidget) this.target).k.setLoading$payments_core_release(isLoading);
                return Unit.INSTANCE;
            case 2:
                BookingDetails bookingDetails = (BookingDetails) o;
                // Throws NullPointerException on a null booking before any lookup.
                Intrinsics.checkNotNull(bookingDetails);
                DriverDetailsViewModel driverDetailsViewModel = (DriverDetailsViewModel) this.target;
                driverDetailsViewModel.getClass();
                Object string;
                // Picks the status text resource for the booking's status.
                switch (bookingDetails.status.ordinal()) {
                    case 4:
                    case 5:
                        string = ViewExtensionsKt.getStringFromOwner(driverDetailsViewModel, 2131952492);
                        break;
                    case 6:
                        string = ViewExtensionsKt.getStringFromOwner(driverDetailsViewModel, 2131952490);
                        break;
                    case 7:
                        string = ViewExtensionsKt.getStringFromOwner(driverDetailsViewModel, 2131952472);
                        break;
                    default:
                        string = null;
                        break;
                }
                // Null for any status whose ordinal is outside four to seven, so callers must
                // accept a missing text.
                return string;
            case 3:
                // Only a resource with non-null content triggers onOrderUpdated; a resource with
                // null content is ignored.
                if (((DefaultHolder) ((Resource) o).getContent()) != null) {
                    ((DeliveryOrderFragment) this.target).getViewModel().onOrderUpdated();
                }
                return Unit.INSTANCE;
            default:
                String text = (String) o;
                Intrinsics.checkNotNullParameter(text, "text");
                PaymentMethodListBaseViewModel paymentMethodListBaseViewModel = (PaymentMethodListBaseViewModel) this.target;
                paymentMethodListBaseViewModel.getClass();
                // Validity is computed once, outside the retry loop, so every retry reuses it and
                // the same error text choice.
                boolean isCardValid = paymentMethodListBaseViewModel.cardRepository.isValidCardNumber(text);
                MutableStateFlow uiState;
                Object value;
                PaymentMethodsListViewState state;
                // Retries until the new card state is applied atomically.
                do {
                    // Each pass rereads uiState; compareAndSet fails if another writer changed it
                    // meanwhile, and the copy is rebuilt from the fresh state.
                    uiState = paymentMethodListBaseViewModel.uiState;
                    value = uiState.getValue();
                    // Only likumaAddCardModel changes: its text, validity and error, which is null
                    // for a valid number and a string resource otherwise.
                    state = (PaymentMethodsListViewState) value;
                } while (!uiState.compareAndSet(value,
                        PaymentMethodsListViewState.copy$default(state, null,
                        LikumaAddCardModel.copy$default(state.likumaAddCardModel, false, false, text, isCardValid ? null : ViewExtensionsKt.getStringFromOwner(paymentMethodListBaseViewModel, 2131952296), isCardValid, 3), 1)));
                return Unit.INSTANCE;
        }
    }
}
