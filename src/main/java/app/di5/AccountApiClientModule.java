package app.di5;

import app.account.remote.AccountApi;
import app.network.NetworkClient;

public final class AccountApiClientModule implements dagger.internal.Factory<NetworkClient<AccountApi>> {
    public static NetworkClient<AccountApi> provideNetworkClient(AccountModule accountModule, retrofit2.Retrofit.Builder retrofitBuilder) {
        return com.google.android.gms.internal.transportation_consumer.e_2.n(retrofitBuilder, "retrofitBuilder", AccountApi.class, retrofitBuilder);
    }
}
