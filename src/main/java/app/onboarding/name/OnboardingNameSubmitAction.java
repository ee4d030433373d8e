package app.onboarding.name;

import Gj.Z_2;
import Gj.h_2;

import kotlin.Unit;

import androidx.lifecycle.s0_2;

import j2.a_2;

import Nj.b_2;
import Nj.c_2;

import kotlin.jvm.functions.Function0;

public final class OnboardingNameSubmitAction implements Function0 {
    public final OnboardingNameViewModel viewModel;

    public OnboardingNameSubmitAction(OnboardingNameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        OnboardingNameViewModel model;
        a_2 scope;
        c_2 dispatcher;

        model = this.viewModel;
        model.getClass();
        scope = s0_2.a(model);
        dispatcher = Z_2.a;
        h_2.b(scope, b_2.f, null, new OnboardingNameSubmitCoroutine(model, null), 2);
        return Unit.INSTANCE;
    }
}
