package app.ui.components;

import kotlin.jvm.functions.Function1;

import app.adapters.FocusRequesterAction;
import focus.Disposable;
import focus.FocusPropertiesScope;
import kotlin.Unit;

public final class FocusPropertiesSetter implements Function1 {
    public final Disposable requester;

    public FocusPropertiesSetter(Disposable requester) {
        this.requester = requester;
    }

    @Override
    public final Object invoke(Object p0) {
        FocusPropertiesScope focusPropertiesScope = (FocusPropertiesScope) p0;
        Disposable requester = this.requester;
        if (requester != null) {
            focusPropertiesScope.onEnter(new FocusRequesterAction(requester, 3));
        }
        return Unit.INSTANCE;
    }
}
