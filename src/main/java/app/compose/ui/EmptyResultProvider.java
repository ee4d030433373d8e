/*
 * Function with no arguments that does nothing and always returns Unit.INSTANCE.
 */
package app.compose.ui;

import kotlin.Unit;

public final class EmptyResultProvider implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
