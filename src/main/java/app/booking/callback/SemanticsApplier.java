package app.booking.callback;

import kotlin.Unit;
import semantics.SemanticsScope;
import semantics.SemanticsUtils;

import kotlin.jvm.functions.Function1;

public final class SemanticsApplier implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        final SemanticsScope semanticsScope = (SemanticsScope) obj;
        SemanticsUtils.apply(semanticsScope);
        return Unit.INSTANCE;
    }
}
