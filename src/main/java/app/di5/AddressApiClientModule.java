/*
 * Supplies a NetworkClient for the AddressApi interface by passing the injected Retrofit builder
 * and the interface class to NetworkClient.create.
 */
package app.di5;

import app.address.remote.AddressApi;
import app.network.NetworkClient;

public abstract class AddressApiClientModule implements dagger.internal.Factory<NetworkClient<AddressApi>> {
    public static NetworkClient<AddressApi> provideNetworkClient(AddressModule addressModule, retrofit2.Retrofit.Builder retrofitBuilder) {
        return NetworkClient.create(retrofitBuilder, AddressApi.class);
    }
}
