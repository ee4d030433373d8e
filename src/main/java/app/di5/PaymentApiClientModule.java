package app.di5;

import app.network.NetworkClient;
import app.payment.remote.PaymentApi;

public final class PaymentApiClientModule implements dagger.internal.Factory<NetworkClient<PaymentApi>> {
    public static NetworkClient<PaymentApi> provideNetworkClient(PaymentNetworkModule paymentNetworkModule, retrofit2.Retrofit.Builder retrofitBuilder) {
        return com.google.android.gms.internal.transportation_consumer.e_2.n(retrofitBuilder, "retrofitBuilder", PaymentApi.class, retrofitBuilder);
    }
}
