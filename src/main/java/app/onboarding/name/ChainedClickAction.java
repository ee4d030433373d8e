package app.onboarding.name;

import K0.O1_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ChainedClickAction implements Function0 {
    public final Function0 primaryAction;
    public final O1_2 focusAction;

    public ChainedClickAction(Function0 primaryAction, O1_2 focusAction) {
        this.primaryAction = primaryAction;
        this.focusAction = focusAction;
    }

    @Override
    public final Object invoke() {
        O1_2 focusManager;
        Unit result;

        primaryAction.invoke();
        focusManager = this.focusAction;
        if (focusManager != null) {
            focusManager.c();
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }
}
