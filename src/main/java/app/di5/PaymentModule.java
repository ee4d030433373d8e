/*
 * Provides a composite booking validation and the custom-fields save use case. The composite wraps
 * a fixed two-element list, so it holds exactly the payment-presence and card-validity checks, in
 * that order.
 */
package app.di5;

import app.booking.state.BookingStateHolder;
import app.bookingvalidation.CardValidityValidation;
import app.bookingvalidation.CompositeBookingValidation;
import app.bookingvalidation.PaymentPresenceValidation;
import app.bookingvalidation.ShouldRequestValidation;
import booking.memory.CurrentBookingFromMemoryUseCase;
import customfields.SaveCustomFieldsUseCaseImpl;
import fieldpolicy.CustomFieldsPolicy;

public abstract class PaymentModule implements dagger.internal.Factory {
    public static CompositeBookingValidation provideCompositeBookingValidation(PairingModule pairingModule, PaymentPresenceValidation paymentPresenceValidation, CardValidityValidation cardValidityValidation) {
        // Array order fixes list order: payment presence at index 0, card validity at index 1.
        return new CompositeBookingValidation(kotlin.collections.CollectionsKt.listOf(new ShouldRequestValidation[]{paymentPresenceValidation, cardValidityValidation}));
    }

    public static SaveCustomFieldsUseCaseImpl provideSaveCustomFieldsUseCase(BookingModule bookingModule, CurrentBookingFromMemoryUseCase currentBookingFromMemoryUseCase, BookingStateHolder bookingStateHolder, CustomFieldsPolicy sentryHelper) {
        // The CustomFieldsPolicy arrives under the name sentryHelper and is passed as the third
        // constructor argument.
        return new SaveCustomFieldsUseCaseImpl(currentBookingFromMemoryUseCase, bookingStateHolder, sentryHelper);
    }
}
