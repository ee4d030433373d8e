package app.di5;

import app.network.NetworkClient;
import app.remote.AppApi;

public final class AppApiClientModule implements dagger.internal.Factory<NetworkClient<AppApi>> {
    public static NetworkClient<AppApi> provideNetworkClient(AppModule appModule, retrofit2.Retrofit.Builder retrofitBuilder) {
        return com.google.android.gms.internal.transportation_consumer.e_2.n(retrofitBuilder, "retrofitBuilder", AppApi.class, retrofitBuilder);
    }
}
