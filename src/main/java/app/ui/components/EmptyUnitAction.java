/*
 * No-op callback that returns Unit on every call.
 */
package app.ui.components;

public final class EmptyUnitAction implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
