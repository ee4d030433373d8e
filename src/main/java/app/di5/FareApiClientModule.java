package app.di5;

import app.fare.remote.FareApi;
import app.network.NetworkClient;

public final class FareApiClientModule implements dagger.internal.Factory<NetworkClient<FareApi>> {
    public static NetworkClient<FareApi> provideNetworkClient(BookingModule bookingModule, retrofit2.Retrofit.Builder retrofitBuilder) {
        return com.google.android.gms.internal.transportation_consumer.e_2.n(retrofitBuilder, "retrofitBuilder", FareApi.class, retrofitBuilder);
    }
}
