package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ki.p_2;

public final class NoOpLambda implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        p_2 block = (p_2) obj;
        return Unit.INSTANCE;
    }
}
