/*
 * Supplies three lazily computed values, chosen by kind: the publishable key from the process-wide
 * payment configuration, the result of running a sheet event's dismiss action, or the target
 * itself cast to launcher arguments.
 */
package app.payments;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import ui.dialog.BaseSheetEvent;

import configuration.PaymentConfiguration;
import launcher.LauncherContract;

import android.app.Application;
import android.content.SharedPreferences;

public final class ConfigProvider implements Function0 {
    public final int kind;
    public final Object target;

    public ConfigProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Application context = (Application) this.target;
                PaymentConfiguration config = PaymentConfiguration.instance;
                // When no configuration is cached, it is rebuilt from shared preferences and
                // stored in the static instance, so later calls skip the preference read. A
                // missing key throws instead of returning null.
                if (config == null) {
                    // Fall back to the configuration persisted in shared preferences
                    SharedPreferences prefs = new PaymentConfiguration.Store(context).prefs;
                    String publishableKey = prefs.getString("key_publishable_key", null);
                    if (publishableKey != null) {
                        // Only the publishable key is required; the account id may be null.
                        config = new PaymentConfiguration(publishableKey, prefs.getString("key_account_id", null));
                    } else {
                        config = null;
                    }
                    if (config == null) {
                        throw new IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().");
                    }
                    PaymentConfiguration.instance = config;
                }
                return config.publishableKey;
            case 1:
                Function0<Unit> callback = ((BaseSheetEvent) this.target).dismissAction;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 or 1 returns the target, checked only by the cast.
                return (LauncherContract.Args) this.target;
        }
    }
}
