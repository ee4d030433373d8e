/*
 * Event handler that reads the incoming event and then throws unconditionally, so handle never
 * returns normally.
 */
package app.analytics.fcm;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

public final class NullListener implements EventHandler
{
    @Override
    public final void handle(Event analyticsCounts)
    {
        analyticsCounts.getClass();
        throw null;
    }
}
