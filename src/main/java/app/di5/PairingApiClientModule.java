/*
 * Supplies a NetworkClient for the PairingApi interface by passing the injected Retrofit builder
 * and the interface class to NetworkClient.create.
 */
package app.di5;

import app.network.NetworkClient;
import app.pairing.PairingApi;

public abstract class PairingApiClientModule implements dagger.internal.Factory<NetworkClient<PairingApi>> {
    public static NetworkClient<PairingApi> provideNetworkClient(PairingModule pairingModule, retrofit2.Retrofit.Builder retrofitBuilder) {
        return NetworkClient.create(retrofitBuilder, PairingApi.class);
    }
}
