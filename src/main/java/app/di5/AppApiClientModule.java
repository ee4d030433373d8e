package app.di5;

import app.network.NetworkClient;
import app.remote.AppApi;

public final class AppApiClientModule implements Sh.d_2<NetworkClient<AppApi>> {
    public static NetworkClient<AppApi> provideNetworkClient(AppModule appModule, Bl.U_2.b_2 retrofitBuilder) {
        return com.google.android.gms.internal.transportation_consumer.e_2.n(retrofitBuilder, "retrofitBuilder", AppApi.class, retrofitBuilder);
    }
}
