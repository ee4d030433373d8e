package app.di5;

import app.network.NetworkClient;
import app.payment.remote.PaymentApi;

public final class PaymentApiClientModule implements Sh.d_2<NetworkClient<PaymentApi>> {
    public static NetworkClient<PaymentApi> provideNetworkClient(PaymentNetworkModule paymentNetworkModule, Bl.U_2.b_2 retrofitBuilder) {
        return com.google.android.gms.internal.transportation_consumer.e_2.n(retrofitBuilder, "retrofitBuilder", PaymentApi.class, retrofitBuilder);
    }
}
