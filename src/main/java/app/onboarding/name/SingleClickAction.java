/*
 * Adapts a zero-argument action into a callback that always returns Unit, discarding whatever the
 * wrapped action returns.
 */
package app.onboarding.name;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SingleClickAction implements Function0 {
    public final Function0 action;

    public SingleClickAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
