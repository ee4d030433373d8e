package app.di3;

import app.core.CoreModule;
import app.di5.ServiceModule;
import app.fare.format.FareFormatter;
import app.network.NetworkClient;
import app.remote.RemoteApi;
import app.unitformat.DurationFormatter;
import app.usersettings.UserSettingsRepository;

import li.o_2;

public final class NetworkProviders implements Sh.d_2 {
    public static RemoteApi provideNetworkClient(ServiceModule module, NetworkClient networkClient) {
        o_2.f(networkClient, "networkClient");
        return new RemoteApi(networkClient);
    }

    public static DurationFormatter provideSettingsGateway(CoreModule module, FareFormatter fareFormatter, UserSettingsRepository userSettingsRepository) {
        o_2.f(userSettingsRepository, "userSettingsRepository");
        return new DurationFormatter(fareFormatter, userSettingsRepository);
    }
}
