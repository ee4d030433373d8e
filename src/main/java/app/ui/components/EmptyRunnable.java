/*
 * A no-op Function0: invoke does nothing and returns Unit.
 */
package app.ui.components;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class EmptyRunnable implements Function0 {
    @Override // functions.Callback
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
