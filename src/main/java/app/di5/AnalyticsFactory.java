package app.di5;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

public final class AnalyticsFactory implements Sh.d_2<FirebaseAnalytics> {
    public static FirebaseAnalytics provideAnalytics(AppModule appModule, String appId, String env, String productVersion) {
        FirebaseAnalytics firebaseAnalytics;
        li.o_2.f(appId, "appId");
        li.o_2.f(env, "env");
        li.o_2.f(productVersion, "productVersion");
        if (z5.a_2.a == null) {
            synchronized (z5.a_2.b) {
                if (z5.a_2.a == null) {
                    v5.e_2 firebaseApp = v5.e_2.b();
                    firebaseApp.a();
                    z5.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                }
            }
        }
        firebaseAnalytics = z5.a_2.a;
        li.o_2.c(firebaseAnalytics);
        Bundle bundle = new Bundle();
        bundle.putString("product", "passenger-app");
        bundle.putString("platform", "android");
        bundle.putString("app_id", appId);
        String language = Locale.getDefault().getLanguage();
        li.o_2.e(language, "getLanguage(...)");
        bundle.putString("language", language);
        bundle.putString("bookingChannelId", "YOUR_BOOKING_CHANNEL_ID");
        bundle.putString("environment", env);
        bundle.putString("product_version_code", productVersion);
        Bundle bundle2 = new Bundle(bundle);
        firebaseAnalytics.a.zzd(bundle2);
        return firebaseAnalytics;
    }
}
