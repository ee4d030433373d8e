package app.di5;

import app.address.remote.AddressApi;
import app.network.NetworkClient;

public final class AddressApiClientModule implements Sh.d_2<NetworkClient<AddressApi>> {
    public static NetworkClient<AddressApi> provideNetworkClient(AddressModule addressModule, Bl.U_2.b_2 retrofitBuilder) {
        return com.google.android.gms.internal.transportation_consumer.e_2.n(retrofitBuilder, "retrofitBuilder", AddressApi.class, retrofitBuilder);
    }
}
