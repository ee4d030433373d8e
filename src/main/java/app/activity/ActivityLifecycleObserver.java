/*
 * Bridges lifecycle events to a static hook on ComponentActivity. It holds one activity and one
 * callback, and on every state change it passes both to that hook, together with the event's owner
 * and the event itself.
 */
package app.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityLifecycleObserver implements LifecycleEventObserver {
    public final ActivityCallback callback;

    public final ComponentActivity activity;

    public ActivityLifecycleObserver(ComponentActivity activity, ActivityCallback callback) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        ComponentActivity.b(callback, activity, owner, event);
    }
}
