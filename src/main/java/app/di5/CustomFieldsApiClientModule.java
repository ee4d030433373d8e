package app.di5;

import app.customfields.remote.CustomFieldsApi;
import app.network.NetworkClient;

public final class CustomFieldsApiClientModule implements dagger.internal.Factory<NetworkClient<CustomFieldsApi>> {
    public static NetworkClient<CustomFieldsApi> provideNetworkClient(BookingValidationModule bookingValidationModule, retrofit2.Retrofit.Builder retrofitBuilder) {
        return com.google.android.gms.internal.transportation_consumer.e_2.n(retrofitBuilder, "retrofitBuilder", CustomFieldsApi.class, retrofitBuilder);
    }
}
