/*
 * Provides the fare-by-booking use case from the remote fare source and the mapper, adding the
 * shared FareFetchConfig singleton as its configuration.
 */
package app.di5;

import app.fare.fetch.FetchFareByBookingUseCase;
import app.fare.mapper.FareMapper;
import app.fare.remote.FareRemoteDataSource;

public abstract class ReservationModule implements dagger.internal.Factory<Object> {
    public static FetchFareByBookingUseCase provideFetchFareByBookingUseCase(BookingModule bookingModule, FareRemoteDataSource fareRemoteDataSource, FareMapper fareMapper) {
        return new FetchFareByBookingUseCase(fareRemoteDataSource, fareMapper, FareFetchConfig.INSTANCE);
    }
}
