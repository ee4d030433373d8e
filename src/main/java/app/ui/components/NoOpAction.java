package app.ui.components;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Action with no side effects; invoke just returns Unit.
 */
public final class NoOpAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
