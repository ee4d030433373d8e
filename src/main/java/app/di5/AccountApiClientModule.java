/*
 * Supplies a NetworkClient for the AccountApi interface by passing the injected Retrofit builder
 * and the interface class to NetworkClient.create.
 */
package app.di5;

import app.account.remote.AccountApi;
import app.network.NetworkClient;

public abstract class AccountApiClientModule implements dagger.internal.Factory<NetworkClient<AccountApi>> {
    public static NetworkClient<AccountApi> provideNetworkClient(AccountModule accountModule, retrofit2.Retrofit.Builder retrofitBuilder) {
        return NetworkClient.create(retrofitBuilder, AccountApi.class);
    }
}
