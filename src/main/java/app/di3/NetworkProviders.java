/*
 * Two static factory methods: one wraps a network client in a RemoteApi, the other builds a
 * DurationFormatter from a fare formatter and the user settings repository; neither reads its
 * module.
 */
package app.di3;

import app.core.CoreModule;
import app.di5.ServiceModule;
import app.fare.format.FareFormatter;
import app.network.NetworkClient;
import app.remote.RemoteApi;
import app.unitformat.DurationFormatter;
import app.usersettings.UserSettingsRepository;

import kotlin.jvm.internal.Intrinsics;

public abstract class NetworkProviders implements dagger.internal.Factory {
    public static RemoteApi provideNetworkClient(ServiceModule module, NetworkClient networkClient) {
        Intrinsics.checkNotNullParameter(networkClient, "networkClient");
        return new RemoteApi(networkClient);
    }

    public static DurationFormatter provideSettingsGateway(CoreModule module, FareFormatter fareFormatter, UserSettingsRepository userSettingsRepository) {
        // fareFormatter is passed on without a null check; only the settings repository is
        // checked.
        Intrinsics.checkNotNullParameter(userSettingsRepository, "userSettingsRepository");
        return new DurationFormatter(fareFormatter, userSettingsRepository);
    }
}
