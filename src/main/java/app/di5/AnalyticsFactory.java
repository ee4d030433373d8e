/*
 * Builds the FirebaseAnalytics instance for injection and attaches a set of fixed and injected
 * values to it. The instance is created once, lazily, under double-checked locking on a shared
 * static field. A Bundle is then filled with the app id, device language, environment and product
 * version, copied, and passed to a method reached through the instance.
 */
package app.di5;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

public abstract class AnalyticsFactory implements dagger.internal.Factory<FirebaseAnalytics> {
    public static FirebaseAnalytics provideAnalytics(AppModule appModule, String appId, String env, String productVersion) {
        FirebaseAnalytics firebaseAnalytics;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appId, "appId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(env, "env");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productVersion, "productVersion");
        if (z5.a_2.a == null) {
            synchronized (z5.a_2.b) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance; only the first to enter assigns it.
                if (z5.a_2.a == null) {
                    v5.e_2 firebaseApp = v5.e_2.b();
                    firebaseApp.a();
                    z5.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                }
            }
        }
        firebaseAnalytics = z5.a_2.a;
        kotlin.jvm.internal.Intrinsics.checkNotNull(firebaseAnalytics);
        Bundle bundle = new Bundle();
        bundle.putString("product", "passenger-app");
        bundle.putString("platform", "android");
        bundle.putString("app_id", appId);
        // The language is read from the default locale each time this provider runs, for example
        // "en" for an English locale.
        String language = Locale.getDefault().getLanguage();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
        bundle.putString("language", language);
        bundle.putString("bookingChannelId", "YOUR_BOOKING_CHANNEL_ID");
        bundle.putString("environment", env);
        bundle.putString("product_version_code", productVersion);
        Bundle bundle2 = new Bundle(bundle);
        firebaseAnalytics.a.zzd(bundle2);
        return firebaseAnalytics;
    }
}
