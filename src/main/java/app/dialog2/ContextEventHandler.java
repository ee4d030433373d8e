/*
 * Takes a ButtonStyle out of an incoming Resource and passes it, with the held context, to
 * ButtonStyleActions.handle. Nothing happens if either the event or the context is null.
 */
package app.dialog2;

import android.content.Context;

import app.button.ButtonStyleActions;
import common.Resource;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ContextEventHandler implements Function1 {
    public final Context context;

    public ContextEventHandler(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // If the content is not a ButtonStyle, this cast throws ClassCastException.
        ButtonStyle buttonEvent = (ButtonStyle) ((Resource) obj).consumeContent();
        if (buttonEvent != null && context != null) {
            ButtonStyleActions.handle(context, buttonEvent);
        }
        return Unit.INSTANCE;
    }
}
