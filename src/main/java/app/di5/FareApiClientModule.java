/*
 * Supplies a NetworkClient for the FareApi interface, built by NetworkClient.create from the
 * injected Retrofit builder.
 */
package app.di5;

import app.fare.remote.FareApi;
import app.network.NetworkClient;

public abstract class FareApiClientModule implements dagger.internal.Factory<NetworkClient<FareApi>> {
    public static NetworkClient<FareApi> provideNetworkClient(BookingModule bookingModule, retrofit2.Retrofit.Builder retrofitBuilder) {
        return NetworkClient.create(retrofitBuilder, FareApi.class);
    }
}
