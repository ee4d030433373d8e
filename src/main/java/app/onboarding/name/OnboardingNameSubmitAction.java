/*
 * Click action for submitting the onboarding name: it launches the submit coroutine in the view
 * model's scope and returns at once, so the work is tied to the view model's lifetime and the
 * click does not wait for it.
 */
package app.onboarding.name;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.functions.Function0;

public final class OnboardingNameSubmitAction implements Function0 {
    public final OnboardingNameViewModel viewModel;

    public OnboardingNameSubmitAction(OnboardingNameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        OnboardingNameViewModel model;
        CoroutineScope scope;
        CoroutineDispatcher dispatcher;

        model = this.viewModel;
        model.getClass();
        scope = ViewModelKt.getViewModelScope(model);
        dispatcher = Dispatchers.getDefault();
        // Runs on the IO scheduler and starts right away; each click launches its own coroutine,
        // so repeated taps each start a submit.
        BuildersKt.launch(scope, DefaultIoScheduler.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OnboardingNameSubmitCoroutine(model, null));
        return Unit.INSTANCE;
    }
}
