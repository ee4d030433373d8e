package app.coupons;

import core.Unit;

import runtime.MutableTextFieldState;

import ui.model.InputFieldModel;

import kotlin.jvm.functions.Function1;

import intrinsics.Intrinsics;

public final class TextChangeHandler implements Function1 {
    public final InputFieldModel model;
    public final MutableTextFieldState textState;

    public TextChangeHandler(final InputFieldModel model, final MutableTextFieldState textState) {
        this.model = model;
        this.textState = textState;
    }

    @Override
    public final Object invoke(final Object o) {
        final String s = (String)o;
        Intrinsics.checkNotNullParameter(s, "it");
        this.textState.setValue(s);
        final InputFieldModel model = this.model;
        final Object tag = model.tag;
        model.onValueChange.invoke(s, tag);
        return Unit.INSTANCE;
    }
}
