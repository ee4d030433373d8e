/*
 * Builds the onboarding permissions view model, wiring step completion to the coordinator's
 * suspending onStepCompleted and passing the permission store through.
 */
package app.callbacks;

import android.app.Application;

import app.onboarding.OnboardingPermissionsViewModel;
import app.seen.HasSeenUseCase;
import dagger.internal.Factory;
import analytics.TrackAnalyticsEventUseCase;
import onboarding.OnboardingFlowCoordinator;
import onboarding.OnboardingFlowCoordinatorImpl;

public final class StepFactory implements Factory<OnboardingPermissionsViewModel> {
    @Override
    public OnboardingPermissionsViewModel get() {
        return createStepSelector(null, null, null, null, null, null);
    }

    public static OnboardingPermissionsViewModel createStepSelector(FeatureViewModelModule module, Application application, HasSeenUseCase hasSeenUseCase, TrackAnalyticsEventUseCase defaultReportUseCase, final OnboardingFlowCoordinatorImpl appNavigator, app.activity.PermissionStore permissionStore) {
        // Arity 1 counts onStepCompleted's Continuation parameter; the permission store is the
        // last constructor argument.
        return new OnboardingPermissionsViewModel(application, hasSeenUseCase, defaultReportUseCase, new ResolveAltCallback(1, appNavigator, OnboardingFlowCoordinator.class, "onStepCompleted", "onStepCompleted(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), permissionStore);
    }
}
