package app.di5;

import app.account.remote.AccountApi;
import app.network.NetworkClient;

public final class AccountApiClientModule implements Sh.d_2<NetworkClient<AccountApi>> {
    public static NetworkClient<AccountApi> provideNetworkClient(AccountModule accountModule, Bl.U_2.b_2 retrofitBuilder) {
        return com.google.android.gms.internal.transportation_consumer.e_2.n(retrofitBuilder, "retrofitBuilder", AccountApi.class, retrofitBuilder);
    }
}
