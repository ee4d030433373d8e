/*
 * A Function0 that runs a stored action and returns Unit, with the id deciding how a missing
 * action is treated.
 */
package app.pickup.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ComposeActionLambda implements Function0 {
    public final int id;
    public final Function0 action;

    public ComposeActionLambda(Function0 action, int id) {
        this.id = id;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        Function0 action = this.action;
        // Id 0 calls the action without a check, so a null action throws NullPointerException
        // there; every other id skips a null action silently.
        switch (id) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            default:
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
