/*
 * Supplies a NetworkClient for the AppApi interface, built by NetworkClient.create from the
 * injected Retrofit builder.
 */
package app.di5;

import app.network.NetworkClient;
import app.remote.AppApi;

public abstract class AppApiClientModule implements dagger.internal.Factory<NetworkClient<AppApi>> {
    public static NetworkClient<AppApi> provideNetworkClient(AppModule appModule, retrofit2.Retrofit.Builder retrofitBuilder) {
        return NetworkClient.create(retrofitBuilder, AppApi.class);
    }
}
