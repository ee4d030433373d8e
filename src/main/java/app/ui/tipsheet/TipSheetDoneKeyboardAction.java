package app.ui.tipsheet;

import ui.model.PrimaryButtonModel;

import K0.O1_2;

import androidx.compose.foundation.text.KeyboardActionScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TipSheetDoneKeyboardAction implements Function1 {
    public final PrimaryButtonModel stateHolder;
    public final O1_2 onDone;

    public TipSheetDoneKeyboardAction(PrimaryButtonModel stateHolder, O1_2 onDone) {
        this.stateHolder = stateHolder;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object p1) {
        KeyboardActionScope actionScope;
        O1_2 focusManager;

        actionScope = (KeyboardActionScope) p1;
        Intrinsics.checkNotNullParameter(actionScope, "$this$KeyboardActions");
        stateHolder.onClick.invoke();
        focusManager = onDone;
        if (focusManager != null) {
            focusManager.c();
        }
        return Unit.INSTANCE;
    }
}
