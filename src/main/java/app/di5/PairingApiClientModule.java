package app.di5;

import app.network.NetworkClient;
import app.pairing.PairingApi;

public final class PairingApiClientModule implements dagger.internal.Factory<NetworkClient<PairingApi>> {
    public static NetworkClient<PairingApi> provideNetworkClient(PairingModule pairingModule, retrofit2.Retrofit.Builder retrofitBuilder) {
        return com.google.android.gms.internal.transportation_consumer.e_2.n(retrofitBuilder, "retrofitBuilder", PairingApi.class, retrofitBuilder);
    }
}
