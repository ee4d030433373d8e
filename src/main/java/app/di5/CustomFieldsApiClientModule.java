package app.di5;

import app.customfields.remote.CustomFieldsApi;
import app.network.NetworkClient;

public final class CustomFieldsApiClientModule implements Sh.d_2<NetworkClient<CustomFieldsApi>> {
    public static NetworkClient<CustomFieldsApi> provideNetworkClient(BookingValidationModule bookingValidationModule, Bl.U_2.b_2 retrofitBuilder) {
        return com.google.android.gms.internal.transportation_consumer.e_2.n(retrofitBuilder, "retrofitBuilder", CustomFieldsApi.class, retrofitBuilder);
    }
}
