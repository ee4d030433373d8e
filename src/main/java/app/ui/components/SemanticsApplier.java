package app.ui.components;

import kotlin.jvm.functions.Function1;

import lang.Unit;
import semantics.SemanticsScope;
import semantics.SemanticsUtils;

public final class SemanticsApplier implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        SemanticsScope semanticsScope = (SemanticsScope) p0;
        SemanticsUtils.configure(semanticsScope);
        return Unit.INSTANCE;
    }
}
