/*
 * Supplies a NetworkClient for the CustomFieldsApi interface by passing the injected Retrofit
 * builder and the interface class to NetworkClient.create.
 */
package app.di5;

import app.customfields.remote.CustomFieldsApi;
import app.network.NetworkClient;

public abstract class CustomFieldsApiClientModule implements dagger.internal.Factory<NetworkClient<CustomFieldsApi>> {
    public static NetworkClient<CustomFieldsApi> provideNetworkClient(BookingValidationModule bookingValidationModule, retrofit2.Retrofit.Builder retrofitBuilder) {
        return NetworkClient.create(retrofitBuilder, CustomFieldsApi.class);
    }
}
