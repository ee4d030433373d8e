package app.assigning.driver;

import composer.MutableTextFieldState;

import core.Pair;
import core.Unit;

import app.dropdown.DropdownController;
import app.sheet.bridge.SheetBridge;
import app.ui.components.CustomBottomSheetAction;

import inject.Provider;

import settings.SettingsHolder;

import sheetevents.SheetEvent;

import text.PairValues;

import functions.Callback;

public final class UnitSupplierAlt implements Callback {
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
                ((MutableTextFieldState) target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                ((SheetBridge) target).events.send(SheetEvent.Cancelled.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                return PairValues.of((Pair) target);
            case 3:
                return ((SettingsHolder) ((Provider) target).get()).secondaryValue;
            case 4:
                Callback<Unit> callback = ((DropdownController) target).callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            default:
                Callback<Unit> callback2 = ((CustomBottomSheetAction) target).action;
                if (callback2 != null) {
                    callback2.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
