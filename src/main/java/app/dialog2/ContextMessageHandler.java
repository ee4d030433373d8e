/*
 * Takes an EventCallbacks event out of an incoming Resource and routes it by runtime type. A
 * BaseSheetEvent goes to NavigationKt.showSheet and a BaseDialogEvent goes to showDialog. Any
 * other type, a null event or a null context is ignored.
 */
package app.dialog2;

import android.content.Context;

import common.Resource;
import app.navigation.NavigationKt;

import kotlin.jvm.functions.Function1;

import ui.dialog.BaseDialogEvent;
import ui.dialog.BaseSheetEvent;
import ui.dialog.EventCallbacks;

import kotlin.Unit;

public final class ContextMessageHandler implements Function1 {
    public final Context context;

    public ContextMessageHandler(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        EventCallbacks messageEvent = (EventCallbacks) ((Resource) obj).consumeContent();
        if (messageEvent != null) {
            // The sheet check comes first, so an event that is both a BaseSheetEvent and a
            // BaseDialogEvent is shown as a sheet.
            if (messageEvent instanceof BaseSheetEvent) {
                if (context != null) {
                    NavigationKt.showSheet(context, (BaseSheetEvent) messageEvent);
                }
            } else if (messageEvent instanceof BaseDialogEvent) {
                if (context != null) {
                    NavigationKt.showDialog(context, (BaseDialogEvent) messageEvent);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
