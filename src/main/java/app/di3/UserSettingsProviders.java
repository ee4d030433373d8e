package app.di3;

import app.auth.AuthRepository;
import app.core.CoreModule;
import app.di5.ServiceModule;
import app.fare.format.FareFormatter;
import app.callbacks.UnusedHolderB;
import app.modules.ApplicationModule;
import app.unitformat.DistanceFormatter;
import app.usersettings.UserSettingsRepository;

import li.o_2;

public final class UserSettingsProviders implements Sh.d_2 {
    public static UnusedHolderB provideSettingsCache(ServiceModule module) {
        module.getClass();
        return new UnusedHolderB(1);
    }

    public static AuthRepository provideSettingsService(ApplicationModule module) {
        module.getClass();
        return new AuthRepository();
    }

    public static DistanceFormatter provideSettingsRepository(CoreModule module, FareFormatter fareFormatter, UserSettingsRepository userSettingsRepository) {
        o_2.f(userSettingsRepository, "userSettingsRepository");
        return new DistanceFormatter(fareFormatter, userSettingsRepository);
    }
}
