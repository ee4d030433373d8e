/*
 * Counterpart to UnitSupplier with the same id-plus-target dispatch. It sets a state flag, sends a
 * cancellation event, converts a pair, reads the secondary setting, or runs an optional dropdown
 * or sheet callback. Negative ids and ids from 5 up reach the sheet action.
 */
package app.assigning.driver;

import androidx.compose.runtime.MutableState;

import kotlin.Pair;
import kotlin.Unit;

import app.dropdown.DropdownController;
import app.sheet.bridge.SheetBridge;
import app.ui.components.CustomBottomSheetAction;

import javax.inject.Provider;

import settings.SettingsHolder;

import sheetevents.SheetEvent;

import text.PairValues;

import kotlin.jvm.functions.Function0;

public final class UnitSupplierAlt implements Function0 {
    public final int id;
    public final Object target;

    public UnitSupplierAlt(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                ((MutableState) target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                ((SheetBridge) target).events.send(SheetEvent.Cancelled.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                return PairValues.of((Pair) target);
            case 3:
                // The value is fetched from the Provider on every invocation.
                return ((SettingsHolder) ((Provider) target).get()).secondaryValue;
            case 4:
                Function0<Unit> callback = ((DropdownController) target).callback;
                // A null callback makes the call a no-op that returns Unit, as in the default
                // branch.
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            default:
                Function0<Unit> callback2 = ((CustomBottomSheetAction) target).action;
                if (callback2 != null) {
                    callback2.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
