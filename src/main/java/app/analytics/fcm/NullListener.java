package app.analytics.fcm;

import events.EventMessage;
import events.EventSubscriber;

public final class NullListener implements EventSubscriber
{
    @Override
    public final void handle(EventMessage analyticsCounts)
    {
        analyticsCounts.getClass();
        throw null;
    }
}
