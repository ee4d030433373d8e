package app.di5;

import app.fare.remote.FareApi;
import app.network.NetworkClient;

public final class FareApiClientModule implements Sh.d_2<NetworkClient<FareApi>> {
    public static NetworkClient<FareApi> provideNetworkClient(BookingModule bookingModule, Bl.U_2.b_2 retrofitBuilder) {
        return com.google.android.gms.internal.transportation_consumer.e_2.n(retrofitBuilder, "retrofitBuilder", FareApi.class, retrofitBuilder);
    }
}
