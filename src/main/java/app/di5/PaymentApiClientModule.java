/*
 * Supplies a NetworkClient for the PaymentApi interface by passing the injected Retrofit builder
 * and the interface class to NetworkClient.create.
 */
package app.di5;

import app.network.NetworkClient;
import payment.PaymentApi;

public abstract class PaymentApiClientModule implements dagger.internal.Factory<NetworkClient<PaymentApi>> {
    public static NetworkClient<PaymentApi> provideNetworkClient(PaymentNetworkModule paymentNetworkModule, retrofit2.Retrofit.Builder retrofitBuilder) {
        return NetworkClient.create(retrofitBuilder, PaymentApi.class);
    }
}
