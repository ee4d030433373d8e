/*
 * Contract for sending analytics events and one user property to a measurement backend.
 */
package app.analytics.fcm;

import android.os.Bundle;

import com.google.android.gms.common.annotation.KeepForSdk;

public interface AnalyticsEventSink
{
    @KeepForSdk
    void logEvent(Bundle params, String eventName);

    @KeepForSdk
    void setUserProperty(String property);
}
