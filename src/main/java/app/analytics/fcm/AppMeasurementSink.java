/*
 * Forwards analytics events and a user property to the measurement SDK under the "fcm" origin, but
 * only after EventFilter approves them. logEvent runs three checks in order: the global switch,
 * then the event, then its parameters. It drops the call silently at the first check that fails.
 * setUserProperty checks only the global switch.
 */
package app.analytics.fcm;

import android.os.Bundle;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import eventfilter.EventFilter;

import j$.util.concurrent.ConcurrentHashMap;

/**
 * Analytics event sink that writes to {@link AppMeasurementSdk}.
 */
public final class AppMeasurementSink implements AnalyticsEventSink
{
    /**
     * Singleton instance.
     */
    public static volatile AppMeasurementSink instance = null;

    /**
     * The {@link AppMeasurementSdk} instance.
     */
    public final AppMeasurementSdk measurement;

    public AppMeasurementSink(AppMeasurementSdk appMeasurement)
    {
        // Rejects a null SDK at construction, so the final field is never null in later calls.
        Preconditions.checkNotNull(appMeasurement);
        measurement = appMeasurement;
        ConcurrentHashMap<Object, Object> objectObjectConcurrentHashMap = new ConcurrentHashMap<>();
    }

    /**
     * Logs an event to App Measurement SDK.
     */
    @KeepForSdk
    @Override
    public final void logEvent(Bundle params, String event)
    {
        // A failed check returns without logging, so the caller gets no error or signal that the
        // event was dropped.
        if (!EventFilter.isEnabled()) {
            return;
        }
        if (!EventFilter.isAllowedEvent(event, params)) {
            return;
        }
        if (!EventFilter.isAllowedParams(params, event)) {
            return;
        }
        measurement.logEvent("fcm", event, params);
    }

    /**
     * Sets a user property to App Measurement SDK.
     */
    @KeepForSdk
    @Override
    public final void setUserProperty(String value)
    {
        if (!EventFilter.isEnabled()) {
            return;
        }
        // The argument is the property value; it is always stored under the fixed name "_ln".
        measurement.setUserProperty("fcm", "_ln", value);
    }
}
