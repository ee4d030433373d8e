/*
 * Handles a new last-name value by storing the text and whether it is empty in the view model's
 * state flow, then triggering revalidation of the form.
 */
package app.onboarding.name;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LastNameChangeHandler implements Function1 {
    public final OnboardingNameViewModel viewModel;

    public LastNameChangeHandler(OnboardingNameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        String lastName;
        OnboardingNameViewModel viewModel;
        MutableStateFlow uiState;
        Object current;
        OnboardingNameState updated;
        boolean isEmpty;

        lastName = (String) p1;
        Intrinsics.checkNotNullParameter(lastName, "it");
        viewModel = this.viewModel;
        viewModel.getClass();
        // Retry until the state update is applied atomically.
        do {
            uiState = viewModel.uiState;
            current = uiState.getValue();
            OnboardingNameState state = (OnboardingNameState) current;
            // Emptiness is recomputed from the incoming string on each attempt; a string of spaces
            // counts as non-empty since only length is checked.
            isEmpty = lastName.length() == 0;
            updated = OnboardingNameState.copy(state, null, false, lastName, isEmpty, null, false, 115);
        } while (!uiState.compareAndSet(current, updated));
        viewModel.revalidate();
        return Unit.INSTANCE;
    }
}
