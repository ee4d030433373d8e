/*
 * Handles a new first-name value: it writes the text and an emptiness flag into the view model's
 * state flow, then asks the view model to revalidate so derived state follows the edit.
 */
package app.onboarding.name;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FirstNameChangeHandler implements Function1 {
    public final OnboardingNameViewModel viewModel;

    public FirstNameChangeHandler(OnboardingNameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        String firstName;
        OnboardingNameViewModel viewModel;
        MutableStateFlow uiState;
        Object current;
        OnboardingNameState updated;
        boolean isEmpty;

        firstName = (String) p1;
        Intrinsics.checkNotNullParameter(firstName, "it");
        viewModel = this.viewModel;
        viewModel.getClass();
        // Retry until the state update is applied atomically.
        do {
            uiState = viewModel.uiState;
            current = uiState.getValue();
            OnboardingNameState state = (OnboardingNameState) current;
            isEmpty = firstName.length() == 0;
            // isEmpty is true only for a zero-length string, so clearing the field stores the pair
            // ("", true) while a single space stores (" ", false).
            updated = OnboardingNameState.copy(state, firstName, isEmpty, null, false, null, false, 124);
        } while (!uiState.compareAndSet(current, updated));
        viewModel.revalidate();
        return Unit.INSTANCE;
    }
}
