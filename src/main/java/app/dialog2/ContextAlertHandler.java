/*
 * Takes the BaseDialogEvent out of an incoming Resource and shows it through
 * NavigationKt.showAlert. It only does so when both the event and the held context are non-null.
 */
package app.dialog2;

import android.content.Context;

import common.Resource;
import app.navigation.NavigationKt;

import kotlin.jvm.functions.Function1;

import ui.dialog.BaseDialogEvent;

import kotlin.Unit;

public final class ContextAlertHandler implements Function1 {
    public final Context context;

    public ContextAlertHandler(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // The content is consumed here, so a null result means nothing is shown and Unit is still
        // returned.
        BaseDialogEvent alertEvent = (BaseDialogEvent) ((Resource) obj).consumeContent();
        if (alertEvent != null && context != null) {
            NavigationKt.showAlert(context, alertEvent);
        }
        return Unit.INSTANCE;
    }
}
