package app.di5;

import app.address.remote.AddressApi;
import app.network.NetworkClient;

public final class AddressApiClientModule implements dagger.internal.Factory<NetworkClient<AddressApi>> {
    public static NetworkClient<AddressApi> provideNetworkClient(AddressModule addressModule, retrofit2.Retrofit.Builder retrofitBuilder) {
        return com.google.android.gms.internal.transportation_consumer.e_2.n(retrofitBuilder, "retrofitBuilder", AddressApi.class, retrofitBuilder);
    }
}
