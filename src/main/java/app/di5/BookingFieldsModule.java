/*
 * Provides two use cases, each built by passing its injected data sources straight to the
 * constructor. The custom-fields use case combines a remote source, the current custom-fields
 * repository and the booking repository, while the details use case needs only the booking remote
 * source.
 */
package app.di5;

import booking.BookingRepository;
import app.booking.details.GetBookingDetailsUseCase;
import app.booking.remote.BookingRemoteDataSource;
import app.customfields.current.CurrentCustomFieldsRepository;
import app.customfields.remote.CustomFieldsRemoteDataSource;
import app.customfields.usecase.GetCurrentCustomFieldsUseCase;

public abstract class BookingFieldsModule implements dagger.internal.Factory {
    public static GetBookingDetailsUseCase provideBookingDetailsUseCase(CurrentBookingModule currentBookingModule, BookingRemoteDataSource bookingRemoteDataSource) {
        return new GetBookingDetailsUseCase(bookingRemoteDataSource);
    }

    public static GetCurrentCustomFieldsUseCase provideBookingFieldsUseCase(BookingValidationModule bookingValidationModule, CustomFieldsRemoteDataSource customFieldsRemoteDataSource, CurrentCustomFieldsRepository currentCustomFieldsRepository, BookingRepository bookingRepository) {
        // Null repositories throw here, and the booking repository is reported under the name
        // currentBookingRepository. The remote data source is not checked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentCustomFieldsRepository, "currentCustomFieldsRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookingRepository, "currentBookingRepository");
        return new GetCurrentCustomFieldsUseCase(customFieldsRemoteDataSource, currentCustomFieldsRepository, bookingRepository);
    }
}
