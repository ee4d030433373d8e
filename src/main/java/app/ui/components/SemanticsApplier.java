package app.ui.components;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import semantics.SemanticsUtils;

public final class SemanticsApplier implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        SemanticsPropertyReceiver semanticsScope = (SemanticsPropertyReceiver) p0;
        SemanticsUtils.configure(semanticsScope);
        return Unit.INSTANCE;
    }
}
