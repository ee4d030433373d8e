/*
 * Function1 that ignores its Boolean argument apart from a null check and starts a LaunchBlock
 * coroutine for the captured OnboardingPermissionsViewModel, returning at once without waiting for
 * it.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetOnLaunchLambda implements Function1 {
    public final OnboardingPermissionsViewModel viewModel;

    public ResetOnLaunchLambda(OnboardingPermissionsViewModel onboardingPermissionsViewModel) {
        this.viewModel = onboardingPermissionsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).getClass();
        OnboardingPermissionsViewModel onboardingPermissionsViewModel = this.viewModel;
        onboardingPermissionsViewModel.getClass();
        kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(onboardingPermissionsViewModel);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // The job runs in viewModelScope on DefaultIoScheduler with default start, so it is
        // cancelled when the view model is cleared; the returned Job is not kept.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.scheduling.DefaultIoScheduler.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchBlock(onboardingPermissionsViewModel, null));
        return Unit.INSTANCE;
    }
}
