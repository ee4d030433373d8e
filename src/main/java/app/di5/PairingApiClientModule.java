package app.di5;

import app.network.NetworkClient;
import app.pairing.PairingApi;

public final class PairingApiClientModule implements Sh.d_2<NetworkClient<PairingApi>> {
    public static NetworkClient<PairingApi> provideNetworkClient(PairingModule pairingModule, Bl.U_2.b_2 retrofitBuilder) {
        return com.google.android.gms.internal.transportation_consumer.e_2.n(retrofitBuilder, "retrofitBuilder", PairingApi.class, retrofitBuilder);
    }
}
