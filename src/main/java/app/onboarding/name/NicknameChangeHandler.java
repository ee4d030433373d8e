/*
 * Handles a new nickname value: it atomically writes the text into the view model's state flow and
 * then calls revalidate.
 */
package app.onboarding.name;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class NicknameChangeHandler implements Function1 {
    public final OnboardingNameViewModel viewModel;

    public NicknameChangeHandler(OnboardingNameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        String nickname;
        OnboardingNameViewModel viewModel;
        MutableStateFlow uiState;
        Object current;
        OnboardingNameState updated;

        nickname = (String) p1;
        Intrinsics.checkNotNullParameter(nickname, "it");
        viewModel = this.viewModel;
        viewModel.getClass();
        // Retry until the state update is applied atomically.
        do {
            uiState = viewModel.uiState;
            current = uiState.getValue();
            // Unlike the first- and last-name handlers, no emptiness flag is computed here; the
            // nickname is passed as is, so an empty string is simply stored as empty text.
            updated = OnboardingNameState.copy(
                    (OnboardingNameState) current,
                    null,
                    false,
                    null,
                    false,
                    nickname,
                    false,
                    79
            );
        } while (!uiState.compareAndSet(current, updated));
        // Runs only after compareAndSet has replaced the exact state object read in the loop, so
        // validation sees the new nickname.
        viewModel.revalidate();
        return Unit.INSTANCE;
    }
}
