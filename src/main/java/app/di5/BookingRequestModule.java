/*
 * Provides booking cancellation, access to the current booking held in memory, and custom-fields
 * validation, each by constructing the use case from its injected collaborators. The validation
 * instance pairs the current custom-fields use case with a SentryHelper.
 */
package app.di5;

import app.booking.cancel.CancelBookingUseCase;
import booking.BookingRepository;
import app.booking.tip.QuateBexRepository;
import app.bookingvalidation.CustomFieldsValidation;
import app.customfields.usecase.GetCurrentCustomFieldsUseCase;
import booking.memory.CurrentBookingFromMemoryUseCase;
import telemetry.SentryHelper;

public abstract class BookingRequestModule implements dagger.internal.Factory {
    public static CancelBookingUseCase provideCancelBookingUseCase(BookingModule bookingModule, QuateBexRepository quateBexRepository) {
        return new CancelBookingUseCase(quateBexRepository);
    }

    public static CurrentBookingFromMemoryUseCase provideCurrentBookingFromMemoryUseCase(CurrentBookingModule currentBookingModule, BookingRepository bookingRepository) {
        // A null repository throws here and is reported under the name currentBookingRepository.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookingRepository, "currentBookingRepository");
        return new CurrentBookingFromMemoryUseCase(bookingRepository);
    }

    public static CustomFieldsValidation provideCustomFieldsValidation(BookingValidationModule bookingValidationModule, GetCurrentCustomFieldsUseCase getCurrentCustomFieldsUseCase, SentryHelper sentryHelper) {
        // Neither argument is null-checked before construction; they are passed in order.
        return new CustomFieldsValidation(getCurrentCustomFieldsUseCase, sentryHelper);
    }
}
