/*
 * No-argument callback whose id picks the action and whose target is the object acted on. The
 * actions are: setting a state flag, sending a confirmation event, flattening provider lists,
 * reading a setting, confirming a view model, or running a sheet action. Negative ids and ids
 * above 4 all fall to the sheet action.
 */
package app.assigning.driver;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import collections.ButtonStyle;
import collections.CollectionUtils;

import rendatix.RendaTixViewModel;
import app.sheet.bridge.SheetBridge;
import app.ui.components.CustomBottomSheetAction;

import javax.inject.Provider;

import providers.ProviderList;

import settings.SettingsHolder;

import sheetevents.SheetEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class UnitSupplier implements Function0 {
    public final int id;
    public final Object target;

    public UnitSupplier(Object target, int id) {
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
                ((SheetBridge) target).events.send(SheetEvent.Confirmed.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ProviderList target2 = (ProviderList) target;
                List list = target2.providers;
                ArrayList arrayList = new ArrayList();
                // Each provider is invoked in list order and its results are appended. For
                // example, providers returning [a, b] and [c] give [a, b, c].
                int size = ((Collection) list).size();
                for (int i = 0; i < size; i++) {
                    CollectionUtils.addAll(arrayList, (Iterable) ((Function0) list.get(i)).invoke());
                }
                // The list is swapped for ButtonStyle.EMPTY after flattening, so a later call does
                // not run the providers that have already run.
                target2.providers = ButtonStyle.EMPTY;
                return arrayList;
            case 3:
                // The Provider is asked again on every call; the setting is not cached here.
                return ((SettingsHolder) ((Provider) target).get()).primaryValue;
            case 4:
                ((RendaTixViewModel) target).onConfirm();
                return Unit.INSTANCE;
            default:
                Function0<Unit> callback = ((CustomBottomSheetAction) target).action;
                // A null action makes this call a no-op that still returns Unit.
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
